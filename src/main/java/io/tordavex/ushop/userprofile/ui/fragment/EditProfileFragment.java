/*
 * Runs a profile editing screen. setupView asks the presenter for the profile, and the presenter's
 * call to setProfileData fills the form and the currency strip. onDoneViewClicked builds a
 * UserModel from the fields and a location and hands it to the presenter to save. Photos come back
 * through onActivityResult and are reposted on the shared event bus with id 1002; the fragment is
 * subscribed from onStart to onDestroy, so it catches that event and opens EditPhotoActivity, and
 * a later LocalPhotoEvent sets the avatar and the image path. Leaving compares the form with the
 * loaded model and asks for confirmation when they differ.
 */
package io.tordavex.ushop.userprofile.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.customview.avatar.AvatarView;
import io.tordavex.ummahcore.ui.widget.ForegroundRelativeLayout;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import io.tordavex.ushop.sellitem.ui.activity.EditPhotoActivity;
import io.tordavex.ushop.userprofile.presenter.CurrencyListener;
import io.tordavex.ushop.userprofile.presenter.EditProfileContract;
import io.tordavex.ushop.userprofile.presenter.EditProfilePresenter;
import io.tordavex.ushop.userprofile.ui.adapter.CurrencyAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.BaseFragment;
import unnamed.CurrencyHelper;
import unnamed.CurrencyModel;
import unnamed.DialogListItem;
import unnamed.DialogStyle;
import unnamed.EventBusHolder;
import io.tordavex.base.EventBusEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FilePathUtils;
import unnamed.IntentFactory;
import unnamed.LifecycleListener;
import unnamed.LocalPhotoEvent;
import unnamed.UmmahLocationModel;
import unnamed.ManualLocationScreen;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.ProfileRequestCodes;
import io.tordavex.R;
import unnamed.UserSession;
import io.tordavex.util.UTextView;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import io.tordavex.ulocation.ULocationHelper;
import unnamed.UserLocationStore;

