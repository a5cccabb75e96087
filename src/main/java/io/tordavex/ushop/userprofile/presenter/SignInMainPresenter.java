/*
 * Sends sign-in user data to the server and stores the returned user locally. saveUserOnLocalDB
 * wraps a callback-style Retrofit call in an Observable. A successful response saves the user to
 * the session and emits it, a network failure errors the stream, and a non-2xx response calls
 * loginSuccessful(false) on the view. Nothing is sent until the caller subscribes.
 */
package io.tordavex.ushop.userprofile.presenter;

import android.content.Context;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.UserResponse;
import unnamed.UserSession;

public class SignInMainPresenter implements SignInMainContract.Presenter {
    public static final String TAG = SignInMainPresenter.class.getSimpleName();

    public final Context context;
    public final SignInMainContract.View view;
    public CompositeDisposable mCompositeDisposable;

    public SignInMainPresenter(Context context, SignInMainContract.View view) {
        this.context = context;
        this.view = view;
        mCompositeDisposable = new CompositeDisposable();

    }

    public void subscribe() {

    }

    /**
     * saveUserOnLocalDB does not add anything to this composite, so clearing it does not cancel a
     * sign-in call; whoever subscribes has to dispose it.
     */
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public Observable<UserModel> saveUserOnLocalDB(final Map<String, String> user) {
        // The call is enqueued inside create, so every subscription sends a new request. The
        // emitter never calls onComplete, and on a non-2xx response nothing is emitted at all.
        // Subscribers must therefore rely on onNext or onError alone.
        return Observable.<UserModel>create(emitter -> ApiClient.getApiClientInstance().getApiService().registerUpdateUser(user)
                .enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        if (response.isSuccessful()) {
                            // The user is saved to the session before it is emitted, so
                            // subscribers can already read it from there.
                            UserSession.getInstance(context).saveUserOnRealm(response.body().getData());
                            emitter.onNext(response.body().getData());

                        } else {
                            view.loginSuccessful(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        emitter.onError(t);
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
