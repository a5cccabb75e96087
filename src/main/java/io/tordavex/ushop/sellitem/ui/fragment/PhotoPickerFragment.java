/*
 * Runs a camera screen for collecting photos for a listing, capped at four. The starting payload
 * arrives through the static photoModel set by newInstance; getItems filters it into a horizontal,
 * drag-reorderable adapter. Captured shots are cropped, stored through ImageStore and placed at
 * the adapter's next free position, and SellItemPhotoModel objects posted on the event bus take
 * the same path. Save posts a new PhotoUploadPayload ordered by container id and finishes the
 * activity. The fragment's lifecycle and permission callbacks are forwarded to the camera view,
 * and camera flips run on a static background thread.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.camerakit.CameraKitView;
import com.lyft.android.scissors.CropView;

import io.tordavex.ushop.sellitem.ui.activity.EditPhotoActivity;
import io.tordavex.ushop.sellitem.ui.activity.PhotoPickerActivity;
import io.tordavex.ushop.sellitem.ui.adapter.SellItemPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.BaseFragment;
import io.tordavex.util.BrowserSupportMethod;
import io.tordavex.base.EventBusEvent;
import unnamed.CameraErrorListener;
import androidx.core.content.ContextCompat;
import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageStore;
import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.ItemMoveCallback;
import unnamed.PhotoHelper;
import unnamed.PhotoPickerView;
import unnamed.PhotoUploadPayload;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.SellItemPhotoListener;
import unnamed.SellItemPhotoModel;
import unnamed.SellItemUploadCallback;
import io.tordavex.R;

public class PhotoPickerFragment extends BaseFragment implements PhotoPickerView, SellItemPhotoListener, SellItemUploadCallback {

    public static final String TAG = PhotoPickerFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and holds whatever the latest newInstance call
     * passed; getItems reads it.
     */
    public static PhotoUploadPayload photoModel;
    /**
     * Assigned once in the static initializer at the end of the class and used only for flipping
     * the camera.
     */
    public static Handler sWorkerHandler;
    /**
     * Milliseconds the photo-limit text stays visible in showViewLimitOfPhoto.
     */
    public int timeout =5000;
    public ImageView flashButton;
    public com.camerakit.CameraKitView cameraKitView;
    public ImageView imageViewPhotoShooter;
    public ImageView imageViewClose;
    public ImageView imageButtonTakePhotoFlipCamera;
    public ImageView imageViewGallery;
    public RecyclerView recyclerViewPhoto;
    public Toolbar toolbar;
    public ImageView imageView_save;
    public TextView textViewTitle;
    public CropView crop_view;
    public RelativeLayout relativeLayoutListOfPhoto;
    public TextView textView_photo_limit;
    public SellItemPhotoAdapter photoAdapter;
    public ItemTouchHelper touchHelper;
    public RxPermissions rxPermissions;
    /**
     * Created in setupView from onCreateView, so its delayed runnables run on the main thread.
     */
    public Handler handler ;

    /**
     * The arguments Bundle stays empty; the payload goes into the static field instead.
     */
    public static PhotoPickerFragment newInstance(PhotoUploadPayload photoUploadPayload) {
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        Bundle args = new Bundle();
        photoModel = photoUploadPayload;
        fragment.setArguments(args);
        return fragment;
    }

    public PhotoPickerFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_pick, container, false);
        // Binding must come before setupView, which uses cameraKitView, flashButton and
        // recyclerViewPhoto.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * RxPermissions emits true only when both storage permissions are granted. The pick is started
     * on the host activity, so its result goes to the activity's onActivityResult under
     * REQUEST_GALLERY rather than to this fragment.
     */
    public final void pickFromGallery() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                        getActivity().startActivityForResult(intent, PhotoPickerActivity.REQUEST_GALLERY);                    } else {
                        Toast.makeText(getActivity(),getString(R.string.permission_storage),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onPause() {
        // The camera view is paused before super and resumed after super, wrapping the fragment's
        // own transitions.
        cameraKitView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraKitView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        cameraKitView.onStart();
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the camera view sees the outcome of its own permission requests.
        cameraKitView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true if storage and camera permissions are all already granted, or below API 23.
     * Otherwise it starts an asynchronous request and returns false. On grant only the preview
     * defaults are reapplied, so the shot that triggered the check is not taken until the user
     * taps again.
     */
    public final boolean checkStoragePermission() {
        if(Build.VERSION.SDK_INT >= 23) {
            if(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) ==PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==PackageManager.PERMISSION_GRANTED){
                return true;
            } else {
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                setupCameraPreview();
                            } else {
                                Toast.makeText(getActivity(),getString(R.string.permission_storage),Toast.LENGTH_SHORT).show();
                            }
                        });
                return false;
            }
        } else {
            return true;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof SellItemPhotoModel) {
            // A posted photo model takes the next free slot, just as a captured shot does.
            updatePhotoList((SellItemPhotoModel)event);
        } else if (event instanceof EventBusEvent) {
            EventBusEvent busEvent = (EventBusEvent)event;
            // Only a EventBusEvent with id 1061 opens the editor, with the event message as the photo
            // path.
            if (busEvent.getId() == 1061) {
                Intent intent = new Intent(getActivity(), EditPhotoActivity.class);
                intent.putExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY", busEvent.getMessage());
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }

    @Override
    public void onStop() {
        cameraKitView.onStop();
        super.onStop();
    }

    @Override
    public void onClickEditPhoto(SellItemPhotoModel photoModel) {
        Intent intent = new Intent(getActivity(), EditPhotoActivity.class);
        // A remote URL is preferred; the local path is used only when the URL is null.
        intent.putExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY", (photoModel.getUrl() != null) ? photoModel.getUrl() : photoModel.getLocal_path());
        getActivity().startActivity(intent);
    }

    public void initPhotoList() {
        photoAdapter = new SellItemPhotoAdapter(getActivity(), this, false, this);
        RecyclerView.LayoutManager layoutManager  = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewPhoto.setLayoutManager(layoutManager);
        recyclerViewPhoto.setHasFixedSize(true);
        recyclerViewPhoto.setAdapter(photoAdapter);
        photoAdapter.addAllObject(getItems());
        // Dragging goes through ItemMoveCallback on the adapter; requestDrag relies on the
        // touchHelper created here.
        ItemMoveCallback callback = new ItemMoveCallback(photoAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerViewPhoto);
    }

    /**
     * Keeps only photos with a local path or a URL. For example, images [blank, A with URL, blank]
     * give [A]. A null payload or null image list gives an empty list.
     */
    public List<SellItemPhotoModel> getItems() {
        List<SellItemPhotoModel> photoList = new ArrayList<>();
        if (photoModel != null && photoModel.getImages() != null) {
            for (SellItemPhotoModel photo : photoModel.getImages()) {
                if (photo.getLocal_path() != null || photo.getUrl() != null) {
                    photoList.add(photo);
                }
            }
            // No image has a path or URL yet: keep the first slot
            if (photoList.size() < 1 && !photoModel.getImages().isEmpty()) {
                // An empty getImages() leaves the list empty.
                photoList.add(photoModel.getImages().get(0));
            }
        }
        return photoList;
    }

    public void setOnclick_flashButton() {
        // Only 0 switches to 1; any other value switches to 0, and the icon follows.
        if (cameraKitView.getFlash() == 0) {
            cameraKitView.setFlash(1);
            flashButton.setImageDrawable(getActivity().getDrawable(R.drawable.ic_flash_on));
        } else {
            cameraKitView.setFlash(0);
            flashButton.setImageDrawable(getActivity().getDrawable(R.drawable.ic_flash_off));
        }
    }

    public void setOnClick_imageView_close() {
        getActivity().finish();
    }

    public void setOnclick_imageView_gallery() {
        if(islessthan4photo()){
            pickFromGallery();
        }else {
            showViewLimitOfPhoto();
        }

    }

    /**
     * When permission is missing, checkStoragePermission has already started a request, and
     * nothing is captured on this tap.
     */
    public void setOnClick_imageView_photo_shooter() {
        if(checkStoragePermission()) {
            if (islessthan4photo()) {
                // The shutter stays disabled until the capture callback re-enables it, which
                // blocks a second capture while one is in progress.
                imageViewPhotoShooter.setEnabled(false);
                cameraKitView.setCameraListener(new CameraKitView.CameraListener() {
                });
                cameraKitView.captureImage((cameraKitView, bytes) -> {
                    // The frame is shown in the crop view and cropped at once, with the view's
                    // current framing, without waiting for user input.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    crop_view.setVisibility(View.VISIBLE);
                    crop_view.setImageBitmap(bitmap);


                    Bitmap cropPhoto = crop_view.crop();
                    // The current time in milliseconds is used as the stored image's title, and
                    // the returned path becomes the photo's local path.
                    String path = ImageStore.insertImage(getActivity().getContentResolver(), cropPhoto,
                            String.valueOf(System.currentTimeMillis()), "",
                            80, getActivity(), 1080);
                    // The new model is built for the adapter's next position, which is also where
                    // updatePhotoList places it.
                    SellItemPhotoModel photo = PhotoHelper.getItemPhotoModeList(photoAdapter.getNextPosition());
                    photo.setLocal_path(path);
                    updatePhotoList(photo);

                    crop_view.setVisibility(View.GONE);
                    imageViewPhotoShooter.setEnabled(true);
                });

                cameraKitView.setCameraListener(new CameraKitView.CameraListener() {
                });
            }  else {
                showViewLimitOfPhoto();
            }
        }
    }

    public void showViewLimitOfPhoto(){
        textView_photo_limit.setVisibility(View.VISIBLE);
        // Each call posts another hide and none are removed, so an earlier pending hide can hide
        // text that a later call showed before its full timeout.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView_photo_limit.setVisibility(View.GONE);
            }
        }, timeout);
    }
    public boolean islessthan4photo(){
        // Counts only slots that hold data, so 0 to 3 photos allow another and 4 or more do not.
        if(photoAdapter.getListWithData().size()<4){
            return true;
        }else{
            int numberOfPhotoAdded = photoAdapter.getListWithData().size();
            return false;
        }
    }

    public void setOnClick_imageButton_take_photo_flip_camera() {
        sWorkerHandler.post(new Runnable() {
            @Override public void run() {
                // Only 0 switches to 1; any other facing value switches to 0. The change runs on
                // the worker thread, not the main thread.
                if (cameraKitView.getFacing() == 0) {
                    cameraKitView.setFacing(1);
                } else {
                    cameraKitView.setFacing(0);
                }
            }
        });
    }

    public void setOnclick_imageView_save() {
        // The payload is posted before finish, so subscribers get the reordered images before the
        // activity closes.
        if (photoAdapter.getModelList() != null) {
            PhotoUploadPayload payload = new PhotoUploadPayload();
            payload.setImages(photoAdapter.getPhotoInfoListOrderByContainerId());
            EventBusHolder.getBus().post(payload);
            getActivity().finish();
        }
    }

    @Override public void onClickMainView() {

    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder containerView) {
        // touchHelper exists only after initPhotoList, which setupView runs during onCreateView.
        touchHelper.startDrag(containerView);
    }

    public void onClickPhotoTips() {
        // The language preference defaults to "en"; an "en" or "sq" prefix opens the matching tips
        // page, and any other value does nothing.
        if (AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", "en").startsWith("en")) {
            startActivity(new Intent(BrowserSupportMethod.getBrowserIntent("https://marketplace.example/photo-tips/en")));
        } else if (AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", "en").startsWith("sq")) {
            startActivity(new Intent(BrowserSupportMethod.getBrowserIntent("https://marketplace.example/photo-tips/sq")));
        }
    }

    public void setupView() {
        // The preview and list are set up before rxPermissions and handler exist, so neither step
        // may use them.
        setupCameraPreview();
        initPhotoList();
        rxPermissions = new RxPermissions(getActivity());
        handler = new Handler();
    }

    public void setupCameraPreview() {
        setDefaultsSettingsCamera();
        setupFlashIcon();
        cameraKitView.setErrorListener(CameraErrorListener.INSTANCE);
    }

    public void setDefaultsSettingsCamera() {
        // Flash, facing and sensor preset are all reset to 0, so setupFlashIcon must run after
        // this for the icon to match.
        cameraKitView.setFlash(0);
        cameraKitView.setFacing(0);
        cameraKitView.setSensorPreset(0);
    }

    public void setupFlashIcon() {
        if (cameraKitView.getFlash() == 0) {
            flashButton.setImageDrawable(getActivity().getDrawable(R.drawable.ic_flash_off));
        } else {
            flashButton.setImageDrawable(getActivity().getDrawable(R.drawable.ic_flash_on));
        }
    }

    public void updatePhotoList(SellItemPhotoModel photo) {
        // Whatever the photo's own position, it is written at the adapter's next free position.
        photoAdapter.updateItem(photo, photoAdapter.getNextPosition());
    }

    @Override
    public void hideLimitLayout() {
        // Hides the limit text at once, ahead of any delayed hide still pending.
        textView_photo_limit.setVisibility(View.GONE);
    }

    // Background thread for camera operations
    static {
        // Runs once when the class loads; the thread is shared by all instances, marked daemon and
        // never quit.
        HandlerThread thread = new HandlerThread("CameraViewWorker");
        thread.setDaemon(true);
        thread.start();
        sWorkerHandler = new Handler(thread.getLooper());
    }
}
