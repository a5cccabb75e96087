/*
 * Runs as a started service that tracks the device position through the Google Play services fused
 * location provider and publishes each fix as an Intent on the default EventBus. onStartCommand
 * loads its settings from shared preferences, then discards any existing client and builds and
 * connects a fresh one. onConnected seeds the current location from the last known fix and starts
 * periodic updates. Each update is reverse-geocoded to a city and country before it is posted, and
 * onDestroy stops updates and disconnects.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.location;

import android.app.Service;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import io.tordavex.util.sharedpreferences.AppSharedPref;

import org.greenrobot.eventbus.EventBus;

public class LocationServiceTordavex extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public static final String TAG = LocationServiceTordavex.class.getSimpleName();
    public String actionReceiver;
    public AppSharedPref appPreferences;
    /**
     * Null until the first start command loads it, which is how onStartCommand tells an unloaded
     * setting apart.
     */
    public Boolean gps;
    /**
     * Milliseconds between updates, 10000 by default; zero or less means not yet loaded.
     */
    public long interval;
    public Location mCurrentLocation;
    public GoogleApiClient mGoogleApiClient;
    public LocationRequest mLocationRequest;
    public Boolean netWork;

    public synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                .addApi(LocationServices.API)
                .build();
        // The request reads gps and interval, so this must run only after onStartCommand has
        // filled them; a null gps would fail on unboxing.
        createLocationRequest();
    }

    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(interval);
        mLocationRequest.setFastestInterval(interval);
        // When both flags are false no priority is set and the request keeps its default.
        if (gps) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } else if (netWork) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not yet implemented
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onConnected(Bundle bundle) throws SecurityException {
        if (mGoogleApiClient.isConnected()) {
            if (mCurrentLocation == null) {
                // A seeded fix is not posted here; subscribers hear nothing until the first update
                // arrives through onLocationChanged.
                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }
            startLocationUpdates();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        String attempts = "Connection failed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // The same client reconnects, and onConnected then restarts the updates.
        mGoogleApiClient.connect();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onStartCommand, so the preferences exist when the settings are
        // read.
        appPreferences = new AppSharedPref(getBaseContext());
    }

    @Override
    public void onDestroy() {
        // The null check covers a service destroyed before any start command built a client.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
            mGoogleApiClient.disconnect();
        }

        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        mCurrentLocation = location;
        updateService();
    }

    public final void updateService() {
        if (mCurrentLocation != null) {
            sendLocationBroadcast(mCurrentLocation);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int paramInt1, int paramInt2) {

        // Each setting is read only once per service instance. For example, if INTERVAL is 5000 at
        // the first start and is changed to 20000 later, a second start command still uses 5000
        // until the service is recreated.
        if (actionReceiver == null) {
            actionReceiver = appPreferences.getString("ACTION", "LOCATION.ACTION");
        }

        if (interval <= 0) {
            interval = appPreferences.getLong("INTERVAL", 10000L);
        }

        if (gps == null) {
            gps = appPreferences.getBoolean("GPS", true);
        }

        if (netWork == null) {
            netWork = appPreferences.getBoolean("NETWORK", false);
        }

        // The old client is torn down so repeated start commands do not leave two clients both
        // delivering updates.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                stopLocationUpdates();
            }
            mGoogleApiClient.disconnect();
        }

        buildGoogleApiClient();
        mGoogleApiClient.connect();

        // START_STICKY asks the system to recreate the service after killing it, possibly with a
        // null intent, which this method never reads.
        return Service.START_STICKY;
    }

    public final void sendLocationBroadcast(Location mlocation) {
        String locality = "";
        String country = "";
        // The coordinates are built before geocoding, so they are sent even when the city and
        // country lookup yields nothing.
        LatLng mLatLng = new LatLng(mlocation.getLatitude(), mlocation.getLongitude());

        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // Only one result is requested, and only that first address is used.
                addresses = geocoder.getFromLocation(mlocation.getLatitude(), mlocation.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses.size() > 0) {
                // Address fields can be null when unknown, so the extras may carry null rather
                // than an empty string.
                locality = addresses.get(0).getLocality();
                country = addresses.get(0).getCountryName();

            } else {
                locality = "";
            }
        } catch (Exception e) {
            // Any exception in this block, including a failed lookup, leaves locality and country
            // at their empty defaults, and the event is still posted.
            String message = e.getMessage();
        }

        Intent intent = new Intent();
        intent.setAction(actionReceiver);
        intent.putExtra("LOCATION_COUNTRY_KEY", country);
        intent.putExtra("LOCATION_CITY_KEY", locality);
        intent.putExtra("LOCATION_LATLNG_KEY", mLatLng);
        // Subscribers receive the Intent object through EventBus rather than as a system broadcast
        // and must check its action themselves.
        EventBus.getDefault().post(intent);
    }

    public void startLocationUpdates() {
        try {
            // Without location permission the SecurityException is swallowed, so no updates arrive
            // and no error is raised.
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        } catch (SecurityException e) {
        }
    }

    public void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this);
    }

}
