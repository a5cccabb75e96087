/*
 * Fetches the user's saved collections through the API client on a background thread and hands
 * them to a SavedCollectionContract.View on the main thread. getCollection switches the spinner on
 * first, and each outcome switches it off. unsubscribe stops pending callbacks and belongs where
 * the view is torn down. Only the most recent subscription is stored, so calling getCollection
 * again replaces the earlier reference.
 */
package io.tordavex.saved.presenter;

import android.content.Context;
import android.util.Log;

import unnamed.ApiClient;
import io.tordavex.saved.model.SavedCollectionModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SavedCollectionPresenter {


    private static final String TAG=SavedCollectionPresenter.class.getSimpleName();

    private final Context context;
    private final SavedCollectionContract.View view;
    /**
     * Holds only the latest request; it stays null until getCollection first runs.
     */
    private Subscription subscription;


    public SavedCollectionPresenter(Context context, SavedCollectionContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void unsubscribe(){
        // The null and state checks make this a no-op when nothing has started or when the
        // subscription is already stopped.
        if (subscription!=null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }


    /**
     * Shows the refresh spinner first; both the success and error callbacks clear it.
     */
    public void getCollection(String userId, String lng){

        //swipeRefresh status true
        view.swipeRefreshStatus(true);

        // The request runs on a new thread, and observeOn moves the callbacks back to the main
        // thread so the view can be updated from them.
        subscription= ApiClient.getApiClientInstance().getApiService()
                .getAllSavedCollection(userId,lng)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SavedCollectionModel>>() {
                    @Override
                    public void call(List<SavedCollectionModel> savedAllModels) {
                        // The spinner is cleared before the null check, so a null result still
                        // stops it.
                        view.swipeRefreshStatus(false);
                        // No items reach the view on a null list; errors below are logged.
                        if(savedAllModels!=null){

                            Log.d(TAG, "call: "+savedAllModels.size());
                            view.addSavedItem(savedAllModels);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // The error is only logged; the view receives no items and only sees the
                        // spinner stop.
                        Log.d(TAG, "call: "+throwable.getMessage());
                        view.swipeRefreshStatus(false);

                    }
                });
    }

}
