/*
 * Callbacks fired by ULocation, PositionListener and ULocationHelper during location tracking.
 */
package io.tordavex.ulocation;

import android.location.Location;

public interface ULocationListener {
    void onPositionChanged();

    void startLocatingDevice();

    void onLocationUpdate(Location location);

    void locationOn();

    void locationOf();
}
