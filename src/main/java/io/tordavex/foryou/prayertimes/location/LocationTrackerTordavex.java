/*
 * Collects a broadcast action and location options through chained setters, then startF starts a
 * location service at once if both location permissions are held, or asks the fragment for them.
 * The caller must pass the fragment's permission result to onRequestPermission, which starts the
 * service only when every requested permission was granted. The settings reach the service through
 * shared preferences written just before the start, not through the Intent, which carries no
 * extras.
 */
package io.tordavex.foryou.prayertimes.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.location.LocationServiceTordavex;
import io.tordavex.util.sharedpreferences.AppSharedPref;

/**
 * Starts LocationServiceTordavex once the location permissions are granted (asking through the
 * fragment, request code 99, otherwise). The service reads the action, interval and providers set
 * here from the shared preferences and posts each fix as an Intent with that action on the event bus.
 */
public class LocationTrackerTordavex {

    private static final int PERMISSION_REQUEST_CODE = 99;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final String action;
    /**
     * Defaults are a 10 s interval, GPS on and network off, unless a setter changes them before
     * startF.
     */
    private long interval = 10000L;
    private boolean gps = true;
    private boolean netWork = false;
    /**
     * Set by startF; onRequestPermission uses it through startService, so startF must be called
     * first on the same instance.
     */
    private Context context;

    public LocationTrackerTordavex(String action) {
        this.action = action;
    }

    public LocationTrackerTordavex setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationTrackerTordavex setGps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public LocationTrackerTordavex setNetWork(boolean netWork) {
        this.netWork = netWork;
        return this;
    }

    public LocationTrackerTordavex startF(Activity activity, Fragment fragment, Context context) {
        this.context = context;
        boolean granted = true;
        for (String permission : PERMISSIONS) {
            // AND over both permissions: one missing permission makes granted false and sends the
            // request instead.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            startService();
        } else {
            fragment.requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
        return this;
    }

    public void onRequestPermission(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, as are empty results, which Android
        // delivers when the request is cancelled.
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startService();
    }

    private void startService() {
        AppSharedPref preferences = new AppSharedPref(context);
        // Written before the service starts so it can read them; each start overwrites the values
        // left by any earlier tracker.
        preferences.putString("ACTION", action);
        preferences.putLong("INTERVAL", interval);
        preferences.putBoolean("GPS", gps);
        preferences.putBoolean("NETWORK", netWork);
        context.startService(new Intent(context, LocationServiceTordavex.class));
    }
}
