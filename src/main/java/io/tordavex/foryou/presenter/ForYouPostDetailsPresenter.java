/*
 * Loads one feed item's details and sends like, save and share actions for it. The detail load
 * uses RxJava 2: it runs on a new thread and reports on the main thread, toggling the view's
 * loading animation around the request. The three actions go through Retrofit enqueue callbacks
 * and only write to the log; they never call the view.
 */
package io.tordavex.foryou.presenter;

import android.content.Context;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.foryou.api.TordavexApi;
import io.tordavex.foryou.model.ForYouFeedItemDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;

/**
 * Presenter of the post details view
 *
 */
public class ForYouPostDetailsPresenter {

    private static final String TAG = ForYouPostDetailsPresenter.class.getSimpleName();
    private final Context context;
    private final ForYouPostDetailsConract.View view;
    /**
     * Disposable of the most recent detail request; each getContentDetails call replaces it.
     */
    private Disposable subscription;

    public ForYouPostDetailsPresenter(Context context, ForYouPostDetailsConract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Load the details of a feed item and pass them to the view.
     */
    public void getContentDetails(String metaInfo, String model_id, String time_part, String type_id) {
        // Shown before the request; both the success and the error consumer hide it again, so the
        // animation never stays on.
        view.showLoadingLottie(true);
        // Only model_id and time_part reach the API. subscribeOn moves the network call to a new
        // thread whatever its position in the chain; observeOn makes both consumers run on the
        // main thread.
        subscription = ApiClient
                .getApiClientInstance()
                .getService(TordavexApi.class)
                .getForYouFeedItemDetails(model_id, time_part)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Consumer<ForYouFeedItemDetailsModel>() {
                    @Override
                    public void accept(ForYouFeedItemDetailsModel itemContentList) {
                        // Both branches hide the animation; the view receives content only when
                        // the model is non-null.
                        if (itemContentList != null) {
                            view.showLoadingLottie(false);
                            view.addItemContent(itemContentList);
                        } else {
                            view.showLoadingLottie(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Hides the animation before showing the localized load-error message,
                        // then logs the cause.
                        view.showLoadingLottie(false);
                        // Show error message.
                        view.showMessage(context.getString(io.tordavex.R.string.foryou_details_load_error));
                        Log.d(TAG, "call: " +throwable.getMessage());
                    }
                });
    }

    /**
     * Sends model_id, ly and the flag; the outcome only reaches the log, and onFailure does
     * nothing.
     */
    public void ikeUnlikeFYFeedItem(String metaInfo,
                                     String model_id,
                                     String ly,
                                     boolean like_unlike){
        ApiClient.getApiClientInstance().getService(TordavexApi.class).likeUnlikeFYFeedItem(model_id, ly, like_unlike).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // isSuccessful is true for HTTP 2xx; other statuses go to the else branch with
                // their status message.
                if(response.isSuccessful()){

                    Log.d(TAG, "onResponse: isSuccessful  "+response.message());
                }
                else{
                    Log.d(TAG, "onResponse: "+response.message());

                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    /**
     * Same flow as the like request, against the save endpoint; the response body is not read.
     */
    public void saveUnsaveFYFeedItem(String metaInfo,
                                     String model_id,
                                     String ly,
                                     boolean like_unlike){
        ApiClient.getApiClientInstance().getService(TordavexApi.class).saveUnsaveFYFeedItem(model_id, ly, like_unlike).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if(response.isSuccessful()){

                    Log.d(TAG, "onResponse: isSuccessful  "+response.message());
                }
                else{
                    Log.d(TAG, "onResponse: "+response.message());

                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {

            }
        });
    }

    /**
     * Only successful responses and network failures are logged; non-2xx responses produce no
     * output.
     */
    public void shareCardViewDaily(String metaInfo,
                                   String model_id,
                                   String ly,
                                   boolean is_shared){
        ApiClient.getApiClientInstance().getService(TordavexApi.class).shareCardViewDaily(model_id, ly, is_shared).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                if(response.isSuccessful()){

                    Log.d(TAG, "onResponse: "+response.message());
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                Log.d(TAG, "onFailure: "+t.getMessage());
            }
        });
    }

}
