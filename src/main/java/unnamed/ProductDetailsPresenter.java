/*
 * Connects the product details screen to the shop API. Reads (details and rejection reason) are
 * RxJava streams, run on the io scheduler and delivered on the main thread, and are collected in
 * one CompositeDisposable that unsubscribe clears. Writes (like, save and status) are enqueued
 * Retrofit calls outside that composite, so unsubscribe does not cancel them. A successful status
 * change either finishes the Activity or reloads the details without the loader.
 */
package unnamed;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ushop.shopapi.ShopApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a product's details for its screen and sends the viewer's actions (like, save, the
 * owner's status changes, the rejection reason) to the server.
 */
public class ProductDetailsPresenter {

    private final ProductDetailsView view;
    private final Activity activity;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public ProductDetailsPresenter(ProductDetailsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Looks the service up on every call instead of keeping a reference.
     */
    private ShopApi api() {
        return ApiClientManager.getApiClientInstance().getApiService();
    }

    /** Loads the details; showLoading shows the loader while they load. */
    public void getPoductDetails(String productId, boolean showLoading) {
        if (showLoading) {
            view.showHideLoading(true);
        }
        // The error path hides the loader even when it was never shown. It then shows the
        // throwable's message, which can be null.
        disposable.add(api().getProductDetails(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                    view.showHideLoading(false);
                    view.onGetProductDetails(details);
                }, error -> {
                    android.util.Log.w("ProductDetails", "details failed", error);
                    view.showHideLoading(false);
                    view.showMessage(error.getMessage());
                }));
    }

    /** The heart was already toggled on screen; the server is told the new state. */
    public void productLike(int productId, boolean like) {
        // The answer and any failure are ignored, so the screen keeps whatever state it already
        // shows.
        api().productLike(productId, like).enqueue(ignore());
    }

    public void productSave(int productId, boolean save) {
        api().productSave(productId, save).enqueue(ignore());
    }

    /** Owner's change of status: "removed" closes the screen, any other status reloads it. */
    public void productStatus(Integer productId, String status) {
        api().productStatus(productId, status).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    view.showMessage(response.message());
                } else if (ProductStatus.removed.name().equals(status)) {
                    activity.finish();
                } else {
                    // Reloads with showLoading false, so no loader appears for this refresh.
                    getPoductDetails(String.valueOf(productId), false);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                view.showMessage(t.getMessage());
            }
        });
    }

    /** Why the product was rejected. */
    public void productHistory(int historyId, int productId) {
        // The product id is sent as text, so 42 becomes "42".
        disposable.add(api().productHistory(historyId, String.valueOf(productId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showRejectReason, error -> view.showMessage(error.getMessage())));
    }

    public void unsubscribe() {
        // clear disposes the running reads but leaves the composite usable, so later loads on the
        // same presenter still run.
        disposable.clear();
    }

    private static Callback<Void> ignore() {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        };
    }
}
