package io.tordavex.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import io.realm.Realm;
import io.tordavex.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppContext;

/** What the home tests share: the app's start-up pieces, the backend stand-in, waiting for the server. */
final class HomeTestSupport {

    /**
     * This class holds only static helpers.
     */
    private HomeTestSupport() {
    }

    /** Does what the Application does for these screens and points the app at a fresh backend stand-in. */
    static BackendServer startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ButterKnife's click debouncer keeps one static flag that a test ending right after a
        // click can leave off: each test starts with clicks on.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // A device always has an ANDROID_ID; Robolectric's has none until set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "test-device-1");
        // Realm must be initialised before any test calls Realm.getDefaultInstance.
        Realm.init(app);
        AppContext.getInstance(app, null, null, null);
        // Port 0 takes a free port, so the base URL is only known after start.
        BackendServer server = new BackendServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (server answers arrive on other threads). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten-second deadline, polling every 20 ms (about 500 tries).
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // The looper is idled before each check, so main-thread callbacks from server answers
            // have run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
