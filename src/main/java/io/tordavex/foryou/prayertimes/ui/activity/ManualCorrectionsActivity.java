/*
 * Lets the user pick a per-prayer correction for each of five prayers from list preferences, and
 * keeps the alarms in step with that choice. The activity sets up its toolbar and a locale-wrapped
 * context, then places a preference fragment in its container. The fragment loads the list
 * preferences from XML and shows each stored value as its summary. On each change it stores the
 * new value in AppSharedPref, updates the summary, and passes a prayer-specific number to
 * PrayerTimesAlarmHelper's cancel call and then its set call.
 */
package io.tordavex.foryou.prayertimes.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.widget.Toolbar;

import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.foryou.prayertimes.prayerlocalnotification.PrayerTimesAlarmHelper;
import io.tordavex.util.LocaleHelper;
import io.tordavex.util.sharedpreferences.AppSharedPref;

/**
 * Screen that hosts the manual-corrections preference fragment under a toolbar.
 */
public class ManualCorrectionsActivity extends BaseActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_corrections);

        // Toolbar Setup
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        blackArrowBack();
        whiteNotificationStatusBar(toolbar);

        // Uses replace rather than add, so the container holds only one preferences fragment.
        getFragmentManager().beginTransaction()
                .replace(R.id.container_settings_manual_corrections, new MyPreferenceFragment())
                .commit();

    }

    /**
     * Wraps the incoming context through LocaleHelper before handing it to the superclass, so
     * resources for this screen resolve against that returned context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }


    /**
     * Static nested class, so the fragment holds no reference to an outer activity instance.
     */
    public static class MyPreferenceFragment extends PreferenceFragment {
        /**
         * One field per prayer, filled in onCreate and read again inside the change listeners to
         * update each summary.
         */
        ListPreference listPreference_fajr;
        ListPreference listPreference_dhuhr;
        ListPreference listPreference_asr;
        ListPreference listPreference_maghrib;
        ListPreference listPreference_ishaa;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.manual_corrections1);
            setHasOptionsMenu(true);

            // Each key must name a ListPreference in manual_corrections1. A missing key makes
            // findPreference return null and the setSummary calls below fail, and a different
            // preference type fails the cast.
            listPreference_fajr = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.key_auto_corect_fajr));
            listPreference_dhuhr = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.key_auto_corect_dhuhr));
            listPreference_asr = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.key_auto_corect_asr));
            listPreference_maghrib = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.key_auto_corect_maghrib));
            listPreference_ishaa = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.key_auto_corect_ishaa));

            // Summaries come from AppSharedPref, not from the ListPreference's own value. When
            // nothing is stored yet they show "0".
            listPreference_fajr.setSummary(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.key_auto_corect_fajr), "0"));
            listPreference_dhuhr.setSummary(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.key_auto_corect_dhuhr), "0"));
            listPreference_asr.setSummary(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.key_auto_corect_asr), "0"));
            listPreference_maghrib.setSummary(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.key_auto_corect_maghrib), "0"));
            listPreference_ishaa.setSummary(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.key_auto_corect_ishaa), "0"));

            // Each of the five listeners follows the same steps with its own key, field and
            // number. It stores the value, refreshes the summary, then calls cancel and set on the
            // alarm helper.
            listPreference_fajr.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    // Converts newValue with String.valueOf, so the stored text and the summary
                    // are the same text. The value is stored before the alarm calls run.
                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(getString(R.string.key_auto_corect_fajr), String.valueOf(newValue));
                    listPreference_fajr.setSummary(String.valueOf(newValue));
                    // The same constant goes to the cancel call and then to the set call. Fajr
                    // uses 14355 and each other prayer has its own number.
                    PrayerTimesAlarmHelper.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14355);
                    PrayerTimesAlarmHelper.getInstance(getActivity()).setAlarmForSpecificePrayer(14355);

                    // Returning true lets the ListPreference accept the new value as well.
                    // Returning false would reject the change after the value had already been
                    // stored and the alarm calls had run.
                    return true;
                }
            });

            // Dhuhr listener, which passes 14357 to both alarm helper calls.
            listPreference_dhuhr.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(getString(R.string.key_auto_corect_dhuhr), String.valueOf(newValue));
                    listPreference_dhuhr.setSummary(String.valueOf(newValue));
                    PrayerTimesAlarmHelper.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14357);
                    PrayerTimesAlarmHelper.getInstance(getActivity()).setAlarmForSpecificePrayer(14357);


                    return true;
                }
            });

            // Asr listener, which passes 14358 to both alarm helper calls.
            listPreference_asr.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(getString(R.string.key_auto_corect_asr), String.valueOf(newValue));
                    listPreference_asr.setSummary(String.valueOf(newValue));
                    PrayerTimesAlarmHelper.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14358);
                    PrayerTimesAlarmHelper.getInstance(getActivity()).setAlarmForSpecificePrayer(14358);

                    return true;
                }
            });


            // Maghrib listener, which passes 14359 to both alarm helper calls.
            listPreference_maghrib.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(getString(R.string.key_auto_corect_maghrib), String.valueOf(newValue));
                    listPreference_maghrib.setSummary(String.valueOf(newValue));
                    PrayerTimesAlarmHelper.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14359);
                    PrayerTimesAlarmHelper.getInstance(getActivity()).setAlarmForSpecificePrayer(14359);

                    return true;
                }
            });


            // Ishaa listener, which passes 14360 to both alarm helper calls.
            listPreference_ishaa.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(getString(R.string.key_auto_corect_ishaa), String.valueOf(newValue));
                    listPreference_ishaa.setSummary(String.valueOf(newValue));

                    // As in the other listeners, the cancel call comes before the set call for the
                    // same number, after the new value is already stored.
                    PrayerTimesAlarmHelper.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14360);
                    PrayerTimesAlarmHelper.getInstance(getActivity()).setAlarmForSpecificePrayer(14360);


                    return true;
                }
            });

        }

    }

}
