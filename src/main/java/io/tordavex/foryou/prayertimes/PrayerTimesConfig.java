/*
 * Reads three prayer-time settings from the app's shared preferences as strings: the time
 * convention, the asr calculation choice and the high-latitude adjustment. Each has a fixed
 * default for when it is unset. A lazily created shared instance keeps the Context it was built
 * with, and each getter fetches the preferences instance again on every call.
 */
package io.tordavex.foryou.prayertimes;

import android.content.Context;

import io.tordavex.util.sharedpreferences.AppSharedPref;

/**
 * Holds the prayer times configuration the user has set in the preferences
 */

public class PrayerTimesConfig {


    private Context context;
    public static PrayerTimesConfig prayerTimesConfig;


    public PrayerTimesConfig(Context context) {
        this.context = context;
    }

    /**
     * This is not synchronized. The Context from the first call is kept for the life of the
     * process, and contexts passed on later calls are ignored.
     */
    public static PrayerTimesConfig getPrayerTimesConfigInstance(Context context) {
        if (prayerTimesConfig == null) {
            prayerTimesConfig = new PrayerTimesConfig(context);
        }
        return prayerTimesConfig;

    }


    public String getTimeConvetions() {

        AppSharedPref appSharedPref = AppSharedPref.getAppSharedPrefInstance(context);
        // Values come back as the stored strings, so callers parse them. The defaults are strings
        // too ("3", "0", "3"), not numbers.
        String timeConventions = appSharedPref.getString("pref_prayer_time_conventions_key", "3");
        return timeConventions;

    }

    public String getSchoolMethod() {
        AppSharedPref appSharedPref = AppSharedPref.getAppSharedPrefInstance(context);
        String timeConventions = appSharedPref.getString("pref_asr_calculation_key", "0");
        return timeConventions;

    }

    public String getLatitudeAdjustment() {
        AppSharedPref appSharedPref = AppSharedPref.getAppSharedPrefInstance(context);
        String timeConventions = appSharedPref.getString("pref_high_latitude_adjustment_key", "3");
        return timeConventions;
    }


}
