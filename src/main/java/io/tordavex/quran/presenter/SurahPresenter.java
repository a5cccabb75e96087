/*
 * Loads a surah response from the shared ApiClient service and passes it to a SurahContract.View.
 * It shows the loading indicator before the request and hides it on success, on a null result and
 * on error. The load uses an RxJava subscription that unsubscribe can cancel. The like and save
 * calls use Retrofit enqueue, only log the result and change nothing locally.
 */
package io.tordavex.quran.presenter;

import android.content.Context;
import android.util.Log;

import io.tordavex.api.ApiClient;
import io.tordavex.quran.model.ResponsSurah;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SurahPresenter {
  private static final String TAG = SurahPresenter.class.getSimpleName();

  private final SurahContract.View view;
  private final Context context;
  /**
   * Holds only the most recent load request, so unsubscribe can cancel only that one.
   */
  private Subscription subscription;

  public SurahPresenter(Context mContext, SurahContract.View view) {
    context = mContext;
    this.view = view;
  }

  public void getSurahObservable(String userId, String dcId, String typeId, String language) {

    view.showLoadingLottie(true);

    // The request runs on a new thread, and its results are delivered on the Android main thread,
    // so the view callbacks can touch UI directly.
    subscription = ApiClient.getApiClientInstance()
        .getApiService()
        .getResponsSurah(userId, dcId, typeId, language)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(new Action1<ResponsSurah>() {
          @Override
          public void call(ResponsSurah responsSurah) {

            // Both branches hide the loading indicator, but only a non-null response reaches
            // addAyahs.
            if (responsSurah != null) {
              view.showLoadingLottie(false);
              view.addAyahs(responsSurah);
            } else {
              view.showLoadingLottie(false);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // On error the view only hides the loading indicator; the message is logged at debug
            // level, and no callback reports the failure to the view.
            view.showLoadingLottie(false);
            Log.d(TAG, "call: " + throwable.getMessage());
          }
        });
  }

  /**
   * Safe to call when nothing has been loaded yet or when the request has already been cancelled,
   * because of the null and isUnsubscribed checks.
   */
  public void unsubscribe() {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * Sends the like or unlike without waiting for it. Success and server errors are only logged,
   * and network failures are ignored.
   */
  public void ikeUnlikeFYFeedItem(String userId, String dcId, String typeId, boolean like) {
    ApiClient.getApiClientInstance()
        .getApiService()
        .likeUnlikeFYFeedItem(userId, dcId, typeId, like)
        .enqueue(new Callback<Boolean>() {
      @Override
      public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        if (response.isSuccessful()) {
          Log.d(TAG, "onResponse: isSuccessful  " + response.message());
        } else {
          Log.d(TAG, "onResponse: " + response.message());
        }
      }

      @Override
      public void onFailure(Call<Boolean> call, Throwable t) {

      }
    });
  }

  /**
   * Works the same way as the like call, but sends the saved state instead.
   */
  public void saveUnsaveFYFeedItem(String userId, String dcId, String typeId, boolean save) {
    ApiClient.getApiClientInstance()
        .getApiService()
        .saveUnsaveFYFeedItem(userId, dcId, typeId, save)
        .enqueue(new Callback<Boolean>() {
      @Override
      public void onResponse(Call<Boolean> call, Response<Boolean> response) {
        if (response.isSuccessful()) {
          Log.d(TAG, "onResponse: isSuccessful  " + response.message());
        } else {
          Log.d(TAG, "onResponse: " + response.message());
        }
      }

      @Override
      public void onFailure(Call<Boolean> call, Throwable t) {

      }
    });
  }

  public void shareCardViewDaily(String userId, String dcId, String typeId, boolean share) {
  }
}