public class EditProfileFragment extends BaseFragment implements
    EditProfileContract.View,
    CurrencyListener,
    LifecycleListener {

  public String cameraFilePath;
  /**
   * Created in setupView. It serves the profile load, the username checks, the current-location
   * request and the save.
   */
  public EditProfilePresenter presenter;
  @BindView(R.id.relativLayoutBio)
  public RelativeLayout relativLayoutBio;
  @BindView(R.id.rootLayout)
  public ForegroundRelativeLayout rootLayout;

  @BindView(R.id.editText_shop)
  public EditText editText_shop;

  @BindView(R.id.scrollView)
  public ScrollView scrollView;

  @BindView(R.id.editTextUsername)
  public EditText editTextUsername;

  @BindView(R.id.editTextEmail)
  public EditText editTextEmail;

  @BindView(R.id.editTextFirstName)
  public EditText editTextFirstName;

  @BindView(R.id.editTextLastname)
  public EditText editTextLastname;

  @BindView(R.id.editTextPhonenumber)
  public EditText editTextPhonenumber;

  @BindView(R.id.editTextBio)
  public EditText editTextBio;
  /**
   * Replaced by initCurrency each time a profile arrives. Its selected position decides where the
   * currency strip scrolls.
   */
  public CurrencyAdapter currencyAdapter;
  /**
   * Username as loaded by setProfileData. The username watcher compares the field with it, and
   * while it is null the watcher shows no spinner and schedules no availability check.
   */
  public String username;
  @BindView(R.id.recyclerView_currency)
  public RecyclerView recyclerView_currency;
  @BindView(R.id.editProfile_location_value)
  public TextView editProfile_location_value;
  /**
   * Image path sent on save. It is set to the content URI's path when the camera starts and
   * replaced by the local path from a LocalPhotoEvent; if neither happens, the save sends null.
   */
  public String imageUrlPath;
  /**
   * Currency id written only by scrollToPositionCurrencyList (values 1 to 4). It stays 0 until
   * that runs, and both checkEqual and the save use it as is.
   */
  public int currencyId;
  /**
   * Loaded profile, null until setProfileData. getCurrencyModelList reads its currency id, and
   * onDoneViewClicked falls back to its location fields.
   */
  public UserModel userModel;
  /**
   * Created in setupView; onStop stops any location search it is running.
   */
  public ULocationHelper uLocationHelper;
  @BindView(R.id.imageViewProfilePic)
  public AvatarView imageViewProfilePic;

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.imageView_attachImage)
  public ImageView attachImageIcon;
  @BindView(R.id.imageView_done)
  public ImageView imageViewDone;
  @BindView(R.id.textViewToolbarTitle)
  public TextView textViewToolbarTitle;
  @BindView(R.id.errorView_username)
  public TextView errorView_username;

  @BindView(R.id.imageViewBack)
  public ImageView imageViewBack;

  /**
   * Set to the same reference as userModel in setProfileData, not to a copy. The toolbar back
   * button compares the form against it.
   */
  public UserModel model_without_changes;

  @BindView(R.id.lottie_view)
  public LottieAnimationView lottieAnimationView;

  /**
   * Created in setupView and used for the camera and gallery permission requests, so those
   * requests need setupView to have run.
   */
  public RxPermissions rxPermissions;

  /**
   * The arguments bundle is empty, and nothing in this class reads from it.
   */
  public static EditProfileFragment newInstance() {
    EditProfileFragment fragment = new EditProfileFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  /**
   * All three permissions are requested together, and the subscriber gets one combined result. Any
   * refusal shows the storage-permission toast, even when only the camera was refused.
   */
  public final void captureFromCamera() {

    rxPermissions
        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(granted -> {
          if (granted) {
            dispatchTakePictureIntent();
          } else {

            Toast.makeText(getActivity(), getString(R.string.permission_storage), Toast.LENGTH_SHORT)
                .show();
          }
        });
  }

  /**
   * Returns true when the form still matches the given model in the fields a user can edit here.
   * Email, phone and image are not part of this check. Without a loaded profile the form stays
   * hidden, so nothing can have changed.
   */
  public boolean checkEqual(UserModel m) {
    if (m == null) {
      return true;
    }
    // Only the editable fields are copied into fresh models. Email, image, ids and the other
    // location fields stay null on both sides, so they drop out of the comparison.
    UserModel m1 = new UserModel();
    m1.setStore_name(m.getStore_name());
    m1.setFirst_name(m.getFirst_name());
    m1.setLast_name(m.getLast_name());
    m1.setUsername(m.getUsername());
    m1.setBio(m.getBio());
    m1.setLocation_full_address(m.getLocation_full_address());
    m1.setCurrency_id(m.getCurrency_id());

    UserModel m2 = new UserModel();

    m2.setStore_name(editText_shop.getText().toString());
    m2.setFirst_name(editTextFirstName.getText().toString());
    m2.setLast_name(editTextLastname.getText().toString());
    m2.setUsername(editTextUsername.getText().toString());
    m2.setBio(editTextBio.getText().toString());
    m2.setLocation_full_address(editProfile_location_value.getText().toString());
    // The form side uses currencyId, which is 0 until a currency position has been reported. A
    // profile with currency 2 therefore counts as changed before that happens.
    m2.setCurrency_id(currencyId);
    // Both models are the same class, so Gson writes their fields in the same order and the JSON
    // strings can be compared directly. By default Gson leaves out null fields, so a null profile
    // value and an empty text field serialise differently.
    return new Gson().toJson(m2).equals(new Gson().toJson(m1));
  }

  @Override
  public void closeView() {
    // Posts an event with action id 1006 to the shared bus, then finishes the host activity.
    EventBusEvent eventMessage = new EventBusEvent();
    eventMessage.setAction_id(1006);
    EventBusHolder.getBus().post(eventMessage);
    getActivity().finish();
  }

  /**
   * Makes an empty file named like JPEG_20240101_093000_<unique part>.jpg in the public
   * DCIM/Camera folder. createTempFile adds the unique part, so two captures in the same second
   * get different files. It throws IOException when the folder is missing or cannot be written to.
   */
  public final File createImageFile() throws IOException {

    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir = new File(
        Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM), "Camera");

    File image = File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    );
    cameraFilePath = "file://" + image.getAbsolutePath();

    return image;
  }

  public final void dispatchTakePictureIntent() {
    // The camera intent is fired only when some activity can handle it. Otherwise the method
    // returns with no feedback.
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Ensure that there's a camera activity to handle the intent
    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
      // Create the File where the photo should go
      File photoFile = null;
      // An IOException is swallowed here. photoFile then stays null, and no camera is launched.
      try {
        photoFile = createImageFile();
      } catch (IOException ex) {
        // Error occurred while creating the File
      }
      // Continue only if the File was successfully created
      if (photoFile != null) {
        // The authority must match a FileProvider declared for this package with the
        // ".contentprovider" suffix; otherwise getUriForFile throws. The camera app writes the
        // photo through this content URI.
        Uri photoURI = FileProvider.getUriForFile(getActivity(),
            AppContext.getContext().getPackageName() + ".contentprovider",
            photoFile);
        // Stores the path part of the content URI, not a filesystem path, as the image to save.
        imageUrlPath = photoURI.getPath();
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, ProfileRequestCodes.EDIT_PROFILE_REQUEST_IMAGE_CAPTURE);
      }
    }
  }

  @Override
  public List<CurrencyModel> getCurrencyModelList() {
    // Flags each entry as selected when its id equals the profile's currency_id, then returns the
    // entries in CurrencyHelper's order. It needs userModel to be set.
    List<CurrencyModel> models = new ArrayList<>();
    List<CurrencyModel> currencies = CurrencyHelper.getCurrencyList(getActivity());

    for (CurrencyModel model : currencies) {
      model.setSelected(model.getId() == userModel.getCurrency_id());
      models.add(model);
    }
    return models;
  }

  public final void goToManualLocation() {

    // Request code 1004 sends the result to the matching branch of onActivityResult, which reads
    // its "street_address" extra.
    Intent intent = IntentFactory
        .intentTo(ManualLocationScreen.INSTANCE);
    intent.putExtra("io.tordavexMANUAL_LOCATION_INTENT_DATA_KEY", false);
    startActivityForResult(intent, 1004);
  }

  @Override
  public void initCurrency(List<CurrencyModel> currencyModels) {
    // A fresh adapter and a horizontal layout manager are made on every call. setHasFixedSize
    // tells the list that item changes will not resize it.
    currencyAdapter = new CurrencyAdapter(getActivity(), this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
        LinearLayoutManager.HORIZONTAL,
        false);
    recyclerView_currency.setLayoutManager(layoutManager);
    recyclerView_currency.setHasFixedSize(true);
    recyclerView_currency.setAdapter(currencyAdapter);
    currencyAdapter.addAllObject(currencyModels);
    // The scroll to the selected currency runs 200 ms later on the main looper, not at once. By
    // then the adapter has been filled and the list has had time to lay out.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        recyclerView_currency.scrollToPosition(currencyAdapter.getSelectedPostion());
      }
    }, 200);
  }

  @Override
  public void initEditTextUsername() {
    editTextUsername.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke cancels any pending availability request, so an answer for older text
        // does not overwrite the status shown for the new text.
        presenter.cancelRequest();
        // clear image
        editTextUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        // While the text differs from the loaded username the spinner runs; typing back the
        // original name hides it.
        if (username != null) {
          if (!editTextUsername.getText().toString().equals(username)) {
            showUsernameLoading(true);
          } else {
            showUsernameLoading(false);
          }
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

        // Lengths outside 3 to 20 show the length error and stop the spinner. For example, "ab" (2
        // characters) shows the error, but the delayed check below is still scheduled.
        if (s.toString().length() < 3 || (s.length() > 20)) {

          errorView_username.setVisibility(View.VISIBLE);
          errorView_username.setTextColor(getActivity().getResources().getColor(R.color.tordavex_coral));
          errorView_username.setText(getString(R.string.username_error_characters));
          showUsernameLoading(false);
        } else {
          errorView_username.setVisibility(View.INVISIBLE);
        }

        // call service to check the username taken or not
        if (username != null) {
          // Each change posts its own one-second check. The check reads the field when it runs, so
          // a burst of typing queries the final text, perhaps several times. Empty text and the
          // loaded username are never sent.
          Handler handler = new Handler();
          handler.postDelayed(() -> {
            if (!editTextUsername.getText().toString().isEmpty()) {
              if (!editTextUsername.getText().toString().equals(username)) {
                presenter.checkAvailableUsername(editTextUsername.getText().toString());
              }
            }
          }, 1000);
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // After a camera capture the photo's location comes from cameraFilePath, not from the returned
    // intent. It is posted with id 1002, the same id the gallery branch uses.
    if (requestCode
        == ProfileRequestCodes.EDIT_PROFILE_REQUEST_IMAGE_CAPTURE
        && resultCode
        == Activity.RESULT_OK) {

      EventBusEvent busEvent =
          new EventBusEvent();
      busEvent.setId(1002);
      busEvent.setMessage(cameraFilePath);
      EventBusHolder.getBus().post(busEvent);
    } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {

      // The gallery result's URI is resolved to a file path, and the event is posted only when the
      // URI is non-null.
      Uri selectedImageUri = data.getData();
      String selectedImagePath = FilePathUtils.getPath(getActivity(), selectedImageUri);

      if (selectedImageUri != null) {
        EventBusEvent busEvent =
            new EventBusEvent();
        busEvent.setId(1002);
        busEvent.setMessage(selectedImagePath);
        EventBusHolder.getBus().post(busEvent);
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == 1004) {
      // Only the location label changes here. onDoneViewClicked takes coordinates from
      // UserLocationStore or from the loaded profile, not from this text.
      if (data != null) {
        String full_address = data.getStringExtra("street_address");
        UTextView.setMaxLinesWithThreeDots(editProfile_location_value, 1);
        editProfile_location_value
            .setTextColor(getResources().getColor(R.color.greyish_brown));
        editProfile_location_value.setText(full_address);
      }
    }
  }

  public void onAttachImage() {

    // Item ids 505 and 506 choose camera or gallery. Id 1 is the red cancel item, which only
    // closes the dialog like any other click.
    List<DialogListItem> list = new ArrayList<>();

    DialogListItem listItem;
    listItem =
        new DialogListItem(505,
            getString(R.string.get_from_camera), "", null, 1);
    list.add(listItem);

    listItem =
        new DialogListItem(506, getString(R.string.get_from_gallery),
            "", null, 1);
    list.add(listItem);

    listItem =
        new DialogListItem(1, getString(R.string.cancel),
            "",
            "#ff3f3f", 1);
    list.add(listItem);

    DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
    builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
    builder.setCancelable(true);
    builder.setTitle(getString(R.string.upload_image));

    builder.setListOfItems(list);
    builder.onListItemClick((selectedItem, dialog) -> {

      if (505 == selectedItem.getId()) {
        captureFromCamera();
      } else if (506 == selectedItem.getId()) {
        pickFromGallery();
      }
      dialog.dismiss();
    });

    builder.show();
  }

  @Override
  public void onBackPressedInActivity() {

    // With no profile loaded, checkEqual returns true, so the activity simply finishes.
    if (checkEqual(userModel)) {
      getActivity().finish();
    } else {
      showConfirmationOnCloseEditProfile();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_edit_profile, container, false);
    // The lifecycle listener is registered before the views are bound.
    setLifecycleListener(this);
    // Binding must come before setupView, which hides scrollView and attaches the username
    // watcher.
    ButterKnife.bind(this, rootView);

    setupView();
    return rootView;
  }

  /**
   * Left empty; the chosen currency reaches this class through scrollToPositionCurrencyList
   * instead.
   */
  @Override
  public void onCurrencySelected() {

  }

  @Override
  public void onDestroy() {

    // Unregistering here rather than in onStop means bus events keep arriving while the fragment
    // is stopped.
    super.onDestroy();

    if (EventBusHolder.getBus().isRegistered(this)) {
      EventBusHolder.getBus().unregister(this);
    }
  }

  public void onDoneViewClicked() {

    // Nothing is built or sent unless validate passes.
    if (validate()) {

      UserModel user = new UserModel();

      // The user id comes from the session, not from the loaded profile.
      user.setUser_id(UserSession.getInstance(getActivity()).getUserId());
      user.setEmail(editTextEmail.getText().toString());
      user.setUsername(editTextUsername.getText().toString());
      user.setStore_name(editText_shop.getText().toString());
      user.setBio(editTextBio.getText().toString());
      user.setFirst_name(editTextFirstName.getText().toString());
      user.setLast_name(editTextLastname.getText().toString());
      user.setCurrency_id(currencyId);
      user.setImage_url(imageUrlPath);
      user.setStore_name(editText_shop.getText().toString());
      // A location in UserLocationStore takes priority. Otherwise every location field, zip
      // included, is copied from the loaded profile, so that branch needs userModel to be
      // non-null.
      UmmahLocationModel userLocation = UserLocationStore.getUserLocation();
      String location_zip;
      if (userLocation != null) {
        user.setLocation_latitude(userLocation.getLocation_latitude());
        user.setLocation_longitude(userLocation.getLocation_longitude());
        user.setLocation_full_address(userLocation.getLocation_full_address());
        user.setLocation_state(userLocation.getLocation_state());
        user.setLocation_country_name(userLocation.getLocation_country_name());
        user.setLocation_country_code(userLocation.getLocation_country_code());
        user.setLocation_city(userLocation.getLocation_city());
        location_zip = userLocation.getLocation_zip();
      } else {
        user.setLocation_latitude(userModel.getLocation_latitude());
        user.setLocation_longitude(userModel.getLocation_longitude());
        user.setLocation_full_address(userModel.getLocation_full_address());
        user.setLocation_state(userModel.getLocation_state());
        user.setLocation_country_name(userModel.getLocation_country_name());
        user.setLocation_country_code(userModel.getLocation_country_code());
        user.setLocation_city(userModel.getLocation_city());
        location_zip = userModel.getLocation_zip();
      }
      user.setLocation_zip(location_zip);
      presenter.saveProfile(user);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(Object object) {

    if (object instanceof EventBusEvent) {
      EventBusEvent busEvent = (EventBusEvent) object;
      // Id 1002 carries a file path from either the camera or the gallery. The path is passed to
      // EditPhotoActivity under the sell-item photo key.
      if (busEvent.getId() == 1002) {
        Intent editPhotoStartIntent = new Intent(getActivity(), EditPhotoActivity.class);
        editPhotoStartIntent.putExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY",
            busEvent.getMessage());
        getActivity().startActivity(editPhotoStartIntent);
      } else if (busEvent.getId() == ProfileRequestCodes.EDIT_PROFILE_REQUEST_IMAGE_CAPTURE) {
        Intent editPhotoStartIntent = new Intent(getActivity(), EditPhotoActivity.class);
        editPhotoStartIntent.putExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY",
            busEvent.getMessage());
        getActivity().startActivity(editPhotoStartIntent);
      }
    } else if (object instanceof LocalPhotoEvent) {
      LocalPhotoEvent model = (LocalPhotoEvent) object;
      Glide.with(getActivity())
          .load(model.getLocal_path())
          .into(imageViewProfilePic);
      imageUrlPath = model.getLocal_path();
    }
  }

  public void onSetLocation() {


    // Id 1003 asks the presenter for the current location, whose answer comes back through
    // populateLocation. Id 1004 opens the manual location screen, and id 1 only closes the dialog.
    List<DialogListItem> list = new ArrayList<>();

    DialogListItem listItem;
    listItem =
        new DialogListItem(1003,
            getString(R.string.current_location), "", null, 1);
    list.add(listItem);

    listItem =
        new DialogListItem(1004, getString(R.string.manual_location),
            "", null, 1);
    list.add(listItem);

    listItem =
        new DialogListItem(1, getString(R.string.cancel),
            "",
            "#ff3f3f", 1);
    list.add(listItem);

    DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
    builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
    builder.setCancelable(true);
    builder.setTitle(getString(R.string.location));

    builder.setListOfItems(list);
    builder.onListItemClick((selectedItem, dialog) -> {

      if (1003 == selectedItem.getId()) {
        presenter.getCurrentLocation();
      } else if (1004 == selectedItem.getId()) {
        goToManualLocation();
      }
      dialog.dismiss();
    });

    builder.show();
  }

  @Override
  public void onStart() {

    super.onStart();

    // The check avoids registering twice when the fragment is started again without being
    // destroyed.
    if (!EventBusHolder.getBus().isRegistered(this)) {
      EventBusHolder.getBus().register(this);
    }
  }

  @Override
  public void onStop() {

    super.onStop();
    // Stops any location search when the screen is no longer visible.
    if (uLocationHelper != null) {
      uLocationHelper.stopSearchingForLocation();
    }
  }

  public final void pickFromGallery() {

    rxPermissions
        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(granted -> {
          if (granted) {

            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            String[] mimeTypes = {"image/jpeg", "image/png"};
            photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            startActivityForResult(photoPickerIntent, 1002);
          } else {

            Toast.makeText(getActivity(), getString(R.string.permission_storage), Toast.LENGTH_SHORT)
                .show();
          }
        });
  }

  @Override
  public void populateLocation(UmmahLocationModel locationModel) {
    // The location callback may arrive after the fragment is detached; in that case getResources
    // would fail, so it is ignored.
    if (isAdded()) {
      if (locationModel != null) {

        UTextView.setMaxLinesWithThreeDots(editProfile_location_value, 1);
        editProfile_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
        // Falls back from full address to city to "latitude,longitude"; for example, 24.7 and 46.6
        // give "24.7,46.6". Coordinates are shown only when both are non-zero, and with nothing
        // usable the label keeps its text but still takes the new style.
        if (locationModel.getLocation_full_address() != null && !locationModel
            .getLocation_full_address().isEmpty()) {
          editProfile_location_value.setText(locationModel.getLocation_full_address());
        } else if (locationModel.getLocation_city() != null && !locationModel.getLocation_city()
            .isEmpty()) {
          editProfile_location_value.setText(locationModel.getLocation_city());
        } else {
          if (locationModel.getLocation_latitude() != 0 && locationModel.getLocation_longitude()
              != 0) {
            editProfile_location_value
                .setText(locationModel.getLocation_latitude() + "," + locationModel
                    .getLocation_longitude());
          }
        }
      }
    }
  }

  @Override
  public void scrollToPositionCurrencyList(int currencyPosition) {

    // Maps list position to currency id as position plus one, so position 2 gives id 3. Positions
    // outside 0 to 3 leave currencyId unchanged.
    switch (currencyPosition) {
      case 0:
        currencyId = 1;
        break;
      case 1:
        currencyId = 2;
        break;
      case 2:
        currencyId = 3;
        break;
      case 3:
        currencyId = 4;
        break;
    }
  }

  public void setOnClick_imageView_back() {

    // An unchanged form finishes at once; otherwise the activity's back handling takes over.
    if (checkEqual(model_without_changes)) {
      getActivity().finish();
    } else {
      getActivity().onBackPressed();
    }
  }

  @Override
  public void setProfileData(UserModel userModel) {

    this.userModel = userModel;
    // getCurrencyModelList dereferences userModel, so the currency list is built only for a
    // non-null profile.
    if (userModel != null) {
      initCurrency(getCurrencyModelList());
    }
    // This is the same object as userModel, so both back paths compare against identical data.
    model_without_changes = userModel;

    if (this.userModel != null) {
      // The form was hidden in setupView and appears only once a profile exists. A null profile
      // leaves it hidden.
      scrollView.setVisibility(View.VISIBLE);

      if (this.userModel.getStore_name() != null) {
        editText_shop.setText(this.userModel.getStore_name());
      } else {
        // A missing store name gives an empty field with the hint shown in pale purple.
        editText_shop.setText("");
        editText_shop.setHintTextColor(getResources().getColor(R.color.pale_purple));
      }

      if (this.userModel.getImage_url() != null) {
        Glide.with(getActivity())
            .load(this.userModel.getImage_url())
            .placeholder(R.drawable.ic_placeholder_circle)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageViewProfilePic);
      }

      editTextBio.setText(this.userModel.getBio());
      // setText fires the username watcher while username still holds its previous value. On the
      // first load that value is null, so the fill starts no spinner and schedules no check.
      editTextUsername.setText(this.userModel.getUsername());
      username = this.userModel.getUsername();
      if (this.userModel.getEmail() != null && !this.userModel.getEmail().isEmpty()) {
        editTextEmail.setText(this.userModel.getEmail());
      } else {
        // A missing or empty email is marked with a warning icon instead of text.
        editTextEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning, 0);
      }
      editTextFirstName.setText(this.userModel.getFirst_name());
      editTextLastname.setText(this.userModel.getLast_name());
      // The phone field is always cleared; it is never filled from the profile.
      editTextPhonenumber.setText("");

      if (this.userModel.getLocation_full_address() != null) {
        if (!this.userModel.getLocation_full_address().isEmpty()) {
          UTextView.setMaxLinesWithThreeDots(editProfile_location_value, 1);
          editProfile_location_value
              .setTextColor(getResources().getColor(R.color.greyish_brown));
          editProfile_location_value.setText(this.userModel.getLocation_full_address());
        }
      }
    }
  }

  @Override
  public void setupView() {

    uLocationHelper =
        new ULocationHelper(
            getContext());
    // Keeps the form hidden until setProfileData shows it.
    scrollView.setVisibility(View.GONE);
    rxPermissions = new RxPermissions(getActivity());
    // The presenter must exist before getProfile is called, and the username watcher is attached
    // after it.
    presenter = new EditProfilePresenter(this, getActivity());

    String user_id = UserSession.getInstance(getActivity()).getUserId();
    presenter.getProfile(user_id);

    initEditTextUsername();
  }

  public void showConfirmationOnCloseEditProfile() {

    List<DialogListItem> list = new ArrayList<>();

    DialogListItem listItem;

    // Id 514 (OK) finishes the activity and drops the edits. Id 500 (cancel) only closes the
    // dialog.
    listItem = new DialogListItem
        (514,
            getString(R.string.ok),
            "", null, 1);
    list.add(listItem);

    listItem = new DialogListItem(
        500, getString(R.string.cancel),
        "",
        "#ff3f3f", 1);
    list.add(listItem);

    DialogStyle dialogStyle = DialogStyle.DIALOG_WITH_LIST_ITEM;
    DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
    builder.setStyle(dialogStyle);
    builder.setCancelable(true);
    builder.setTitle(getString(R.string.are_you_sure_you_want_to_close));
    builder.setDescription(getString(R.string.you_have_unsaved_data));

    builder.setListOfItems(list);
    builder.onListItemClick((selectedItem, dialog) -> {

      if (514 == selectedItem.getId()) {

        getActivity().finish();
      }
      dialog.dismiss();
    });

    builder.show();
  }

  @Override
  public void showHideLoading(boolean loading) {
    // Both loading methods drive the same base-class loader, with an empty message.
    if (loading) {
      showLoading("", false);
    } else {
      hideLoading();
    }
  }

  @Override
  public void showLoading(boolean value) {

    if (value) {
      showLoading("", false);
    } else {
      hideLoading();
    }
  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  public final void showUsernameLoading(boolean loading) {

    // The Lottie spinner beside the username field is shown and played, or hidden and cancelled.
    if (loading) {
      lottieAnimationView.setVisibility(View.VISIBLE);
      lottieAnimationView.playAnimation();
    } else {
      lottieAnimationView.setVisibility(View.GONE);
      lottieAnimationView.cancelAnimation();
    }
  }

  @Override
  public void userNameAvailableStatus(boolean status) {

    // A free name clears the error and shows the valid icon.
    if (status) {
      errorView_username.setVisibility(View.INVISIBLE);
      editTextUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_username_valid, 0);
      showUsernameLoading(false);
    } else {

      errorView_username.setVisibility(View.VISIBLE);
      errorView_username.setTextColor(getActivity().getResources().getColor(R.color.tordavex_coral));

      // The "exists" text is set only for lengths 3 to 20. For other lengths the length error
      // already shown stays, and only the icon changes.
      if (editTextUsername.getText().toString().length() >= 3
          && (editTextUsername.getText().toString().length() <= 20)) {
        errorView_username.setText(getString(R.string.username_exists));
      }
      showUsernameLoading(false);
      editTextUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_username_error, 0);
    }
  }

  @Override
  public boolean validate() {
    // Only the username check decides the result. When it passes, a missing connection just shows
    // a message, and the method still returns true.
    boolean valid = true;

    if (!validateUsername()) {

      valid = false;
    } else {

      if (!InternetConnectivityReceiver.isConnected(getActivity())) {

        showMessage(getString(R.string.check_internet_conection));
      }
    }
    return valid;
  }

  @Override
  public boolean validateUsername() {
    boolean valid = true;
    // An empty field gets its own message. Otherwise lengths from 2 to 20 pass, and anything else
    // shows the length error and stops the spinner.
    if (editTextUsername.getText().toString().isEmpty()) {
      errorView_username.setVisibility(View.VISIBLE);
      errorView_username.setTextColor(getActivity().getResources().getColor(R.color.tordavex_coral));
      errorView_username.setText(getString(R.string.username_empty));
      showUsernameLoading(false);
      valid = false;
    } else if (editTextUsername.getText().toString().length() < 2
        || (editTextUsername.getText().toString().length() > 20)) {

      errorView_username.setVisibility(View.VISIBLE);
      errorView_username.setTextColor(getActivity().getResources().getColor(R.color.tordavex_coral));
      errorView_username.setText(getString(R.string.username_error_characters));
      showUsernameLoading(false);
      valid = false;
    }
    return valid;
  }
}
