/*
 * A screen where the user sets a time correction for each of five prayers. The activity wraps its
 * context through LocaleContextWrapper, installs the toolbar and hosts a PreferenceFragment built
 * from an XML resource. Each of the five list preferences shows its stored value from
 * AppSharedPref as its summary, or "0" when none is stored. When the user changes a value, the
 * listener saves it, refreshes the summary, and cancels and then sets that prayer's alarm through
 * AlarmScheduler, using a constant specific to that listener.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.appcompat.widget.Toolbar;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.tordavex.R;
import unnamed.AlarmScheduler;
import unnamed.LocaleContextWrapper;

public class ManualCorrectionsActivity extends BaseActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_corrections);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        blackArrowBack();
        whiteNotificationStatusBar(toolbar);

        // PreferenceFragment is a framework fragment, so it uses getFragmentManager rather than an
        // androidx one. replace puts a new fragment into the container each time onCreate runs.
        getFragmentManager().beginTransaction()
                .replace(R.id.container_settings_manual_corrections, new ManualCorrectionsFragment())
                .commit();
    }


    /**
     * Static nested, so the framework can re-create the fragment on its own without an outer
     * activity instance.
     */
    public static class ManualCorrectionsFragment extends PreferenceFragment {

        /**
         * Filled in onCreate and read by the change listeners, which update the summaries through
         * these fields.
         */
        public ListPreference listPreference_fajr;
        public ListPreference listPreference_dhuhr;
        public ListPreference listPreference_asr;
        public ListPreference listPreference_maghrib;
        public ListPreference listPreference_ishaa;

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The XML has to be inflated before the findPreference lookups below; otherwise they
            // return null and the setSummary calls throw.
            addPreferencesFromResource(R.xml.pref_prayertimes_manual_corrections);

            setHasOptionsMenu(true);

            // Each key comes from a string resource and must match a key in the XML; if one
            // doesn't match, the lookup returns null.
            listPreference_fajr = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.pref_prayer_time_corrections_fajr_key));
            listPreference_dhuhr = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.pref_prayer_time_corrections_dhuhr_key));
            listPreference_asr = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.pref_prayer_time_corrections_asr_key));
            listPreference_maghrib = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.pref_prayer_time_corrections_maghrib_key));
            listPreference_ishaa = (ListPreference) getPreferenceScreen().findPreference(getString(R.string.pref_prayer_time_corrections_ishaa_key));

            // The summary is read from AppSharedPref under the same key and falls back to "0" when
            // that key is absent.
            listPreference_fajr.setSummary(AppSharedPref.getAppSharedPrefInstance().getString(getString(R.string.pref_prayer_time_corrections_fajr_key), "0"));
            listPreference_dhuhr.setSummary(AppSharedPref.getAppSharedPrefInstance().getString(getString(R.string.pref_prayer_time_corrections_dhuhr_key), "0"));
            listPreference_asr.setSummary(AppSharedPref.getAppSharedPrefInstance().getString(getString(R.string.pref_prayer_time_corrections_asr_key), "0"));
            listPreference_maghrib.setSummary(AppSharedPref.getAppSharedPrefInstance().getString(getString(R.string.pref_prayer_time_corrections_maghrib_key), "0"));
            listPreference_ishaa.setSummary(AppSharedPref.getAppSharedPrefInstance().getString(getString(R.string.pref_prayer_time_corrections_ishaa_key), "0"));


            // The listener stores the value, refreshes the summary, then cancels and sets the
            // alarm with the same constant. Returning true lets the ListPreference accept the new
            // value and persist it as well.
            listPreference_fajr.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // For a ListPreference, newValue is the chosen entry value. Picking "2", for
                    // example, stores "2" and shows "2" as the summary.
                    AppSharedPref.getAppSharedPrefInstance().putString(getString(R.string.pref_prayer_time_corrections_fajr_key), String.valueOf(newValue));
                    listPreference_fajr.setSummary(String.valueOf(newValue));
                    // Cancel always runs before set and receives the same constant, so both calls
                    // act on the same alarm code.
                    AlarmScheduler.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14355);
                    AlarmScheduler.getInstance(getActivity()).setAlarmForSpecifcePrayer(14355);
                    return true;
                }
            });

            // Same flow for dhuhr. The constant passed here differs from those used by the other
            // four listeners.
            listPreference_dhuhr.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    AppSharedPref.getAppSharedPrefInstance().putString(getString(R.string.pref_prayer_time_corrections_dhuhr_key), String.valueOf(newValue));
                    listPreference_dhuhr.setSummary(String.valueOf(newValue));
                    AlarmScheduler.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14357);
                    AlarmScheduler.getInstance(getActivity()).setAlarmForSpecifcePrayer(14357);
                    return true;
                }
            });

            // Same flow for asr, with its own constant used for both the cancel and the set call.
            listPreference_asr.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    AppSharedPref.getAppSharedPrefInstance().putString(getString(R.string.pref_prayer_time_corrections_asr_key), String.valueOf(newValue));
                    listPreference_asr.setSummary(String.valueOf(newValue));
                    AlarmScheduler.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14358);
                    AlarmScheduler.getInstance(getActivity()).setAlarmForSpecifcePrayer(14358);
                    return true;
                }
            });

            // Same flow for maghrib. It updates only its own preference's summary.
            listPreference_maghrib.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    AppSharedPref.getAppSharedPrefInstance().putString(getString(R.string.pref_prayer_time_corrections_maghrib_key), String.valueOf(newValue));
                    listPreference_maghrib.setSummary(String.valueOf(newValue));
                    AlarmScheduler.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14359);
                    AlarmScheduler.getInstance(getActivity()).setAlarmForSpecifcePrayer(14359);
                    return true;
                }
            });

            // Same flow for ishaa, the last of the five listeners.
            listPreference_ishaa.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    AppSharedPref.getAppSharedPrefInstance().putString(getString(R.string.pref_prayer_time_corrections_ishaa_key), String.valueOf(newValue));
                    listPreference_ishaa.setSummary(String.valueOf(newValue));
                    AlarmScheduler.getInstance(getActivity()).cancelAlarmForSpecificePrayer(14360);
                    AlarmScheduler.getInstance(getActivity()).setAlarmForSpecifcePrayer(14360);
                    // Returning false here would make the ListPreference reject the change, even
                    // though AppSharedPref and the alarm had already been updated.
                    return true;
                }
            });

        }
    }
}
