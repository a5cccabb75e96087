// Stand-in for RxLocation (com.patloew.rxlocation, which wraps Play services' fused location; not
// served here). location().updates(request) hands on to Android's LocationManager: it emits the
// last known fix, then every update of the enabled providers, until disposed. Only the members
// the app calls.
package com.patloew.rxlocation;

import android.content.Context;

public class RxLocation {

    private final FusedLocation location;

    public RxLocation(Context context) {
        this.location = new FusedLocation(context.getApplicationContext());
    }

    public FusedLocation location() {
        return location;
    }
}
