/*
 * Drives the screen for listing an item for sale, in a create mode or an edit mode that setupView
 * picks from the static product_id. Create mode fills default conditions, photo slots and a
 * quantity of 1. Edit mode asks the presenter for the product and fills the form when
 * setupViewForEdit is called back. Text watchers and the validate methods mark bad fields with a
 * coral divider and an error label, and the done button runs every check before getProductModel
 * copies the form into productModel for the presenter to add or update. Location comes from
 * current, manual or profile sources tracked by three flags, while category, photos and a currency
 * change arrive as EventBus events handled between onStart and onDestroy.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.tordavex.ummahcore.ui.widget.ForegroundRelativeLayout;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import io.tordavex.ushop.sellitem.ui.activity.CategoryActivity;
import io.tordavex.ushop.sellitem.ui.activity.PhotoPickerActivity;
import io.tordavex.ushop.sellitem.ui.adapter.ConditionAdapter;
import io.tordavex.ushop.sellitem.ui.adapter.SellItemPhotoAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConditionHelper;
import unnamed.SellItemView;
import unnamed.CategorySelectedEvent;
import unnamed.LocationSourceType;
import unnamed.SellItemPresenter;
import unnamed.LocationSelectionListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PhotoHelper;
import okhttp3.MediaType;
import unnamed.CurrencyType;
import unnamed.ConditionModel;
import okhttp3.MultipartBody;
import io.tordavex.util.UTextView;
import unnamed.ProductModel;
import unnamed.LocationPickerScreen;
import unnamed.SellItemPhotoModel;
import unnamed.PhotoUploadPayload;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.SellItemUploadCallback;
import okhttp3.RequestBody;
import unnamed.UserLocationStore;
import io.tordavex.R;
import unnamed.UserSession;
import unnamed.LoginScreen;
import io.tordavex.ulocation.ULocationHelper;
import unnamed.DialogListItem;
import unnamed.DialogStyle;
import unnamed.IntentFactory;
import unnamed.UmmahLocationModel;
import io.tordavex.util.BrowserSupportMethod;
import unnamed.DialogBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.tordavex.base.EventBusEvent;
import unnamed.EventBusHolder;
import unnamed.LifecycleListener;
import unnamed.SellItemPhotoListener;
import unnamed.BaseFragment;

/**
 * Acts as the presenter's view, the photo adapter's listener and the upload callback, so most
 * interface methods here are entry points called from outside rather than by this class.
 */
public class SellitemFragment extends BaseFragment implements SellItemView, SellItemPhotoListener, SellItemUploadCallback, LifecycleListener, LocationSelectionListener {
    public static final String TAG = SellitemFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance: newInstance writes it and setupView reads it to
     * choose between create and edit mode, and successfulAddProduct reads it again to pick which
     * event to post.
     */
    public static String product_id;
    public ImageView imageView_back;
    public ForegroundRelativeLayout rootLayout;
    public Toolbar toolbar;
    public TextView textViewToolbarTitle;
    public Button btn_done;
    public RecyclerView recyclerViewPhoto;
    public TextView textViewInfo;
    public RelativeLayout relativLayoutTitle;
    public TextView textViewTitle;
    public EditText editText_title;
    public View view_title;
    public TextView textView_enter_product_title;
    public TextView textViewPrice;
    public EditText edittextPrice;
    public View viewPrice;
    public TextView textView_enter_price;
    public View view_location;
    public TextView textView_location_value;
    public TextView textViewLimitOfPhotos;
    public TextView textView_enter_location;
    public View view1;
    public View viewQuantity;
    public EditText edittextQuantity;
    public TextView textView_enter_quantity;
    public TextView textViewQuantity;
    public View viewCategory;
    public TextView textViewCategory;
    public TextView textView_category_value;
    public TextView textView_enter_photo;
    public TextView textView_enter_category;
    public TextView textViewCondition;
    public RecyclerView recyclerViewCondition;
    public NestedScrollView scroll_view;
    public TextView textViewDescription;
    public TextView photo_tips_textView;
    public RelativeLayout relativLayoutDescription;
    public View viewDescription;
    public EditText editTextDescription;
    /**
     * Baseline for the unsaved-changes check in edit mode; checkEqual compares only its title and
     * description against the text fields.
     */
    public ProductModel model_without_changes;
    public SellItemPresenter presenter;
    /**
     * The model that getProductModel fills from the form and hands to the presenter; category
     * events and currency events also write into it directly.
     */
    public ProductModel productModel;
    public SellItemPhotoAdapter photoAdapter;
    public ConditionAdapter conditionAdapter;
    /**
     * The one-character symbol kept at the front of the price text; every parse of the price drops
     * the first character on the assumption that it is this prefix.
     */
    public String currency;
    /**
     * Last location from the current-location path; the manual branch of getProductModel and
     * setupViewForEdit overwrite it with the stored shop location.
     */
    public UmmahLocationModel tordavexLocationModel;
    /**
     * Set by every location path and by an edit with a saved address; validateLocation and
     * hasChanges read only this flag, not the address text.
     */
    public boolean location_filled = false;
    /**
     * At most one of the three source flags is true after a source is picked, because each picking
     * path clears the other two; the 1023 result path leaves them untouched.
     */
    public boolean location_from_profile = false;
    public boolean categoryFilled = false;
    /**
     * Starts as an empty string so the isEmpty checks in getProductModel work before any location
     * is chosen; the 1022 and 1023 results may set it to null when the extra is missing.
     */
    public String location_full_address = "";
    public ULocationHelper uLocationHelper;
    public boolean location_from_current = false;
    public boolean location_from_manual = false;
    /**
     * Decides whether back navigation uses hasChanges or checkEqual, and whether the currency
     * comes from the profile or the product.
     */
    public boolean newProduct;

