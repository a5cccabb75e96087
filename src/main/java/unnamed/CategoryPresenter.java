/*
 * Wraps a single server call. getCategory shows loading, requests the categories on the io
 * scheduler and, on the main thread, hides loading and gives the list to the view. Subscriptions
 * are kept so unsubscribe can drop a pending result.
 */
package unnamed;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/** Loads the shop's categories for the category picker. */
public class CategoryPresenter {

    private final Activity activity;
    private final CategoryView view;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public CategoryPresenter(Activity activity, CategoryView view) {
        this.activity = activity;
        this.view = view;
    }

    /** addAllSubCategoriesItem: the server adds an "all" entry to each category's sub-categories. */
    public void getCategory(boolean addAllSubCategoriesItem) {
        view.showHideLoading(true);
        // The flag is passed straight to the server query, so the same call serves pickers with
        // and without the "all" entry.
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().getCategory(addAllSubCategoriesItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categories -> {
                    view.showHideLoading(false);
                    view.addItems(categories);
                }, error -> view.showHideLoading(false)));
    }

    public void unsubscribe() {
        // clear() disposes pending work but leaves the container usable, so getCategory can run
        // again afterwards.
        disposable.clear();
    }
}
