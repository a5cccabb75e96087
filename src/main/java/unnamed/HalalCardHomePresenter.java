/*
 * Loads the halal card groups from the server for HalalCardHomeView, with the request off the main
 * thread and the callbacks on it. The loading indicator is turned off in both the success and the
 * error path.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the halal card groups (GET halalCard) for the list.
 */
public class HalalCardHomePresenter {
    private final Activity activity;
    private final HalalCardHomeView view;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public HalalCardHomePresenter(Activity activity, HalalCardHomeView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getHalCardList() {
        view.showLoading(true);
        disposable.add(ApiClientHolder.getApiClientInstance().getApiService().getHalalCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groups -> {
                    view.showLoading(false);
                    // Copies into a List<Object> because the view's addItems takes generic rows.
                    List<Object> items = new ArrayList<>(groups);
                    view.addItems(items);
                }, throwable -> {
                    view.showLoading(false);
                    // A throwable without a message is shown as an empty string.
                    view.showMessage(throwable.getMessage() != null ? throwable.getMessage() : "");
                }));
    }

    public void unsubscribe() {
        // Disposes a running request so its callbacks never reach a gone view.
        disposable.clear();
    }
}
