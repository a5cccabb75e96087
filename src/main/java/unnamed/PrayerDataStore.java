package unnamed;

import android.content.Context;

import java.util.Calendar;


/**
 * Today's day/night state for the qibla screen: day between sunrise and maghrib (06:00-18:00
 * here: the stored prayer times are not read yet).
 */
public final class PrayerDataStore {
    private static PrayerDataStore instance;

    private PrayerDataStore() {
    }

    public static synchronized PrayerDataStore getInstance(Context context) {
        if (instance == null) instance = new PrayerDataStore();
        return instance;
    }

    public boolean isDay() {
        Calendar now = Calendar.getInstance();
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int sunrise = toMinutes("06:00", 360);
        int maghrib = toMinutes("18:00", 1080);
        return minutes >= sunrise && minutes < maghrib;
    }

    /** "05:42" or "05:42 (CET)" to minutes after midnight. */
    static int toMinutes(String time, int fallback) {
        if (time == null) return fallback;
        try {
            String t = time.trim();
            int colon = t.indexOf(':');
            int h = Integer.parseInt(t.substring(0, colon));
            int m = Integer.parseInt(t.substring(colon + 1, colon + 3));
            return h * 60 + m;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
