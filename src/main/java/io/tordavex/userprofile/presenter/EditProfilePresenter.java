/*
 * Resets the local user and fetches a replacement id. The Observable from
 * deleteUserFromDbAndGetNewUserTempFromServer does nothing until subscribed. It then clears the
 * stored user id, deletes the UserModel row matching the given id from the default Realm, and
 * requests a new temporary id, saving it under the same shared-preferences key. Success is
 * reported as a single true and failure as an error.
 */
package io.tordavex.userprofile.presenter;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.tordavex.api.ApiClient;
import io.tordavex.userprofile.model.ResponseUserModel;
import io.tordavex.userprofile.model.UserModel;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProfilePresenter {

    private static final String TAG = EditProfilePresenter.class.getSimpleName();
    private final EditProfileContract.View view;
    private final Context context;


    public EditProfilePresenter(Context context, EditProfileContract.View view) {
        this.context = context;
        this.view = view;
    }

    public Observable<Boolean> deleteUserFromDbAndGetNewUserTempFromServer(String userId) {

        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                Realm realm = Realm.getDefaultInstance();

                // Cleared first, so until a good reply arrives getUserId returns the empty string,
                // and after any failure it stays empty.
                AppSharedPref.getAppSharedPrefInstance(context).putString("io.tordavexUSER_ID_SHARED_PREF_KEY", "");

                realm.beginTransaction();
                UserModel user = realm.where(UserModel.class).equalTo("user_id", userId).findFirst();
                // findFirst returns null when no row matches userId, and the delete is then
                // skipped.
                if (user != null) {
                    user.deleteFromRealm();
                }
                // Committed before the request, so a failed request leaves neither a local row nor
                // a stored id.
                realm.commitTransaction();

                ApiClient.getApiClientInstance().getApiService()
                        .getGenerateUserIdModel()
                        .enqueue(new Callback<ResponseUserModel>() {
                            @Override
                            public void onResponse(Call<ResponseUserModel> call, Response<ResponseUserModel> response) {
                                // For example, a 500 status ends in onError with "Request failed
                                // with code 500" and nothing is saved.
                                if (response.isSuccessful()) {
                                    UserModel userModel = response.body().getData();
                                } else {
                                    subscriber.onError(new Exception("Request failed with code " + response.code()));
                                    return;
                                }
                                // Runs only when the response succeeded.
                                ResponseUserModel responseUserModel1 = response.body();
                                // Stores the new temporary id under the key that was cleared
                                // above.
                                AppSharedPref.getAppSharedPrefInstance(context).putString("io.tordavexUSER_ID_SHARED_PREF_KEY", responseUserModel1.getData().getUser_id());
                                Log.d(TAG, "onResponse: tempUserId " + response.body().getData().getUser_id());
                                // onCompleted is never called after onNext.
                                subscriber.onNext(true);
                            }

                            @Override
                            public void onFailure(Call<ResponseUserModel> call, Throwable t) {
                                // Network errors reach the subscriber unchanged.
                                subscriber.onError(t);
                            }
                        });


            }
        }).observeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread());
    }
}
