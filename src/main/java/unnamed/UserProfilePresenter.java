/*
 * Fetches one user's shop profile per call on an I/O thread and hands it to the view on the main
 * thread, with the view's loading indicator around the request. Each request joins a
 * CompositeDisposable that unsubscribe clears, while subscribe does nothing.
 */
package unnamed;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ushop.userprofile.presenter.UserProfileContract;

/** Loads a user's shop profile (header, rating, items, bio) for the profile screen. */
public class UserProfilePresenter implements UserProfileContract.Presenter {

    private final Activity activity;
    private final UserProfileContract.View view;
    /**
     * clear disposes the running requests but leaves the container usable, so calls after
     * unsubscribe still work.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public UserProfilePresenter(Activity activity, UserProfileContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    public void subscribe() {
    }

    public void unsubscribe() {
        disposable.clear();
    }

    /** Offline: the screen shows its no-internet view and nothing is asked. */
    @Override
    public void getUserProfileDetails(String profileId, boolean showLoading) {
        if (!view.checkInternetConnection()) {
            return;
        }
        if (showLoading) {
            view.showLoading(true);
        }
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().getUserProfileDetails(profileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                    // showLoading(false) runs on both success and error, even when showLoading was
                    // false, so hiding an indicator that was never shown must be harmless. An
                    // error only hides the loading view and shows nothing else.
                    view.showLoading(false);
                    view.showUserProfile(details);
                }, error -> view.showLoading(false)));
    }
}
