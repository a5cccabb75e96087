/*
 * Drives the sell form's server calls and reports every result back to the SellItemView. Saving
 * goes in two steps: addProduct or updateProduct sends the product, its callback gives the new id
 * to view.startUploadImage, and the view then calls addPhoto, whose result ends the save. The busy
 * animation turned on before the first call stays on until the photo call ends or a step fails.
 * The Rx work (loading the product, asking for permissions) is held in one CompositeDisposable
 * that unsubscribe clears; the location search is stopped there too.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.location.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ulocation.ULocationHelper;
import io.tordavex.ulocation.ULocationListener;
import io.tordavex.ushop.shopapi.ShopApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sell form's server work: the product to edit, saving a new or changed product, then its
 * photos (new files as parts named by their slot, kept photos by url under their slot, removed
 * photo urls), and the device's current location for the product.
 */
public class SellItemPresenter {

    private final Activity activity;
    private final SellItemView view;
    /**
     * Only the Rx subscriptions go here; the enqueued Retrofit calls are not tracked, so
     * unsubscribe does not stop them.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * At most one location search runs at a time; a new request stops the previous helper before
     * replacing it.
     */
    private ULocationHelper locationHelper;

    public SellItemPresenter(Activity activity, SellItemView view) {
        this.activity = activity;
        this.view = view;
    }

    private ShopApi api() {
        return ApiClientManager.getApiClientInstance().getApiService();
    }

    /** Loads the product to edit; the form shows once it is filled. */
    public void geteProductDetails(String productId) {
        // The spinner shows first, then on success the form is filled and only after that made
        // visible; on error only a message is shown and the form's visibility is not changed.
        view.showLoading(true);
        disposable.add(api().getProductForUpdate(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(product -> {
                    view.showLoading(false);
                    view.setupViewForEdit(product);
                    view.showViewDetails(true);
                }, error -> {
                    view.showLoading(false);
                    view.showMessage(error.getMessage());
                }));
    }

    public void addProduct(ProductModel product) {
        // The animation is hidden only on failure here; on success it stays on through the photo
        // upload that follows.
        view.lottieanimationView(true);
        api().addproduct(product).enqueue(productSaved());
    }

    public void updateProduct(ProductModel product) {
        view.lottieanimationView(true);
        api().updateProduct(product).enqueue(productSaved());
    }

    /** Once the product is saved, the screen sends its photos (startUploadImage -> addPhoto). */
    private Callback<ProductModel> productSaved() {
        return new Callback<ProductModel>() {
            @Override
            public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                // A successful status with an empty body counts as a failure, since there is no id
                // to attach the photos to.
                if (response.isSuccessful() && response.body() != null) {
                    // Passes the saved product's id so the view can build the photo payload and
                    // call addPhoto with it.
                    view.startUploadImage(response.body().getId());
                } else {
                    view.lottieanimationView(false);
                    view.showMessage(response.message());
                }
            }

            @Override
            public void onFailure(Call<ProductModel> call, Throwable t) {
                view.lottieanimationView(false);
                view.showMessage(t.getMessage());
            }
        };
    }

    /** Sends the product's photos in slot order; the product is then saved for good. */
    public void addPhoto(PhotoUploadPayload payload) {
        MediaType text = MediaType.parse("text/plain");
        List<MultipartBody.Part> files = new ArrayList<>();
        HashMap<String, RequestBody> kept = new HashMap<>();
        // Each slot is sorted three ways: a prepared file part is sent as a file, a slot with only
        // a url is kept under its slot number, and a slot with neither is left out. Example: slot
        // 0 with new data, slot 1 with url u and slot 2 empty give files [slot 0 part] and kept
        // {"1": u}.
        for (SellItemPhotoModel photo : payload.getImages()) {
            // A new file takes priority, so a slot that has both a part and an old url sends only
            // the file.
            if (photo.getImageData() != null) {
                files.add(photo.getImageData());
            } else if (photo.getUrl() != null) {
                kept.put(String.valueOf(photo.getContainer_id()), RequestBody.create(text, photo.getUrl()));
            }
        }
        List<RequestBody> deleted = new ArrayList<>();
        // A missing list of removed photos is sent as an empty list.
        if (payload.getDeletedImages() != null) {
            for (String url : payload.getDeletedImages()) {
                deleted.add(RequestBody.create(text, url));
            }
        }
        int productId = payload.getProductId();
        api().addImages2(RequestBody.create(text, String.valueOf(productId)), files, kept, deleted)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // The animation is turned off whatever the outcome, since this call ends
                        // the save.
                        view.lottieanimationView(false);
                        if (response.isSuccessful()) {
                            view.successfulAddProduct(productId);
                        } else {
                            view.showMessage(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        view.lottieanimationView(false);
                        view.showMessage(t.getMessage());
                    }
                });
    }

    /** Finds the device (asking for the location permission) and hands its address to the form. */
    public void getCurrentLocation() {
        disposable.add(new RxPermissions(activity)
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    // The granted flag is true only when every permission asked for was given;
                    // refusing either one shows the message and stops.
                    if (!granted) {
                        view.showMessage(activity.getString(io.tordavex.R.string.permission_location_required));
                        return;
                    }
                    if (locationHelper != null) {
                        locationHelper.stopSearchingForLocation();
                    }
                    locationHelper = new ULocationHelper(new ULocationListener() {
                        @Override
                        public void onPositionChanged() {
                        }

                        @Override
                        public void startLocatingDevice() {
                            view.lottieanimationView(true);
                        }

                        @Override
                        public void onLocationUpdate(Location location) {
                            // The search stops after the first fix, so the form gets a single
                            // address per request.
                            locationHelper.stopSearchingForLocation();
                            view.lottieanimationView(false);
                            // Only a view that also implements LocationSelectionListener receives
                            // the address; other views just see the animation turn off.
                            if (view instanceof LocationSelectionListener) {
                                ((LocationSelectionListener) view).populateLocationFromCurrent(
                                        UserLocationStore.getLocationFromLatLong(activity, location.getLatitude(), location.getLongitude()));
                            }
                        }

                        @Override
                        public void locationOn() {
                        }

                        @Override
                        public void locationOf() {
                        }
                    }, activity);
                    locationHelper.getLocation();
                }));
    }

    public void unsubscribe() {
        // clear disposes the current subscriptions but leaves the container usable, so the
        // presenter can start new calls afterwards.
        disposable.clear();
        if (locationHelper != null) {
            locationHelper.stopSearchingForLocation();
        }
    }
}
