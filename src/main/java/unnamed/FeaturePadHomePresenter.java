package unnamed;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the feature pad's background (GET featurePad/image) and the user's item states
 * (GET FeaturePad/preference) and hands them to the feature pad. Failures leave the screen as it
 * is (default background, stored or built-in apps).
 */
public class FeaturePadHomePresenter {

    private final Activity activity;
    private final FeaturePadHomeView view;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public FeaturePadHomePresenter(Activity activity, FeaturePadHomeView view) {
        this.activity = activity;
        this.view = view;
    }

    public void getFeaturePadBackground() {
        disposable.add(ApiClientHolder.getApiClientInstance().getApiService().getfeaturePadBackground()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(background -> {
                    // A reply without an image URL is ignored, as are errors, so the default
                    // background stays.
                    if (background != null && background.getImage_url() != null) {
                        view.updateBackground(background);
                    }
                }, throwable -> {
                }));
    }

    public void getFeaturepadItems() {
        disposable.add(ApiClient.getApiClientInstance().getApiService().getFeaturePadItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onFeaturepadItemsLoad, throwable -> {
                }));
    }

    public void unsubscribe() {
        // clear() drops pending calls and their callbacks but, unlike dispose(), lets the
        // presenter subscribe again.
        disposable.clear();
    }
}
