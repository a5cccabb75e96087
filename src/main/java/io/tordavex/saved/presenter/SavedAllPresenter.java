/*
 * Loads the user's saved items through the API client off the main thread and pushes them into a
 * SavedAllContract.View. getAllSaved switches the spinner on, subscribes, and delivers both the
 * result and any error on the main thread. unsubscribe stops pending callbacks and belongs where
 * the view is torn down, so that callbacks do not reach it afterwards. Only one subscription is
 * tracked, so a second call to getAllSaved replaces the reference and unsubscribe reaches only the
 * latest request.
 */
package io.tordavex.saved.presenter;

import android.content.Context;
import android.util.Log;

import unnamed.ApiClient;
import io.tordavex.saved.model.SavedAllModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SavedAllPresenter {

    private static final String TAG=SavedAllPresenter.class.getSimpleName();

    private final Context context;
    private final SavedAllContract.View view;
    /**
     * Latest request only; null until getAllSaved first runs.
     */
    private Subscription subscription;


    public SavedAllPresenter(Context context, SavedAllContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void unsubscribe(){
        // The guard lets this run before any request has started, or more than once, without
        // effect.
        if (subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }


    /**
     * Turns the refresh spinner on; both callbacks below turn it off.
     */
    public void getAllSaved(String userId, String usc_id, String lng){

        //swipeRefresh status true
        view.swipeRefreshStatus(true);

        // Each call does its network work on a fresh thread, and observeOn moves both callbacks to
        // the main thread so they can touch the view.
        subscription= ApiClient.getApiClientInstance().getApiService()
                .getAllSaved(userId,usc_id,lng)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SavedAllModel>>() {
                    @Override
                    public void call(List<SavedAllModel> savedAllModels) {
                        // The spinner is cleared before the null check, so it stops even when the
                        // list is null.
                        view.swipeRefreshStatus(false);
                        // A null list is dropped silently, and errors are logged.
                        if(savedAllModels!=null){

                            Log.d(TAG, "call: "+savedAllModels.size());
                            view.addSavedItem(savedAllModels);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path also clears the spinner, so a failed request never leaves
                        // it spinning.
                        view.swipeRefreshStatus(false);

                        Log.d(TAG, "call: "+throwable.getMessage());

                    }
                });
    }

}
