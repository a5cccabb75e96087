package unnamed;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the cities of a Balkan country from the app's server for the city picker (port of the
 * old LocationPresenter).
 */
public class LocationPresenter {

    private final Context context;
    private final LocationView view;
    private Disposable disposable;

    public LocationPresenter(Context context, LocationView view) {
        this.context = context;
        this.view = view;
    }

    public void getCityFromAlbanianContry(String country) {
        view.setLoadingIndicator(true);
        disposable = ApiClient.getApiClientInstance().getApiService().getAlbanianCityListObservable(country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    view.setLoadingIndicator(false);
                    if (cities != null && !cities.isEmpty()) {
                        view.showDialogAlbanianCity(cities);
                    }
                }, e -> {
                    view.setLoadingIndicator(false);
                    view.showMessage(e.getMessage());
                });
    }

    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
