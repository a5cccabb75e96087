package unnamed;

import android.content.Context;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

/**
 * One-time process set-up that other parts rely on: the date library follows the device's time
 * zone. initialize() makes sure it has run (it is cheap to call again).
 */
public class AppInitializer {

    private static boolean initialized;

    public static synchronized void init(Context context) {
        // Reads the device zone once. A later zone change is picked up only if init runs again.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        initialized = true;
    }

    /**
     * Runs init only when nothing has run it yet.
     */
    public static synchronized void initialize() {
        if (!initialized) {
            init(null);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
