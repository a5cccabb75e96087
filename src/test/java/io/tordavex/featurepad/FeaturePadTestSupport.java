package io.tordavex.featurepad;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.tordavex.backend.BackendServer;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.AppContext;

/** Starts the backend stand-in and the app's singletons the way the Application would. */
final class FeaturePadTestSupport {
    private FeaturePadTestSupport() {
    }

    static BackendServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ButterKnife's click debouncer keeps one static flag that a test ending right after a
        // click can leave off: each test starts with clicks on.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        Realm.init(app);
        AppContext.getInstance(app, null, null, null);
        BackendServer server = new BackendServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (server answers arrive on Rx io threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Location on (network and GPS), permission granted, and a last fix at the given place. */
    static void deviceAt(double lat, double lng) {
        deviceAt(RuntimeEnvironment.getApplication(), lat, lng);
    }

    /** The same for a context with its own LocationManager (an activity). */
    static void deviceAt(Context context, double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        // Robolectric knows only GPS and passive until a provider is described.
        shadowOf(lm).setProviderProperties(LocationManager.NETWORK_PROVIDER,
                (org.robolectric.shadows.ShadowLocationManager.ProviderProperties) null);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, l);
    }

    /** Location switched off on the device. */
    static void locationOff() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setLocationEnabled(false);
    }
}
