/*
 * Drives the location screen's view. It fetches a country's city list, stores the chosen place as
 * the prayer-times location, and finds the newest last-known device position. The city fetch is
 * the only asynchronous step, and unsubscribe ends it so a late answer does not reach a view that
 * is gone.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;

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
        // The request runs on RxJava's io scheduler, and its results come back on the main thread,
        // where the view may be touched.
        disposable = ApiClient.getApiClientInstance().getApiService().getAlbanianCityListObservable(country)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    view.setLoadingIndicator(false);
                    // A null or empty list only hides the indicator; no dialog opens.
                    if (cities != null && !cities.isEmpty()) {
                        view.showDialogAlbanianCity(cities);
                    }
                }, e -> {
                    view.setLoadingIndicator(false);
                    // On error the indicator is hidden and the throwable's message goes to the
                    // view.
                    view.showMessage(e.getMessage());
                });
    }

    /** Stores the place as the prayer-times location (settings row "1" replaces the one before). */
    public void savePlaceData(String setingsId, String latitude, String longitude, String cityName) {
        saveAlbanianPlaceData(setingsId, latitude, longitude, cityName, false, null);
    }

    /** As savePlaceData, with the city id of a Balkan country's city list. */
    public void saveAlbanianPlaceData(String setingsId, String latitude, String longitude, String cityName,
                                      boolean albanianCountry, String albanianCityId) {
        // Clears the stored settings before adding, so the new row is not among those cleared.
        PrayersTimeSettingsData.deleteAllData();
        PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(
                setingsId, latitude, longitude, cityName, albanianCityId, albanianCountry, null));
    }

    /** "Locate me": the newest fix of the enabled providers, or the prompt to turn location on. */
    public void getLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            view.showEnableLocationDialog();
            return;
        }
        view.showLoading(true);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Picks the fix with the latest timestamp: a GPS fix at time 1000 loses to a
                // network fix at time 2000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission, getLastKnownLocation throws SecurityException and best
            // becomes null. locationProvided must cope with null, which it also gets when no
            // provider has a fix.
            best = null;
        }
        view.locationProvided(best);
    }

    public void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
