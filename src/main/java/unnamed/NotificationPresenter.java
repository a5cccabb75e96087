package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.foryou.api.TordavexApi;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.presenter.NotificationContract;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the notification feed (GET notifications) and reports read state back to the server
 * (PUT notifications/read), handing results to the view on the main thread. Current (RxJava 2)
 * form of the old io.tordavex.notification.presenter.NotificationPresenter.
 */
public class NotificationPresenter {
    private static final String TAG = "NotificationPresenter";
    private final Context context;
    private final NotificationContract.View view;
    /**
     * Holds the feed subscriptions so that onDestroy can cancel them together. clear leaves the
     * container usable for later fetches.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public NotificationPresenter(Context context, NotificationContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Looks up the service again on every call.
     */
    private static TordavexApi api() {
        return ApiClient.getApiClientInstance().getService(TordavexApi.class);
    }

    /**
     * On failure only the loading animation is hidden; the view gets no items.
     */
    public void getNotificationFromServer(String userId, String languageCode) {
        // The request runs on the io scheduler, and results are observed on the main thread
        // because they touch the view.
        disposable.add(api().getListOfNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // The loading animation is hidden in both branches, and in the success branch
                    // only after the items are added.
                    view.addNotificationItem(model);
                    view.showLoadingLottie(false);
                }, throwable -> {
                    Log.d(TAG, "getNotificationFromServer: " + throwable.getMessage());
                    view.showLoadingLottie(false);
                }));
    }

    /**
     * Call from the view's onDestroyView so running fetches stop delivering to it.
     */
    public void onDestroy() {
        disposable.clear();
    }

    /**
     * notificationModel is handed back to the view (marked read) once the server accepted the call.
     */
    public void readNotification(final NotificationModel notificationModel, String notificationId, boolean global, boolean isRead, String userId) {
        // This call goes through Retrofit's enqueue, not the disposable, so onDestroy does not
        // cancel it. The callback can still reach the view afterwards.
        api().readNotification(notificationId, global, isRead).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Retrofit answers on the main thread on a device; make sure of it here too.
                if (response.isSuccessful()) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // The local model is changed only after a successful response. A non-2xx
                        // response leaves its read state unchanged.
                        notificationModel.setIs_read(isRead);
                        view.notificationIsRead(notificationModel);
                    });
                }
            }

            // Failures are ignored: the model keeps its old read state and the view is not told.
            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
            }
        });
    }
}
