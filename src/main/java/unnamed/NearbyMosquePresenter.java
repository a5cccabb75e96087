/*
 * Drives the nearby list screen in two steps: getCurrentLocation picks the newest last-known fix
 * and hands it to the view, and getNearbyMosques or getHalalPlaces then loads the places around a
 * given position. Results arrive on the main thread sorted nearest first, while failures and a
 * missing position end in the empty state. All requests share one CompositeDisposable, so
 * unsubscribe cuts off every pending result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.pm.PackageManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds the device's position (Android's location providers) and asks the server for the mosques
 * or halal places near it (GET featurePad/nearByPlaces), nearest first. With location off it asks
 * to turn it on and shows the empty state.
 */
public class NearbyMosquePresenter {

    public static final String TYPE_MOSQUE = "mosque";
    public static final String TYPE_HALAL_PLACE = "halal_place";

    private final Activity activity;
    private final NearbyMosquesView view;
    private final NearMode nearMode;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public NearbyMosquePresenter(Activity activity, NearbyMosquesView view, NearMode nearMode) {
        this.activity = activity;
        this.view = view;
        this.nearMode = nearMode;
    }

    public void getCurrentLocation() {
        LocationManager lm = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager counts as location being off.
        boolean enabled = lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!enabled) {
            view.displayLocationSettingsRequest(activity);
            view.showEmptyScreen(true);
            return;
        }
        Location best = null;
        // Either fine or coarse permission is enough; with neither, the loop is skipped and the
        // screen goes empty below.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                // Keeps the most recent fix across enabled providers: a GPS fix at time 1000 and a
                // network fix at 2000 yield the network fix.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            view.showEmptyScreen(true);
            return;
        }
        view.showEmptyScreen(false);
        view.currentLocation(best);
    }

    public void getNearbyMosques(Location location) {
        load(location, TYPE_MOSQUE);
    }

    public void getHalalPlaces(Location location) {
        load(location, TYPE_HALAL_PLACE);
    }

    private void load(Location location, String type) {
        disposable.add(ApiClientHolder.getApiClientInstance().getApiService()
                .getNearByPlaces(location.getLatitude(), location.getLongitude(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Sorting also sets each place's distance from this same position, which the
                    // cards then show.
                    response.sortByDistanceFrom(location.getLatitude(), location.getLongitude());
                    view.loadMosqueList(response, location);
                }, throwable -> {
                    // A throwable without a message yields an empty string, so the view always
                    // gets non-null text.
                    view.showMessage(throwable.getMessage() != null ? throwable.getMessage() : "");
                    view.showEmptyScreen(true);
                }));
    }

    public void unsubscribe() {
        // clear, unlike dispose, leaves the container usable, so loads can start again afterwards.
        disposable.clear();
    }
}
