package io.tordavex.home.presenter;

import android.content.Context;

import io.tordavex.api.ApiClient;
import io.tordavex.foryou.model.MainConfigurationResult;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class HomePresenter {

    private String TAG = HomePresenter.class.getSimpleName();
    private final Context context;
    private final HomeContract.View view;

    public HomePresenter(Context context, HomeContract.View view) {
        this.context = context;
        this.view = view;
    }


    /**
     * The returned stream never signals an error: a failed request is delivered as a single null
     * item with no completion, so callers must check for null.
     */
    public Observable<MainConfigurationResult> getMainConfiguration(Map<String, String> parametrat) {
        return Observable.create(new Observable.OnSubscribe<MainConfigurationResult>() {
            @Override
            public void call(Subscriber<? super MainConfigurationResult> subscriber) {
                // The API call starts on each subscription, so every subscriber triggers its own
                // request.
                ApiClient.getApiClientInstance().getApiService().getMainConfiguration(parametrat).subscribe(new Subscriber<MainConfigurationResult>() {
                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Swallows the error and emits null in its place.
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onNext(MainConfigurationResult mainConfigurationResult) {
                        subscriber.onNext(mainConfigurationResult);
                    }
                });
            }
        });
    }


}
