/*
 * Fetches the Kaaba live-stream URL and hands it to the view, showing a no-connection state when
 * offline or on request failure.
 */
package io.tordavex.ufeaturepad.ukaabalivestream.presenter;

import android.content.Context;

import io.tordavex.ummahcore.InternetConnectivityReceiver;

import unnamed.ApiClientHolder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KaabaLivestreamPresenter implements KaabaLivestreamContract.Presenter {
    public KaabaLivestreamContract.View view;
    public Context context;
    public CompositeDisposable disposable;

    public KaabaLivestreamPresenter(Context context, KaabaLivestreamContract.View view) {
        this.context = context;
        this.view = view;
        disposable = new CompositeDisposable();
    }


    /**
     * Checks connectivity first so no request is made offline; otherwise it hides the
     * no-connection state and requests the URL on the IO scheduler, delivering on the main thread.
     * A null URL does nothing, and any error shows the no-connection state.
     */
    public void loadUrl() {

        //Detect if connection is available
        if (!InternetConnectivityReceiver.isConnected(context)) {
            view.showNoInternetConnection(true);
            return;
        }
        view.showNoInternetConnection(false);

        disposable.add(ApiClientHolder.getApiClientInstance().getApiService().getKaabaLive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kaabaResponse -> {

                    if (kaabaResponse.getVideoLiveUrl() != null)
                        view.playKaabaLive(kaabaResponse.getVideoLiveUrl());

                }, throwable ->
                        view.showNoInternetConnection(true))
        );
    }

    /**
     * Clearing drops in-flight requests so no result reaches the view afterwards, and leaves the
     * container usable for later loadUrl calls.
     */
    public void unsubscribe() {
        disposable.clear();
    }


}
