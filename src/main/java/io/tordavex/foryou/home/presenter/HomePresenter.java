/*
 * Turns a Retrofit configuration request into an RxJava Observable. Each subscription enqueues one
 * asynchronous call with the given parameters. When the response carries a body with data, that
 * data is emitted as the single item, and the stream then completes whether or not anything was
 * emitted. The constructor only stores the context and view it is given.
 */
package io.tordavex.foryou.home.presenter;

import android.content.Context;

import io.tordavex.foryou.home.ConfigurationModel;
import io.tordavex.ummahcore.model.MainConfigurationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ConfigurationResponse;

public class HomePresenter {

    private String TAG = HomePresenter.class.getSimpleName();
    private final Context context;
    private final HomeContract.View view;

    public HomePresenter(Context context, HomeContract.View view) {
        this.context = context;
        this.view = view;
    }


    /**
     * The returned stream never signals an error: a failed request completes without an item
     * (RxJava 2 takes no null item), so callers keep their state.
     */
    public Observable<MainConfigurationModel> getMainConfiguration(ConfigurationModel parametrat) {
        // Nothing is sent until something subscribes, and each subscriber triggers its own
        // separate request.
        return Observable.create(new ObservableOnSubscribe<MainConfigurationModel>() {
            @Override
            public void subscribe(ObservableEmitter<MainConfigurationModel> subscriber) {
                ApiClient.getApiClientInstance().getApiService().getMainConfiguration(parametrat).enqueue(new Callback<ConfigurationResponse>() {
                    @Override
                    public void onResponse(Call<ConfigurationResponse> call, Response<ConfigurationResponse> response) {
                        // Retrofit leaves the body null for a non-2xx status, so an HTTP error and
                        // a body without data both end with zero items.
                        if (response.body() != null && response.body().getData() != null) {
                            subscriber.onNext(response.body().getData());
                        }
                        subscriber.onComplete();
                    }

                    @Override
                    public void onFailure(Call<ConfigurationResponse> call, Throwable e) {
                        // Swallows the error and emits nothing in its place.
                        subscriber.onComplete();
                    }
                });
            }
        });
    }


}
