/*
 * Talks to the notification API for the screen and reports back through NotificationContract.View.
 * getNotificationFromServer loads the list with RxJava, running the request on a new thread and
 * delivering results on the main thread. A new call cancels the previous subscription, so only one
 * load is active at a time. readNotification sends a read update with a Retrofit callback and, on
 * a successful HTTP response, tells the view which model was read.
 */
package io.tordavex.notification.presenter;

import android.content.Context;
import android.util.Log;

import io.tordavex.api.ApiClient;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.model.ResponsNotificationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationPresenter {
    private static final String TAG = "NotificationPresenter";
    private final Context context;
    private final NotificationContract.View view;
    /**
     * Holds the current list load, kept so that a newer request can cancel it. It is null until
     * the first load.
     */
    private Subscription subscription;

    public NotificationPresenter(Context context, NotificationContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void getNotificationFromServer(String userId, String languageCode) {
        // Cancelling first keeps a slow earlier response from reaching the view after a newer load
        // has started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = ApiClient.getApiClientInstance().getApiService()
                .getListOfNotification(userId, languageCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsNotificationModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On failure, the presenter only hides the loading animation.
                    @Override
                    public void onError(Throwable e) {
                        view.showLoadingLottie(false);
                    }

                    @Override
                    public void onNext(ResponsNotificationModel responsNotificationModel) {
                        // Items are handed to the view before the loader is hidden.
                        view.addNotificationItem(responsNotificationModel);
                        view.showLoadingLottie(false);
                    }
                });
    }

    /**
     * notificationModel is not sent to the API; it is kept only so the view can be told which
     * model was read. notificationId, global, isRead and userId go into the request as given.
     */
    public void readNotification(NotificationModel notificationModel,String notificationId, boolean global, boolean isRead, String userId) {
        ApiClient.getApiClientInstance().getApiService().readNotification(notificationId, global, isRead, userId)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        Log.d(TAG, "onResponse() returned: " + response.isSuccessful());
                        // Only the status code decides this, with any 2xx counting as success; the
                        // Boolean body is not read.
                        if (response.isSuccessful()) {
                            view.notificationIsRead(notificationModel);
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {

                    }


                });
    }

}
