/*
 * Receives platform location callbacks and forwards each new fix into a ULocation. It stores the
 * fix, caches it, then notifies that object's listener if one is set. The status and provider
 * callbacks only log.
 */
package io.tordavex.ulocation;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

/**
 * The uLocation field must be assigned before this listener is registered, otherwise the first fix
 * throws a NullPointerException.
 */
class PositionListener implements LocationListener {
    ULocation uLocation;

    @Override
    public void onLocationChanged(Location location) {
        uLocation.mPosition = location;
        uLocation.cachePosition();
        // The listener is optional here, so a fix is still stored and cached when nobody listens.
        if (uLocation.mListener != null) {
            uLocation.mListener.onPositionChanged();
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        Log.d(ULocation.TAG, "onStatusChanged: ");
    }

    @Override
    public void onProviderEnabled(String s) {
        Log.d(ULocation.TAG, "onProviderEnabled: ");
    }

    @Override
    public void onProviderDisabled(String s) {
        Log.d(ULocation.TAG, "onProviderDisabled: ");

    }
}
