package unnamed;

import android.view.View;

import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

/**
 * The Ramadan day page's presenter: the day's prayer times, the view counter, "I'm fasting" and the
 * screenshot to share.
 */
public interface RamadanPresenter {
    /**
     * All three arguments must be decimal strings, and month runs 1 to 12.
     */
    PrayerTimesData getPrayerTimesForSelectedDate(String year, String month, String dayOfMonth);

    void countView(String userId, int ramadanId);

    void ramadanEngage(String userId, int ramadanId);

    /**
     * Returns nothing; the finished intent arrives through RamadanView.shareItem.
     */
    void getShareIntent(View view, int dayOfRamadan);
}