    /**
     * The Bundle stays empty; the id goes into the static field instead, so the value seen later
     * is whatever the most recent call stored.
     */
    public static SellitemFragment newInstance(String product_id) {
        SellitemFragment fragment = new SellitemFragment();
        Bundle args = new Bundle();
        SellitemFragment.product_id = product_id;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Focuses the view and scrolls only when no part of it is visible; a null view, as
     * getNextEditTextRequired returns for a valid title, makes this a no-op.
     */
    public static void scrollToView(final NestedScrollView scrollView, final View view) {
        if (view == null) {
            return;
        }
        view.requestFocus();
        // getLocalVisibleRect overwrites the rect filled by getHitRect and returns false when the
        // view is entirely clipped, which is the only case that scrolls.
        Rect vars = new Rect();
        scrollView.getHitRect(vars);
        if (view.getLocalVisibleRect(vars)) {
            // Visible, no need to scroll
        } else {
            // The scroll is posted on the calling thread's looper instead of run inline, and
            // targets a y offset equal to the view's bottom edge in its parent.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, view.getBottom());
                }
            });
        }
    }

    /**
     * Create mode uses two separate ProductModel instances, so later edits to productModel do not
     * show up in the baseline.
     */
    public void addDefaultValue() {
        productModel = new ProductModel();
        model_without_changes = new ProductModel();
        initCondition(ConditionHelper.getConditionModelList(getActivity()));
        initPhotoList(PhotoHelper.getItemPhotoModelList(getActivity()));
        UTextView.setMaxLinesWithThreeDots(textView_category_value, 1);
        // A quantity of 1 matches the baseline that hasChanges treats as untouched.
        edittextQuantity.setText("1");
    }

    /**
     * Builds two fresh models holding only title and description, so price, quantity, photos,
     * category and location never count as changes in edit mode.
     */
    public boolean checkEqual(ProductModel model) {

        ProductModel productModel = new ProductModel();
        productModel.setTitle(model.getTitle());
        productModel.setDescription(model.getDescription());

        ProductModel productModelLocal = new ProductModel();
        productModelLocal.setTitle(editText_title.getText().toString());
        productModelLocal.setDescription(editTextDescription.getText().toString());

        // Gson serialises both models the same way, so equal JSON means equal titles and
        // descriptions; for example a title changed from "Lamp" to "Lamp " gives different JSON.
        return new Gson().toJson(productModelLocal).equals(new Gson().toJson(productModel));

    }

    /**
     * Drops a fraction made only of zeros: "5.00" becomes ".00", parses to 0 and returns "5",
     * while "5.50" gives 0.5 and returns the input unchanged. Text starting with a point, or with
     * no point, is returned as given.
     */
    public final String checkForZeroAfterPoint(String price) {
        String price_local = price;

        // The first-character test keeps inputs such as ".5" out of the split below, where index 0
        // would be an empty string.
        if (price_local.contains(".") && !price_local.substring(0, 1).equals(".")) {
            try {
                price_local = price_local.substring(price_local.indexOf("."));

            } catch (Exception e) {
                e.getLocalizedMessage();
            }

            if (!price_local.equals("")) {
                if (Double.parseDouble(price_local) > 0) {
                    price_local = price;
                } else {
                    // split on a literal point keeps the whole-number part, so "12.0" becomes
                    // "12".
                    price_local = price.split("\\.")[0];
                }

            }

        }
        return price_local;
    }

    public void editTextDescriptionInit() {
        editTextDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * For a new product the currency symbol comes from the signed-in profile (1 EUR, 2 USD, 3 GBP,
     * 4 TRY), and EUR when signed out or for any other profile value. For an edit, currency is EUR
     * until setupViewForEdit sets the product's own.
     */
    public void editTextPriceInit() {
        // Starts from EUR on every call, so an edit keeps EUR here and a signed-in profile value
        // outside 1 to 4 also leaves EUR.
        this.currency = getString(R.string.currency_eur_symbol);

        if (newProduct) {
            if (UserSession.getInstance(getContext()).isUserSigIn()) {
                switch (UserSession.getInstance(getContext()).getProfileCurrency()) {
                    case 1: {
                        edittextPrice.setHint(getString(R.string.currency_eur_symbol));
                        this.currency = getString(R.string.currency_eur_symbol);
                        break;
                    }
                    case 2:
                        edittextPrice.setHint(getString(R.string.currency_usd_symbol));
                        this.currency = getString(R.string.currency_usd_symbol);
                        break;
                    case 3:
                        edittextPrice.setHint(getString(R.string.currency_gbp_symbol));
                        this.currency = getString(R.string.currency_gbp_symbol);
                        break;
                    case 4:
                        edittextPrice.setHint(getString(R.string.currency_try_symbol));
                        this.currency = getString(R.string.currency_try_symbol);
                        break;
                    default:
                        break;
                }
            } else {
                edittextPrice.setHint(getString(R.string.currency_eur_symbol));
                this.currency = getString(R.string.currency_eur_symbol);

            }

        }

        // Tapping the label focuses the price field and forces the keyboard open.
        textViewPrice.setOnClickListener(view -> {
            edittextPrice.requestFocus();
            showeKeyBoard();

        });


        edittextPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A field holding only the symbol is cleared, which re-enters this watcher with
                // empty text and then stops.
                if (edittextPrice.getText().toString().equals(currency)) {
                    edittextPrice.setText("");
                }
                // Text without the prefix, such as a first digit "5" or a bare number set by code,
                // is rewritten to currency plus the digits; the rewrite re-enters the watcher, now
                // finds the prefix and does nothing more.
                if (!edittextPrice.getText().toString().startsWith(String.valueOf(currency))
                        && !edittextPrice.getText().toString().equals("")) {
                    // Typing "5" into an empty field with EUR gives the symbol followed by "5";
                    // setting "12.0" gives the symbol followed by "12" after
                    // checkForZeroAfterPoint.
                    edittextPrice.setText(currency
                            + "" + checkForZeroAfterPoint(edittextPrice.getText().toString()));
                    // setText puts the cursor at the start, so it is moved to the end to keep
                    // typing in place.
                    edittextPrice.setSelection(edittextPrice.getText().length());
                    // Validation runs only when the prefix was just added; later keystrokes in an
                    // already prefixed field do not re-validate here.
                    validateEditTextPrice();
                }
            }
        });


    }

    /**
     * Revalidates on every change, so clearing the field or typing 0 shows the quantity error at
     * once.
     */
    public void editTextQuantityInit() {
        textViewQuantity.setOnClickListener(view -> {

            edittextQuantity.requestFocus();
            showeKeyBoard();

        });
        edittextQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateEditTextQuantity();
            }
        });

    }

    /**
     * Revalidates the title on every change; fewer than four characters shows the error.
     */
    public void editTextTitleInit() {
        editText_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                validateEditTextTitle();
            }
        });

    }

    /**
     * A null sub-category gives the category alone; "Home" and "Lights" give "Home/Lights", and an
     * empty sub-category gives "Home/".
     */
    public String getCategoryNameAndSub(String category, String subCategory) {
        String categoryFullName;
        if (subCategory != null) {
            categoryFullName = category + "/" + subCategory;
        } else {
            categoryFullName = category;
        }
        return categoryFullName;
    }

    /**
     * Marks as selected the condition whose id equals the product's conditionId, and clears the
     * selection on every other entry.
     */
    public List<ConditionModel> getConditionModelListInEdit() {
        List<ConditionModel> conditionModels = new ArrayList<>();
        for (ConditionModel model : ConditionHelper.getConditionModelList(getActivity())) {
            model.setSelected(model.getId() == productModel.getConditionId());
            conditionModels.add(model);
        }

        return conditionModels;
    }

    /**
     * Only the title is checked, with the same four-character rule as validateEditTextTitle; any
     * other invalid field returns null, so scrollToView does nothing.
     */
    public EditText getNextEditTextRequired() {
        String title;
        if (editText_title.getText().toString().isEmpty()) {
            title = "";
        } else {

            title = editText_title.getText().toString();
        }
        if (title.isEmpty() || title.length() < 4) {
            return editText_title;
        }

        return null;
    }

    /**
     * Copies the form fields into productModel and returns that same instance, so each call
     * mutates the shared model rather than building a new one.
     */
    public ProductModel getProductModel() {

        if (newProduct) {
            // A new item takes the currency id from the signed-in profile; an edit keeps the
            // product's existing currency id.
            productModel.setCurrencyId(UserSession.getInstance(getContext()).getProfileCurrency());
        } else {
            productModel.setCurrencyId(productModel.getCurrencyId());
        }
        productModel.setTitle(editText_title.getText().toString());
        productModel.setDescription(editTextDescription.getText().toString());
        // Reached from the done button only after validate, which rejects an empty or zero
        // quantity.
        productModel.setQuantity(Integer.parseInt(edittextQuantity.getText().toString()));
        // The condition comes from the adapter's selected entry, not from a stored field.
        productModel.setConditionId(conditionAdapter.getSelectedConditionModel().getId());
        productModel.setConditionName(String.valueOf(conditionAdapter.getSelectedConditionModel().getTitle()));

        try {
            // Drops the symbol before parsing; if the text cannot be parsed, the catch leaves the
            // model's previous price in place.
            double price = Double.parseDouble(edittextPrice.getText().toString().substring(1));
            productModel.setPrice(price);
        } catch (NumberFormatException ignored) {
        }

        // A non-empty chosen address is written first; the source branches below may replace it.
        if (location_full_address != null && !location_full_address.isEmpty()) {
            productModel.setLocationFullAddress(location_full_address);
        }

        // Source precedence is current, then manual, then profile, then the values already on the
        // model. Choosing a source clears the other two flags, so the latest choice is the one used.
        if (location_from_current) {
            if (tordavexLocationModel != null) {
                productModel.setLatitude(tordavexLocationModel.getLocation_latitude());
                productModel.setLongitude(tordavexLocationModel.getLocation_longitude());
                // The current-location address is used only when no address was recorded;
                // populateLocationFromCurrent normally records one, such as "41.3,19.8" when only
                // coordinates exist.
                if (location_full_address != null && location_full_address.isEmpty()) {
                    productModel.setLocationFullAddress(tordavexLocationModel.getLocation_full_address());
                }
                productModel.setLocationState(tordavexLocationModel.getLocation_state());
                productModel.setLocationCountryName(tordavexLocationModel.getLocation_country_name());
                productModel.setLocationCity(tordavexLocationModel.getLocation_city());
                productModel.setCountryCode(tordavexLocationModel.getLocation_country_code());
                productModel.setLocationZip(tordavexLocationModel.getLocation_zip());
                productModel.setLocationType(LocationSourceType.CurrentUserLocation.value);
            }
        } else if (location_from_manual) {
            // The manual branch reads the shop location from LocationUtils instead of
            // tordavexLocationModel and replaces the field with it.
            tordavexLocationModel = UserLocationStore.getShopLocation();
            if (tordavexLocationModel != null) {
                productModel.setLatitude(tordavexLocationModel.getLocation_latitude());
                productModel.setLongitude(tordavexLocationModel.getLocation_longitude());
                productModel.setLocationFullAddress(tordavexLocationModel.getLocation_full_address());
                productModel.setLocationState(tordavexLocationModel.getLocation_state());
                productModel.setLocationCountryName(tordavexLocationModel.getLocation_country_name());
                productModel.setLocationCity(tordavexLocationModel.getLocation_city());
                productModel.setCountryCode(tordavexLocationModel.getLocation_country_code());
                productModel.setLocationZip(tordavexLocationModel.getLocation_zip());
                productModel.setLocationType(LocationSourceType.SetManual.value);
            }
        } else if (location_from_profile) {
            UserModel userModel = UserSession.getInstance(getContext()).getUser();
            if (userModel != null) {
                productModel.setLatitude(userModel.getLocation_latitude());
                productModel.setLongitude(userModel.getLocation_longitude());
                productModel.setLocationFullAddress(userModel.getLocation_full_address());
                productModel.setLocationState(userModel.getLocation_state());
                productModel.setLocationCountryName(userModel.getLocation_country_name());
                productModel.setLocationCity(userModel.getLocation_city());
                productModel.setCountryCode(userModel.getLocation_country_code());
                productModel.setLocationZip(userModel.getLocation_zip());
                productModel.setLocationType(LocationSourceType.UserProfileLocation.value);
            }
        } else {
            // With no source chosen in this session, the model keeps the location values it
            // already had, such as those loaded for an edit.
            productModel.setLatitude(productModel.getLatitude());
            productModel.setLongitude(productModel.getLongitude());
            productModel.setLocationFullAddress(productModel.getLocationFullAddress());
            productModel.setLocationState(productModel.getLocationState());
            productModel.setLocationCountryName(productModel.getLocationCountryName());
            productModel.setLocationCity(productModel.getLocationCity());
            productModel.setCountryCode(productModel.getCountryCode());
            productModel.setLocationZip(productModel.getLocationZip());
            productModel.setLocationType(productModel.getLocationType());
        }
        return productModel;
    }

    /**
     * Pads the product's images with default placeholder slots up to four; one saved image gives
     * placeholders with container ids 1, 2 and 3, and four or more images add none.
     */
    public List<SellItemPhotoModel> getSellItemPhotoInfoListInEdit() {
        List<SellItemPhotoModel> sellItemPhotoModels = new ArrayList<>();
        for (SellItemPhotoModel model : productModel.getImageList()) {
            sellItemPhotoModels.add(model);
        }
        if (sellItemPhotoModels.size() < 4) {
            for (int i = sellItemPhotoModels.size(); i < 4; i++) {
                SellItemPhotoModel model = new SellItemPhotoModel();
                model.setContainer_id(i);
                model.setItem_icon_default(true);
                sellItemPhotoModels.add(model);
            }

        }

        return sellItemPhotoModels;
    }

    /**
     * Request code 1022 ties this launch to the manual-location branch of onActivityResult.
     */
    public final void goToManualLocation() {
        Intent intent = IntentFactory.intentTo(LocationPickerScreen.INSTANCE);
        intent.putExtra("io.tordavexMANUAL_LOCATION_INTENT_DATA_KEY", true);
        startActivityForResult(intent, 1022);
    }

    /**
     * Reports false only when the form still matches its create-mode defaults: empty title and
     * description, quantity 1, price 0, no photo per the adapter, and no location or category
     * chosen.
     */
    public final boolean hasChanges() {
        String title = editText_title.getText().toString();
        String description = editTextDescription.getText().toString();
        // An empty quantity is read as 0, which counts as a change because the untouched value is
        // 1.
        int quantity = Integer.valueOf(!edittextQuantity.getText().toString().isEmpty() ? edittextQuantity.getText().toString() : "0");
        double price = 0;
        try {
            // An empty field is read as 0.0; otherwise the symbol is dropped, and unparseable text
            // leaves price at 0.
            price = Double.valueOf(edittextPrice.getText().toString().isEmpty() ? "0.0" : edittextPrice.getText().toString().substring(1));
        } catch (NumberFormatException ignored) {
        }
        if (title.isEmpty() && description.isEmpty() && quantity == 1 && price == 0 &&
                !photoAdapter.getPhotoInfoMoreThanOne() && !location_filled && !categoryFilled) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void hideLimitLayout() {

    }

    /**
     * Replaces the condition adapter each call, so setupViewForEdit rebuilds the list with the
     * product's condition selected.
     */
    public void initCondition(List<ConditionModel> models) {
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, models.size(), getResources().getDisplayMetrics());
        // A click on a condition scrolls the list to its position through
        // scrollToPositionConditionList.
        conditionAdapter = new ConditionAdapter(getActivity(), position -> scrollToPositionConditionList(position));

        recyclerViewCondition.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerViewCondition.setHasFixedSize(true);
        recyclerViewCondition.setAdapter(conditionAdapter);
        conditionAdapter.addAllObject(models);

        // Scrolls to the selected condition after a 200 ms delay on the current thread's looper,
        // by which time the list has had a chance to lay out its items.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerViewCondition.scrollToPosition(conditionAdapter.getSelectedPostion());

            }
        }, 200);


    }

    /**
     * Passes this fragment twice, as listener and as callback, so clicks and uploads route back
     * here.
     */
    public void initPhotoList(List<SellItemPhotoModel> models) {
        photoAdapter = new SellItemPhotoAdapter(getActivity(), this, true, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewPhoto.setLayoutManager(linearLayoutManager);
        recyclerViewPhoto.setHasFixedSize(true);
        recyclerViewPhoto.setAdapter(photoAdapter);
        photoAdapter.addAllObject(models);


    }

    /**
     * Maps the presenter's flag to the base class loading overlay, the same way showLoading does.
     */
    @Override
    public void lottieanimationView(boolean st) {
        if (st) {
            showLoading("", false);
        } else {
            hideLoading();
        }
    }

    /**
     * Only RESULT_OK with data is used; a cancelled picker leaves the location state unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1022) {
            if (data != null) {
                // The picker's address may be null, in which case the label keeps its old text but
                // the location still counts as filled.
                location_full_address = data.getStringExtra("street_address");
                textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
                if (location_full_address != null) {
                    textView_location_value.setText(location_full_address);
                }
                location_filled = true;
                // The manual flag makes getProductModel read the stored shop location instead of
                // the returned address text.
                location_from_manual = true;
                location_from_current = false;
                location_from_profile = false;
                view_location.setBackgroundColor(getResources().getColor(R.color.divider));
                textView_enter_location.setVisibility(View.GONE);

            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1023) {
            // Result 1023 updates the address text and the filled flag only, so whichever source
            // flag was set before stays in effect.
            if (data != null) {
                location_full_address = data.getStringExtra("street_address");
                textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
                if (location_full_address != null) {
                    textView_location_value.setText(location_full_address);
                }
                location_filled = true;

            }
        }
    }

    /**
     * Leaves at once when nothing has changed, otherwise asks for confirmation; create mode uses
     * hasChanges, edit mode compares title and description only.
     */
    @Override
    public void onBackPressedInActivity() {
        if (newProduct) {
            if (!hasChanges()) {
                getActivity().finish();
            } else
                showConfirmationOnCloseSellItem();

        } else {
            // checkEqual returns true when nothing differs, so the negation opens the dialog for a
            // changed title or description.
            if (!checkEqual(model_without_changes)) {
                showConfirmationOnCloseSellItem();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onClickEditPhoto(SellItemPhotoModel model) {

    }

    /**
     * Sends the adapter's current photo list to the picker; the picker's result comes back as a
     * PhotoUploadPayload event, not through onActivityResult.
     */
    @Override
    public void onClickMainView() {
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        PhotoUploadPayload uploadPayload = new PhotoUploadPayload();
        uploadPayload.setImages(photoAdapter.getModelList());
        intent.putExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY", uploadPayload);
        getActivity().startActivity(intent);
    }

    /**
     * Reads the language setting, defaulting to "en", and opens the English or "sq" tips page; any
     * other language opens nothing.
     */
    public void onClickPhotoTips() {
        if (AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", "en").startsWith("en")) {
            Intent intent = new Intent(BrowserSupportMethod.getBrowserIntent("https://marketplace.example/photo-tips/en"));
            startActivity(intent);
        } else if (AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", "en").startsWith("sq")) {
            Intent intent = new Intent(BrowserSupportMethod.getBrowserIntent("https://marketplace.example/photo-tips/sq"));
            startActivity(intent);
        }

    }

    /**
     * setupView reads the view fields, so it runs only after inflation and ButterKnife.bind.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sellitem, container, false);
        setLifecycleListener(this);
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    /**
     * Unregisters in onDestroy rather than onStop, so events still arrive while the fragment is
     * stopped but not destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }

    /**
     * Builds the location source dialog; the profile option (509) is offered only to a signed-in
     * user, and Cancel (500) only dismisses.
     */
    public void onLocationRight() {
        List<DialogListItem> dialogListItems = new ArrayList<>();
        dialogListItems.add(new DialogListItem(507, getString(R.string.current_location), "", null, 1));
        dialogListItems.add(new DialogListItem(508, getString(R.string.manual_location), "", null, 1));
        if (UserSession.getInstance(getActivity()).isUserSigIn())
            dialogListItems.add(new DialogListItem(509, getString(R.string.profile_location), "", null, 1));
        dialogListItems.add(new DialogListItem(500, getString(R.string.cancel), "", "#ff3f3f", 1));

        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.location));
        builder.setListOfItems(dialogListItems);
        // Current location is requested through the presenter, which answers through
        // populateLocationFromCurrent; manual opens the picker; profile fills straight from the
        // session user.
        builder.onListItemClick((clickedItem, buttonIndex) -> {
            if (507 == clickedItem.getId()) {
                presenter.getCurrentLocation();
            } else if (508 == clickedItem.getId()) {
                goToManualLocation();
            } else if (509 == clickedItem.getId()) {
                populateLocationFromProfile();
            }

            // The dialog is dismissed after every click, including Cancel.
            buttonIndex.dismiss();
        });

        builder.show();
    }

    /**
     * Delivered on the main thread, so the handlers may touch views; all event types share this
     * one method and are told apart by instanceof.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof CategorySelectedEvent) {
            CategorySelectedEvent categoryEvent = (CategorySelectedEvent) event;
            categoryFilled = true;
            productModel.setCategoryId(categoryEvent.getCategory_id());
            productModel.setCategoryName(categoryEvent.getCategory_name());
            String fullCategoryName = categoryEvent.getCategory_name();
            // A sub-category id above 0 is stored and shown as "Category/Sub"; otherwise the
            // sub-category is reset to 0 and an empty name so an earlier choice does not linger.
            if (categoryEvent.getSub_category_id() > 0) {
                productModel.setSubCategoryId(categoryEvent.getSub_category_id());
                productModel.setSubCategoryName(categoryEvent.getSub_category_name());
                fullCategoryName = categoryEvent.getCategory_name() + "/" + categoryEvent.getSub_category_name();
            } else {
                productModel.setSubCategoryId(0);
                productModel.setSubCategoryName("");

            }

            textView_category_value.setText(fullCategoryName);
            // Clears the category error as soon as a valid category arrives.
            validateCategory();


        } else if (event instanceof PhotoUploadPayload) {
            PhotoUploadPayload uploadPayload = (PhotoUploadPayload) event;
            // Replaces the adapter contents with the picker's images and rechecks the photo rule.
            photoAdapter.addAllObject(uploadPayload.getImages());
            validatePhoto();
        } else if (event instanceof EventBusEvent && ((EventBusEvent) event).getId() == 234444427) {
            // re-applies the profile currency to the price field
            switch (UserSession.getInstance(getContext()).getProfileCurrency()) {
                case 1: {
                    // Each case stores the matching CurrencyType value and swaps the symbol; the
                    // new text starts with the new symbol, so the price watcher leaves it alone.
                    productModel.setCurrencyId(CurrencyType.EUR.value);
                    this.currency = getString(R.string.currency_eur_symbol);
                    edittextPrice.setHint(getString(R.string.currency_eur_symbol));
                    // substring(1) removes the old one-character symbol before the new one is
                    // added. An empty price field is left as it is.
                    if (this.edittextPrice.length() > 0) this.edittextPrice.setText(this.currency + checkForZeroAfterPoint(this.edittextPrice.getText().toString().substring(1)));
                    break;
                }
                case 2:
                    productModel.setCurrencyId(CurrencyType.USD.value);
                    this.currency = getString(R.string.currency_usd_symbol);
                    edittextPrice.setHint(getString(R.string.currency_usd_symbol));
                    if (this.edittextPrice.length() > 0) this.edittextPrice.setText(this.currency + checkForZeroAfterPoint(this.edittextPrice.getText().toString().substring(1)));
                    break;
                case 3:
                    productModel.setCurrencyId(CurrencyType.GBP.value);
                    this.currency = getString(R.string.currency_gbp_symbol);
                    edittextPrice.setHint(getString(R.string.currency_gbp_symbol));
                    if (this.edittextPrice.length() > 0) this.edittextPrice.setText(this.currency + checkForZeroAfterPoint(this.edittextPrice.getText().toString().substring(1)));
                    break;
                case 4:
                    productModel.setCurrencyId(CurrencyType.TRY.value);
                    this.currency = getString(R.string.currency_try_symbol);
                    edittextPrice.setHint(getString(R.string.currency_try_symbol));
                    if (this.edittextPrice.length() > 0) this.edittextPrice.setText(this.currency + checkForZeroAfterPoint(this.edittextPrice.getText().toString().substring(1)));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Registers for events on each start, guarded so a second start does not register twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any location search while the screen is not visible.
        if (uLocationHelper != null) {
            uLocationHelper.stopSearchingForLocation();
        }
    }

    /**
     * Chooses the label text in order: full address, then city, then "lat,lng" when both
     * coordinates are non-zero, such as "41.3,19.8".
     */
    @Override
    public void populateLocationFromCurrent(UmmahLocationModel location) {
        if (isAdded()) {
            // The model is stored before the checks, so a null or unusable location still replaces
            // the previous one without marking the field filled.
            tordavexLocationModel = location;
            if (location != null) {
                UTextView.setMaxLinesWithThreeDots(textView_location_value, 1);
                textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
                if (location.getLocation_full_address() != null && !location.getLocation_full_address().isEmpty()) {
                    textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
                    textView_location_value.setText(location.getLocation_full_address());
                    location_full_address = location.getLocation_full_address();
                } else if (location.getLocation_city() != null && !location.getLocation_city().isEmpty()) {
                    textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
                    textView_location_value.setText(location.getLocation_city());
                    location_full_address = location.getLocation_city();
                } else {
                    if (location.getLocation_latitude() != 0 && location.getLocation_longitude() != 0) {
                        textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
                        textView_location_value.setText(location.getLocation_latitude() + "," + location.getLocation_longitude());
                        location_full_address = location.getLocation_latitude() + "," + location.getLocation_longitude();
                    } else {
                        // A location with no address, no city and a zero coordinate leaves the
                        // form's location state unchanged.
                        return;
                    }

                }
                // Reached only when a label was set; selecting the current source clears the
                // manual and profile flags.
                location_filled = true;
                location_from_current = true;
                location_from_manual = false;
                location_from_profile = false;
                view_location.setBackgroundColor(getResources().getColor(R.color.divider));
                textView_enter_location.setVisibility(View.GONE);

            }
        }
    }

    public void populateLocationFromProfile() {
        if (isAdded()) {
            UserModel userModel = UserSession.getInstance(getContext()).getUser();
            if (userModel != null) {
                UTextView.setMaxLinesWithThreeDots(textView_location_value, 1);
                textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
                // Uses the profile's full address without an empty check, so a profile without one
                // still marks the location as filled.
                textView_location_value.setText(userModel.getLocation_full_address());
                location_full_address = userModel.getLocation_full_address();
                location_from_profile = true;
                location_from_current = false;
                location_from_manual = false;
                location_filled = true;
                view_location.setBackgroundColor(getResources().getColor(R.color.divider));
                textView_enter_location.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Wraps a local file as a multipart form part typed image/jpg, using the part name given and
     * the file's own name.
     */
    public MultipartBody.Part prepareFilePart(String partName, File file) {
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);

        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Called by the condition adapter's click handler set in initCondition.
     */
    @Override
    public void scrollToPositionConditionList(int pos) {
        recyclerViewCondition.smoothScrollToPosition(pos);
    }

    /**
     * Same decision as onBackPressedInActivity, for the toolbar back image.
     */
    public void setOnClick_imageView_back() {
        if (newProduct) {
            if (!hasChanges()) {
                getActivity().finish();
            } else
                showConfirmationOnCloseSellItem();

        } else {
            if (!checkEqual(model_without_changes)) {
                showConfirmationOnCloseSellItem();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Saves only when every check passes and a user is signed in; an id above 0 means an existing
     * product and is updated, otherwise it is added.
     */
    public void setOnclick_btn_done() {
        // validate runs every check, so all invalid fields show their errors together before the
        // scroll.
        if (!validate()) {
            scrollToView(scroll_view, getNextEditTextRequired());
        } else {
            if (!UserSession.getInstance(getActivity()).isUserSigIn()) {
                Intent intent = IntentFactory.intentTo(LoginScreen.INSTANCE);
                getActivity().startActivity(intent);
            } else {
                // A new product keeps id 0 until saved, so a second tap after a failed add still
                // calls addProduct.
                if (productModel.getId() > 0) {
                    presenter.updateProduct(getProductModel());


                } else {
                    presenter.addProduct(getProductModel());

                }
            }
        }
    }

    /**
     * Passes the current category and sub-category ids, when above 0, to the category screen; the
     * choice comes back as a CategorySelectedEvent.
     */
    public void setOnclick_relativeLayout_category() {
        CategorySelectedEvent savedCategorySelectedEvent = new CategorySelectedEvent();
        if (productModel.getCategoryId() > 0) {
            savedCategorySelectedEvent.setCategory_id(productModel.getCategoryId());
        }
        if (productModel.getSubCategoryId() > 0) {
            savedCategorySelectedEvent.setSub_category_id(productModel.getSubCategoryId());
        }
        Intent intent = new Intent(getActivity(), CategoryActivity.class);
        intent.putExtra("io.tordavexSHOP_CATEGORY_ID_KEY", savedCategorySelectedEvent);
        getActivity().startActivity(intent);


    }

    /**
     * Creates the location helper and presenter first, because the edit branch calls the presenter
     * right away.
     */
    public void setupView() {
        uLocationHelper = new ULocationHelper(getContext());
        presenter = new SellItemPresenter(getActivity(), this);
        new RxPermissions(getActivity());
        // Pan mode keeps the focused field visible by shifting the window rather than resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A null or empty id means create mode; any other value loads that product and relabels
        // the done button as update.
        if (TextUtils.isEmpty(product_id)) {
            showViewDetails(true);
            addDefaultValue();
            newProduct = true;
        } else {
            showViewDetails(false);
            newProduct = false;
            btn_done.setText(getString(R.string.update_btn));
            // The form stays hidden by showViewDetails(false) until the product data is displayed.
            presenter.geteProductDetails(product_id);
        }
        // Runs after newProduct is set, because editTextPriceInit reads it to choose the currency.
        editTextPriceInit();
        editTextQuantityInit();
        editTextTitleInit();
        editTextDescriptionInit();


    }

    /**
     * Fills the form from a loaded product; both productModel and the baseline then refer to this
     * same instance.
     */
    @Override
    public void setupViewForEdit(ProductModel productModel) {
        this.productModel = productModel;
        model_without_changes = productModel;
        initCondition(getConditionModelListInEdit());
        // Photo slots are padded to four with placeholders by getSellItemPhotoInfoListInEdit.
        initPhotoList(getSellItemPhotoInfoListInEdit());
        editText_title.setText(this.productModel.getTitle());
        tordavexLocationModel = UserLocationStore.getShopLocation();
        // The bare number set here goes through the price watcher, which adds the current symbol
        // and drops a zero-only fraction.
        edittextPrice.setText(String.valueOf(this.productModel.getPrice()));
        if (this.productModel.getLocationFullAddress() != null && !this.productModel.getLocationFullAddress().isEmpty()) {
            location_filled = true;
            textView_location_value.setTextColor(getResources().getColor(R.color.greyish_brown));
            textView_location_value.setText(this.productModel.getLocationFullAddress());
        }

        edittextQuantity.setText(String.valueOf(this.productModel.getQuantity()));
        UTextView.setMaxLinesWithThreeDots(textView_category_value, 1);
        textView_category_value.setText(getCategoryNameAndSub(this.productModel.getCategoryName(), this.productModel.getSubCategoryName()));
        if (this.productModel.getDescription() != null) {
            editTextDescription.setText(this.productModel.getDescription());
        }
        // A non-zero currency id replaces the symbol with the product's own and rewrites the price
        // with it, so the watcher finds the prefix and leaves the text as set.
        if (this.productModel != null && this.productModel.getCurrencyId() != 0) {
            this.currency = this.productModel.getCurrencySymbol();
            edittextPrice.setText(this.currency + "" + this.productModel.getPrice());

        }
    }

    /**
     * OK (514) closes the activity and discards the form; Cancel (500) only closes the dialog.
     */
    public void showConfirmationOnCloseSellItem() {
        List<DialogListItem> dialogListItems = new ArrayList<>();
        dialogListItems.add(new DialogListItem(514, getString(R.string.ok), "", null, 1));
        dialogListItems.add(new DialogListItem(500, getString(R.string.cancel), "", "#ff3f3f", 1));

        DialogBuilder.Builder builder = new DialogBuilder.Builder(getContext());
        builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.are_you_sure_you_want_to_close));
        builder.setDescription(getString(R.string.you_have_unsaved_changes));
        builder.setListOfItems(dialogListItems);
        // Both choices dismiss the dialog after handling the click.
        builder.onListItemClick((clickedItem, buttonIndex) -> {
            if (514 == clickedItem.getId()) {
                getActivity().finish();
            }


            buttonIndex.dismiss();
        });

        builder.show();
    }

    /**
     * Same mapping as lottieanimationView, used by the view interface.
     */
    @Override
    public void showLoading(boolean bool) {
        if (bool) {
            showLoading("", false);
        } else {
            hideLoading();
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Hides or shows the form and the done button together.
     */
    @Override
    public void showViewDetails(boolean isVisible) {
        rootLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        btn_done.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
     */
    public void showeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Builds a fresh upload payload for the given product id from the adapter's filled slots,
     * keeping each slot's container id.
     */
    @Override
    public void startUploadImage(int id) {
        List<SellItemPhotoModel> photoModels = new ArrayList<>();
        PhotoUploadPayload uploadPayload = new PhotoUploadPayload();
        for (SellItemPhotoModel photoModel : photoAdapter.getListWithData()) {
            SellItemPhotoModel model1 = new SellItemPhotoModel();
            model1.setContainer_id(photoModel.getContainer_id());
            // A photo with a local path is sent as file data, its part named by its container id;
            // one with a remote url is passed by url and thumbnail only.
            if (photoModel.getLocal_path() != null) {
                model1.setImageData(prepareFilePart(String.valueOf(photoModel.getContainer_id()), new File(photoModel.getLocal_path())));
                model1.setLocal_path(photoModel.getLocal_path());
            } else if (photoModel.getUrl() != null) {
                model1.setUrl(photoModel.getUrl());
                model1.setThumb_url(photoModel.getThumb_url());
            }
            photoModels.add(model1);
        }
        uploadPayload.setProductId(id);
        uploadPayload.setImages(photoModels);
        // Deleted images from the adapter travel with the same payload, so one call to the
        // presenter covers additions and removals.
        uploadPayload.setDeletedImages(photoAdapter.getDeleteItem());
        presenter.addPhoto(uploadPayload);
    }

    @Override
    public void successfulAddProduct(int id) {
        // In edit mode posts event 1062 and closes the screen; in create mode posts action 1024
        // carrying the new id and leaves the screen open.
        if (!TextUtils.isEmpty(product_id)) {
            EventBusEvent updateItemDetailsBus = new EventBusEvent();
            updateItemDetailsBus.setId(1062);
            updateItemDetailsBus.setAction_id(1062);
            EventBusHolder.getBus().post(updateItemDetailsBus);
            getActivity().finish();
        } else {

            EventBusEvent newSellItemBus = new EventBusEvent();
            newSellItemBus.setAction_id(1024);
            // The round trip through a String yields the same int id.
            newSellItemBus.setId(Integer.parseInt(String.valueOf(id)));
            EventBusHolder.getBus().post(newSellItemBus);
        }
    }

    /**
     * Calls every check without short-circuiting, so each one updates its own error styling even
     * after an earlier failure.
     */
    public boolean validate() {
        boolean valid = true;
        if (!validatePhoto()) {
            valid = false;
        }

        if (!validateEditTextTitle()) {
            valid = false;
        }

        if (!validateCategory()) {
            valid = false;
        }

        if (!validateEditTextQuantity()) {
            valid = false;
        }

        if (!validateEditTextPrice()) {
            valid = false;
        }

        if (!validateLocation()) {
            valid = false;
        }
        return valid;
    }

    /**
     * Any category id of 0 or below counts as missing.
     */
    public boolean validateCategory() {
        boolean valid = true;
        if (productModel.getCategoryId() <= 0) {
            viewCategory.setBackgroundColor(getResources().getColor(R.color.tordavex_coral));
            textView_enter_category.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            viewCategory.setBackgroundColor(getResources().getColor(R.color.divider));
            textView_enter_category.setVisibility(View.GONE);
        }
        return valid;
    }

    /**
     * Parses the text after its currency prefix. A NumberFormatException skips the styling
     * and returns true. An empty field (or the prefix alone) counts as 0 and fails.
     */
    public boolean validateEditTextPrice() {
        boolean valid = true;
        try {
            // The text carries the one-character currency prefix, dropped as in getProductModel.
            double amount = edittextPrice.getText().toString().length() <= 1 ? 0 : Double.parseDouble(edittextPrice.getText().toString().substring(1));
            if (amount <= 0) {
                viewPrice.setBackgroundColor(getResources().getColor(R.color.tordavex_coral));
                textView_enter_price.setVisibility(View.VISIBLE);
                valid = false;
            } else {
                viewPrice.setBackgroundColor(getResources().getColor(R.color.divider));
                textView_enter_price.setVisibility(View.GONE);

            }
        } catch (NumberFormatException ignored) {

        }
        return valid;
    }

    /**
     * Any value of 0 or less fails; an empty field is read as 0.
     */
    public boolean validateEditTextQuantity() {
        boolean valid = true;
        long amount = edittextQuantity.getText().toString().isEmpty() ? 0 : Long.parseLong(edittextQuantity.getText().toString());
        if (amount <= 0) {
            viewQuantity.setBackgroundColor(getResources().getColor(R.color.tordavex_coral));
            textView_enter_quantity.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            viewQuantity.setBackgroundColor(getResources().getColor(R.color.divider));
            textView_enter_quantity.setVisibility(View.GONE);
        }

        return valid;
    }

    /**
     * The title needs at least four characters; "Mug" fails and "Mugs" passes.
     */
    public boolean validateEditTextTitle() {
        boolean valid = true;
        String title;
        if (editText_title.getText().toString().isEmpty()) {
            title = "";
        } else {

            title = editText_title.getText().toString();
        }
        if (title.isEmpty() || title.length() < 4) {
            textView_enter_product_title.setVisibility(View.VISIBLE);
            view_title.setBackgroundColor(getResources().getColor(R.color.tordavex_coral));
            valid = false;
        } else {
            textView_enter_product_title.setVisibility(View.GONE);
            view_title.setBackgroundColor(getResources().getColor(R.color.divider));

        }

        return valid;
    }

    /**
     * Passes on the flag alone; the stored address is not checked.
     */
    public boolean validateLocation() {
        boolean valid = true;
        if (!location_filled) {
            valid = false;
            view_location.setBackgroundColor(getResources().getColor(R.color.tordavex_coral));
            textView_enter_location.setVisibility(View.VISIBLE);
        } else {
            view_location.setBackgroundColor(getResources().getColor(R.color.divider));
            textView_enter_location.setVisibility(View.GONE);

        }

        return valid;
    }

    /**
     * Asks the adapter to mark its slots with an error icon when its getPhotoInfoMoreThanOne check
     * is false.
     */
    public boolean validatePhoto() {
        boolean valid = true;
        if (!photoAdapter.getPhotoInfoMoreThanOne()) {
            photoAdapter.updateItemWithIconError();
            textView_enter_photo.setVisibility(View.VISIBLE);
            valid = false;
        } else {
            textView_enter_photo.setVisibility(View.GONE);

        }

        return valid;
    }
}
