// Stand-in for RxLocation (com.patloew.rxlocation, reactive wrapper of Play services location):
// location().updates(request) hands on to Android's LocationManager: the last known fix first,
// then each new fix. Only the members the app calls.
package com.patloew.rxlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

public class RxLocation {

    private final Context context;

    public RxLocation(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FusedLocation location() {
        return new FusedLocation();
    }

    public class FusedLocation {

        /** The device's fixes, from every enabled provider, until disposed. */
        @SuppressLint("MissingPermission")
        public Observable<Location> updates(LocationRequest request) {
            return Observable.create(emitter -> {
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (lm == null) {
                    emitter.onComplete();
                    return;
                }
                Location best = null;
                for (String provider : lm.getProviders(true)) {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
                }
                // The last known fix is emitted first here, whereas RxLocation's updates() emits
                // only fixes that arrive from the fused provider after the request.
                if (best != null) emitter.onNext(best);
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        emitter.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                // Only the interval is used, with no minimum distance; the request's priority and
                // other settings are ignored.
                long interval = Math.max(0, request.getInterval());
                for (String provider : lm.getProviders(true)) {
                    lm.requestLocationUpdates(provider, interval, 0f, listener, Looper.getMainLooper());
                }
                emitter.setCancellable(() -> lm.removeUpdates(listener));
            });
        }
    }
}
