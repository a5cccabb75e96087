// Stand-in for Play services (play-services-base/-location, not served here): the location-settings
// check answers from Android's LocationManager and resolves by opening the system location settings.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return new LocationSettingsStates(status.isSuccess());
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
