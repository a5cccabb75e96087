package unnamed;

import java.util.Locale;

/**
 * Formats a place's distance in metres for the lists: "850 m" under a kilometre, else "1.2 km".
 */
public final class DistanceFormatter {
    private DistanceFormatter() {
    }

    public static String formatDist(double meters) {
        if (meters < 0) {
            return "";
        }
        // The switch tests the raw value, so 999.6 m rounds to "1000 m".
        if (meters < 1000) {
            return String.format(Locale.ENGLISH, "%d m", Math.round(meters));
        }
        // Locale.ENGLISH keeps the decimal point, so 1234 m gives "1.2 km" on every device.
        return String.format(Locale.ENGLISH, "%.1f km", meters / 1000.0);
    }
}
