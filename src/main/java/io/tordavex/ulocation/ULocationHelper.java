/*
 * Streams high-accuracy location updates through RxLocation to a ULocationListener. getLocation
 * announces the start, then subscribes. Each fix is stored in the static current_location and
 * passed to the listener. The subscription lives in a CompositeDisposable until
 * stopSearchingForLocation clears it. getCurrentLocation exposes the last fix to any caller.
 */
package io.tordavex.ulocation;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;

import io.reactivex.disposables.CompositeDisposable;

public class ULocationHelper {

    private static final String TAG = "ULocationHelper";
    private final ULocationListener uLocationListener;
    RxLocation rxLocation;
    private final Context context;

    /**
     * Static and shared by all helpers; it stays null until the first update arrives.
     */
    public static Location current_location;

    LocationRequest locationRequest;
    CompositeDisposable disposable = new CompositeDisposable();

    /** A helper that is only stopped (it reports to no listener). */
    public ULocationHelper(Context context) {
        // With a null listener, getLocation would throw on its first line, so this form suits only
        // calls to stopSearchingForLocation.
        this(null, context);
    }

    public ULocationHelper(ULocationListener uLocationListener, Context context) {
        this.uLocationListener = uLocationListener;
        this.context = context;
        rxLocation = new RxLocation(context);
        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


    }

    /**
     * clear disposes every active subscription but keeps the container usable, so getLocation can
     * be called again afterwards.
     */
    public void stopSearchingForLocation() {
        disposable.clear();
        Log.d(TAG, "stopSearchingForLocation: ");
    }

    /**
     * Each call adds another subscription, so calling it twice without stopping delivers every fix
     * twice; stream errors are only logged.
     */
    public void getLocation() {
        uLocationListener.startLocatingDevice();
       disposable.add( rxLocation.location().updates(locationRequest)
                .subscribe(location -> {
                    current_location = location;
                    uLocationListener.onLocationUpdate(location);
                }, throwable -> Log.e(TAG, "getLocation: location updates failed", throwable))
        );
    }

    public static Location getCurrentLocation(){
        return current_location;
    }


    /**
     * Treats an exact zero in either coordinate as no data, so (0.0, 20.5) returns false; a null
     * location throws.
     */
    public static boolean hasLocationData(Location location ) {
        return location.getLatitude() != 0 && location.getLongitude() != 0;
    }
}
