// Stand-in for RxLocation's FusedLocation (see RxLocation.java): location updates from Android's
// LocationManager.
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

public class FusedLocation {

    private final Context context;

    FusedLocation(Context context) {
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    public Observable<Location> updates(LocationRequest request) {
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                emitter.onComplete();
                return;
            }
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
            try {
                for (String provider : manager.getProviders(true)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        emitter.onNext(last);
                        break;
                    }
                }
                for (String provider : manager.getProviders(true)) {
                    manager.requestLocationUpdates(provider, Math.max(0, request.getInterval()), 0f, listener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                emitter.onError(e);
                return;
            }
            emitter.setCancellable(() -> manager.removeUpdates(listener));
        });
    }
}
