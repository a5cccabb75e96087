/*
 * Sends a register-or-update request and mirrors the server's reply locally. saveUserOnLocalDB
 * wraps the call in a cold Observable that posts the parameter map on subscription. On a 2xx reply
 * it saves the returned user id in shared preferences, writes the returned UserModel to the
 * default Realm and emits it.
 */
package io.tordavex.userprofile.presenter;

import android.content.Context;

import io.realm.Realm;
import io.tordavex.api.ApiClient;
import io.tordavex.userprofile.model.ResponseUserModel;
import io.tordavex.userprofile.model.UserModel;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInMainPresenter {
    private final SignInMainContract.View view;

    private final Context context;
    private static final String TAG = SignInMainPresenter.class.getSimpleName();


    public SignInMainPresenter(final Context context, final SignInMainContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Emits the saved UserModel on success and errors on network failure or a non-2xx response.
     */
    public Observable<UserModel> saveUserOnLocalDB(final Map<String, String> registerUpdateUserParams) {
        return Observable.create(new Observable.OnSubscribe<UserModel>() {
            @Override
            public void call(Subscriber<? super UserModel> subscriber) {
                // Each subscription sends its own request with the map as given, such as one built
                // by getUserModelAsHashMap.
                ApiClient.getApiClientInstance().getApiService()
                        .registerUpdateUser(registerUpdateUserParams)
                        .enqueue(new Callback<ResponseUserModel>() {
                            @Override
                            public void onResponse(Call<ResponseUserModel> call, Response<ResponseUserModel> response) {
                                if (response.isSuccessful()) {
                                    // Opened on the Retrofit callback thread, so it is a separate
                                    // instance from any UI-thread Realm, and it is closed here
                                    // once the write ends.
                                    Realm realm = Realm.getDefaultInstance();

                                    // Saved before the Realm write, so the id stays stored even if
                                    // the write then fails.
                                    AppSharedPref.getAppSharedPrefInstance(context).putString("io.tordavexUSER_ID_SHARED_PREF_KEY", response.body().getData().getUser_id());

                                    UserModel userModel = response.body().getData();
                                    // If the insert or commit throws, finally cancels the open
                                    // transaction and closes the Realm. The exception then leaves
                                    // onResponse with no onNext or onError sent.
                                    try {
                                    realm.beginTransaction();
                                    realm.insertOrUpdate(userModel);
                                    realm.commitTransaction();
                                    } finally {
                                        if (realm.isInTransaction()) {
                                            realm.cancelTransaction();
                                        }
                                        realm.close();
                                    }
                                    // Emits the object from the response body; insertOrUpdate
                                    // leaves it unmanaged, so it stays readable after the Realm is
                                    // closed.
                                    subscriber.onNext(userModel);
                                } else {
                                    // For example, a 401 reply gives onError with "HTTP 401", and
                                    // nothing is stored locally.
                                    subscriber.onError(new RuntimeException("HTTP " + response.code()));
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseUserModel> call, Throwable t) {
                                subscriber.onError(t);
                            }
                        });
            }
        }).observeOn(Schedulers.newThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }


}
