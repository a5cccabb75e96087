/*
 * Loads the Fortress home's categories for FortressHomeView. It uses what Realm already holds and
 * downloads the whole Fortress only when Realm holds none. A download is saved through
 * FortressMuslimRepository, then the categories are read back from Realm, so the view gets the
 * stored list sorted by id rather than the server's order. Requests are kept in a
 * CompositeDisposable that unsubscribe clears.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortressMuslimCategoryModel;

/**
 * The Fortress home's categories: from Realm, or from the server (GET fortressOfTheMuslim, then
 * stored) when Realm holds none or on "reload".
 */
public class FortressHomePresenter {
    private final FortressHomeView view;
    private final Activity activity;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public FortressHomePresenter(FortressHomeView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void getFortressMuslimCategory() {
        List<UFortressMuslimCategoryModel> stored = FortressMuslimRepository.getAllFortressMuslimCategories();
        // An empty table is the only case that starts a download here; calling the server method
        // directly refreshes even when categories are stored.
        if (stored.isEmpty()) {
            getFortressMuslimCagegoryFromTordavexServers();
        } else {
            HomeModel home = new HomeModel();
            home.setCategory_list(stored);
            view.addItems(home);
        }
    }

    public void getFortressMuslimCagegoryFromTordavexServers() {
        view.showHideLoading(true);
        disposable.add(ApiClientHolder.getApiClientInstance().getApiService().getfortressMuslim()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(home -> {
                    // Because of observeOn this runs on the main thread, so the Realm write
                    // happens there, before the read-back on the next lines.
                    FortressMuslimRepository.saveHomeModel(home);
                    view.showHideLoading(false);
                    HomeModel stored = new HomeModel();
                    stored.setCategory_list(FortressMuslimRepository.getAllFortressMuslimCategories());
                    view.addItems(stored);
                }, throwable -> {
                    view.showHideLoading(false);
                    // A throwable without a message is shown as an empty string.
                    view.showMessage(throwable.getMessage() != null ? throwable.getMessage() : "");
                }));
    }

    public void unsubscribe() {
        // clear disposes a running request so its callbacks never reach the view, and the
        // presenter can still start new requests afterwards.
        disposable.clear();
    }
}
