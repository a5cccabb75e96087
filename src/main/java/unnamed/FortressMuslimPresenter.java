package unnamed;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dua screen's server calls: the favourite flag of a group (PUT) and, when the group is not
 * stored yet, the whole Fortress (GET fortressOfTheMuslim).
 */
public class FortressMuslimPresenter {
    private final FortressDetailsView view;
    private final Activity activity;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private boolean fetched;

    public FortressMuslimPresenter(FortressDetailsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Sends one group's favourite flag; the call is not kept in the disposable, and its outcome is
     * not passed to the view.
     */
    public void makeFavoriteFortressGroup(String groupId, boolean isFavorite) {
        ApiClientHolder.getApiClientInstance().getApiService().makeFavoriteFortressGroup(groupId, isFavorite)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                    }
                });
    }

    public void getFortressMuslimCagegoryFromTordavexServers() {
        // One download a screen: a group the server does not know stays empty instead of asking again.
        if (fetched) {
            view.showHideLoading(false);
            return;
        }
        // Set before the request, so a failed download also counts and is not retried on this
        // screen.
        fetched = true;
        view.showHideLoading(true);
        disposable.add(ApiClientHolder.getApiClientInstance().getApiService().getfortressMuslim()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(home -> {
                    // Save first so that setupRecyclerView can read the new groups from storage.
                    FortressMuslimRepository.saveHomeModel(home);
                    view.showHideLoading(false);
                    view.setupRecyclerView();
                }, throwable -> {
                    view.showHideLoading(false);
                    // A throwable without a message gives an empty string, never null.
                    view.showMessage(throwable.getMessage() != null ? throwable.getMessage() : "");
                }));
    }
}
