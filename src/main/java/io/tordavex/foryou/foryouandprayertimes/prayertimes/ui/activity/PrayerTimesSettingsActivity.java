/*
 * Runs the prayer-times settings screen. The activity sets up a toolbar whose navigation button
 * acts as Back, then puts a preference fragment into its content frame. The fragment inflates the
 * preference XML and looks up each preference by key. Its listeners copy each new value into
 * AppSharedPref, refresh the summary and trigger side effects: clearing stored prayer times
 * through the presenter, scheduling or cancelling daily alarms, or showing or stopping the ongoing
 * status-bar notification. setupView must run before onResume, because it creates the presenter
 * and fills every preference field that the summary methods use.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;
import io.tordavex.ummahcore.foryou.prayertimes.notification.NotificationStatusBarService;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.foryou.prayertimes.location.CheckLocation;
import unnamed.AlarmScheduler;
import io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification.PrayerTimesBootReceiver;
import io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification.PrayerTimesIntentService;
import io.tordavex.foryou.prayertimes.presenter.PrayerTimesSettingsContract;
import io.tordavex.foryou.prayertimes.presenter.PrayerTimesSettingsPresenter;
import io.tordavex.foryou.prayertimes.util.PrayerTimesEnumMethod;
import io.tordavex.notification.alarms.AlarmUtil;
import unnamed.LocaleContextWrapper;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import rx.Subscriber;

public class PrayerTimesSettingsActivity extends BaseActivity {
    /**
     * ButterKnife assigns this field from PrayerTimesSettingsActivity_ViewBinding, which writes it
     * directly, so it cannot be private.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleContextWrapper.onAttach before handing it to the
        // superclass, so this activity works on the wrapped context from the start.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_times_settings);
        // Binding must come after setContentView because the toolbar is looked up in the inflated
        // layout, and setSupportActionBar on the next line needs that bound view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        blackArrowBack();
        whiteNotificationStatusBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        // Uses the framework fragment manager because this is an android.preference
        // PreferenceFragment. replace removes any fragment already in content_frame, so a
        // recreated activity also ends up with a fresh instance.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new MyPreferenceFragment1()).commit();

    }

    /**
     * Static nested class, so the system can re-create the fragment without a reference to an
     * outer activity. It also implements the presenter's View contract and passes itself to the
     * presenter in setupView.
     */
    public static class MyPreferenceFragment1 extends PreferenceFragment implements PrayerTimesSettingsContract.View {
        private String TAG = MyPreferenceFragment1.class.getSimpleName();

        /**
         * Created in setupView and used by the change listeners and setSummaryLocation, so it
         * stays null until onCreate has run.
         */
        private PrayerTimesSettingsPresenter prayerTimesSettingsPresenter;

        /**
         * Filled by setupView from the inflated preference screen. If a key has no matching
         * preference, the field is null and registering its listener throws.
         */
        Preference preference_location;
        ListPreference listPreference_time_convetions;
        Preference preference_manual_correction;
        ListPreference listPreference_asr_calculation;
        ListPreference listPreference_pref_high_latitude_adjustment;

        ListPreference listPreference_pref_hijri_correction;

        SwitchPreference shSwitchPreference_al_kahf;

        SwitchPreference shSwitchPreference_salawats;

        SwitchPreference switchPreference_ongoing_notification;

        /**
         * These keys must equal the keys in pref_prayertimes for findPreference to find the items.
         * The same strings are also used for AppSharedPref reads and writes.
         */
        public String location_prayertimes_key = "location_prayertimes_key";
        public String pref_prayer_time_conventions_key = "pref_prayer_time_conventions_key";
        public String pref_prayer_manual_corrections_key = "pref_prayer_manual_corrections_key";
        public String pref_asr_calculation_key = "pref_asr_calculation_key";
        public String pref_high_latitude_adjustment_key = "pref_high_latitude_adjustment_key";
        public String pref_hijri_correction_key = "pref_hijri_correction_key";


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Inflation has to come before setupView, which searches the inflated screen for every
            // preference.
            addPreferencesFromResource(R.xml.pref_prayertimes);
            setHasOptionsMenu(true);
            setupView();

        }


        @Override
        public void onResume() {
            super.onResume();
            // Runs on every resume, so values changed in CheckLocation or
            // ManualCorrectionsActivity show once the user returns. Passing null makes the
            // convention summary read the stored value.
            setSummaryLocation();
            setSummaryManualCorrections();
            setSummaryPrayerTimesConventions(null);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        public void setupView() {
            prayerTimesSettingsPresenter = new PrayerTimesSettingsPresenter(getActivity(), this);
            preference_location = getPreferenceScreen().findPreference(location_prayertimes_key);
            // The casts assume the XML declares these items as ListPreference or SwitchPreference;
            // any other type throws ClassCastException here.
            listPreference_time_convetions = (ListPreference) getPreferenceScreen().findPreference(
                    pref_prayer_time_conventions_key);
            preference_manual_correction = getPreferenceScreen().findPreference(pref_prayer_manual_corrections_key);

            listPreference_asr_calculation = (ListPreference) getPreferenceScreen().findPreference(
                    pref_asr_calculation_key);
            listPreference_pref_high_latitude_adjustment = (ListPreference) getPreferenceScreen().findPreference(
                    pref_high_latitude_adjustment_key);

            listPreference_pref_hijri_correction = (ListPreference) getPreferenceScreen().findPreference(
                    pref_hijri_correction_key);
            shSwitchPreference_al_kahf = (SwitchPreference) getPreferenceScreen().findPreference(
                    getString(R.string.pref_al_kahf_key));

            shSwitchPreference_salawats = (SwitchPreference) getPreferenceScreen().findPreference(
                    getString(R.string.pref_salawat_key));

            switchPreference_ongoing_notification = (SwitchPreference) getPreferenceScreen().findPreference(
                    getString(R.string.pref_ongoing_notification_key));

            preference_location.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(MyPreferenceFragment1.this.getActivity(), CheckLocation.class));
                    // Returning false leaves the click unconsumed, so the framework may still run
                    // the preference's own click handling after CheckLocation starts. The
                    // manual-correction item below returns true instead.
                    return false;
                }
            });
            preference_manual_correction.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(MyPreferenceFragment1.this.getActivity(), ManualCorrectionsActivity
                            .class));

                    return true;
                }
            });
            // The framework calls this before the new value is saved, so o is the entry value the
            // user just chose.
            listPreference_time_convetions.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener
                    () {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    // The stored value is read before any write, so the comparison can tell
                    // whether a different convention was picked. Choosing the same one skips the
                    // write, the summary update and the deletion.
                    String preferenceStringValue = AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(pref_prayer_time_conventions_key,
                            getString(R.string.default_prayertimes_conventions_method));
                    if (!preferenceStringValue.equals(String.valueOf(o))) {
                        AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(pref_prayer_time_conventions_key, String.valueOf(o));
                        setSummaryPrayerTimesConventions(String.valueOf(o));
                        // Asks the presenter to delete all stored prayer times. The subscriber
                        // only logs when the emitted value is true; completion and errors have no
                        // visible effect.
                        prayerTimesSettingsPresenter.deleteAllPrayerTimesOnChangeConventions()
                                .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    Log.d(TAG, "onNext: dellet all data");
                                }
                            }
                        });
                        Log.d(TAG, "onPreferenceChange: time conventions");
                    }

                    // Returning true lets the ListPreference accept and keep the new value, even
                    // when it equals the stored one.
                    return true;
                }
            });

            listPreference_asr_calculation.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    // Unlike the convention listener, this one stores the value and clears prayer
                    // times on every change, without comparing with the old value. "0" selects the
                    // default title and any other value selects the Hanafi title.
                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(pref_asr_calculation_key, String.valueOf(o));
                    if (String.valueOf(o).equals("0")) {
                        listPreference_asr_calculation.setSummary(getString(R.string.prayertimes_asremethod_default_title));
                    } else {
                        listPreference_asr_calculation.setSummary(getString(R.string.prayertimes_asremethod_hanafi_title));
                    }

                    prayerTimesSettingsPresenter.deleteAllPrayerTimesOnChangeConventions()
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Log.d(TAG, "onNext: dellet all data");
                                    }
                                }
                            });
                    return true;
                }
            });

            listPreference_pref_high_latitude_adjustment.setOnPreferenceChangeListener(new Preference
                    .OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(pref_high_latitude_adjustment_key, String.valueOf(o));
                    // Only "1", "2" and "3" set a summary. Any other value leaves the previous
                    // summary in place, although it is still stored and prayer times are still
                    // cleared.
                    if (String.valueOf(o).equals("1")) {
                        listPreference_pref_high_latitude_adjustment.setSummary(getString(R.string
                                .prayertimes_higladjustmethod_middleofnight_title));
                    } else if (String.valueOf(o).equals("2")) {
                        listPreference_pref_high_latitude_adjustment.setSummary(getString(R.string
                                .prayertimes_higladjustmethod_oneseventh_title));
                    } else if (String.valueOf(o).equals("3")) {
                        listPreference_pref_high_latitude_adjustment.setSummary(getString(R.string
                                .prayertimes_higladjustmethod_anglebased_title));
                    }
                    prayerTimesSettingsPresenter.deleteAllPrayerTimesOnChangeConventions()
                            .subscribe(new Subscriber<Boolean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    if (aBoolean) {
                                        Log.d(TAG, "onNext: dellet all data");
                                    }
                                }
                            });
                    return true;
                }
            });

            listPreference_pref_hijri_correction.setOnPreferenceChangeListener(new Preference
                    .OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    // Hijri correction only stores the value and updates the summary; no prayer
                    // times are deleted. "-2" through "2" each map to a title, and any other value
                    // keeps the old summary.
                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putString(pref_hijri_correction_key,
                            String.valueOf(o));
                    if (String.valueOf(o).equals("-2")) {
                        listPreference_pref_hijri_correction.setSummary(getString(R.string
                                .prayertimes_hijricorrectionmethod_twobefore_title));
                    } else if (String.valueOf(o).equals("-1")) {
                        listPreference_pref_hijri_correction.setSummary(getString(R.string
                                .prayertimes_hijricorrectionmethod_onebefore_title));
                    } else if (String.valueOf(o).equals("0")) {
                        listPreference_pref_hijri_correction.setSummary(getString(R.string
                                .prayertimes_hijricorrectionmethod_default_title));
                    } else if (String.valueOf(o).equals("1")) {
                        listPreference_pref_hijri_correction.setSummary(getString(R.string
                                .prayertimes_hijricorrectionmethod_oneafter_title));
                    } else if (String.valueOf(o).equals("2")) {
                        listPreference_pref_hijri_correction.setSummary(getString(R.string
                                .prayertimes_hijricorrectionmethod_twoafter_title));
                    }
                    return true;
                }
            });

            shSwitchPreference_al_kahf.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    // The cast assumes the SwitchPreference delivers a Boolean as its new value.
                    boolean isSurahAlKahfNotificationEnabled = (Boolean) o;
                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putBoolean(getString(R.string
                            .pref_al_kahf_key), isSurahAlKahfNotificationEnabled);

                    if (isSurahAlKahfNotificationEnabled) {
                        // Switching on schedules a daily alarm from AlarmScheduler's Al-Kahf
                        // model, with PrayerTimesIntentService and PrayerTimesBootReceiver passed
                        // in. Switching off calls cancelAlarm with the same model and classes.
                        AlarmUtil.getAlarmUtilInstance(getActivity()).scheduleAlarmDaily(AlarmScheduler
                                .getInstance(getActivity()).getAlarmModelForSurahAlKahf(),
                                PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0L);
                    } else {
                        AlarmUtil.getAlarmUtilInstance(getActivity()).cancelAlarm(AlarmScheduler
                                        .getInstance(getActivity()).getAlarmModelForSurahAlKahf(),
                                PrayerTimesIntentService.class, PrayerTimesBootReceiver.class);
                    }
                    return true;
                }
            });

            shSwitchPreference_salawats.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    boolean isSalawatsNotificationEnabled = (Boolean) o;
                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putBoolean(getString(R.string
                            .pref_salawat_key), isSalawatsNotificationEnabled);

                    if (isSalawatsNotificationEnabled) {

                        // Follows the same pattern as the Al-Kahf switch, using the salawats alarm
                        // model instead.
                        AlarmUtil.getAlarmUtilInstance(getActivity()).scheduleAlarmDaily(AlarmScheduler
                                .getInstance(getActivity()).getAlarmModelForSalawats(),
                                PrayerTimesIntentService.class, PrayerTimesBootReceiver.class, 0L);
                    } else {
                        AlarmUtil.getAlarmUtilInstance(getActivity()).cancelAlarm(AlarmScheduler
                                        .getInstance(getActivity()).getAlarmModelForSalawats(),
                                PrayerTimesIntentService.class, PrayerTimesBootReceiver.class);
                    }
                    return true;
                }
            });

            switchPreference_ongoing_notification.setOnPreferenceChangeListener(new Preference
                    .OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object o) {
                    boolean isOngoingNotificationEnabled = (Boolean) o;
                    AppSharedPref.getAppSharedPrefInstance(getActivity()).putBoolean(getString(R
                                    .string.pref_ongoing_notification_key),
                            isOngoingNotificationEnabled);

                    if (isOngoingNotificationEnabled) {
                        // Besides storing the flag, the notification is shown or stopped at once
                        // through NotificationStatusBarService's companion functions.
                        NotificationStatusBarService.Companion.showOngoing(getActivity());
                    } else {
                        NotificationStatusBarService.Companion.stopOngoing(getActivity());
                    }
                    return true;
                }
            });
        }

        /**
         * Shows the city name from the presenter's settings data, or an empty summary when there
         * is no data. Any exception is caught and the summary stays as it was.
         */
        public void setSummaryLocation() {
            try {
                PrayersTimeSettingsData prayersTimeSettingsData = prayerTimesSettingsPresenter.getPrayersTimeSettingsData();

                if (prayersTimeSettingsData != null) {
                    preference_location.setSummary(prayersTimeSettingsData.getCityName());
                } else
                    preference_location.setSummary("");
            } catch (Exception e) {
                e.getMessage();
            }
        }

        /**
         * A null argument reads the stored convention, falling back to
         * default_prayertimes_conventions_method; otherwise the given value is used. The parsed
         * *_Value constant selects the matching display constant, whose toString() becomes the
         * summary. For example, "7" gives Institute_of_Geophysics_University_of_Tehran.
         */
        public void setSummaryPrayerTimesConventions(String convetionValue) {
            PrayerTimesEnumMethod prayerTimesEnumMethod;
            if (convetionValue == null) {
                prayerTimesEnumMethod = getPrayerTimesEnumMethodFromString(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString
                        (pref_prayer_time_conventions_key,
                                getString(R.string.default_prayertimes_conventions_method)));
            } else {
                prayerTimesEnumMethod = getPrayerTimesEnumMethodFromString(convetionValue);
            }

            // Each of the seven constants that getPrayerTimesEnumMethodFromString can return has a
            // case here, so a summary is always set.
            switch (prayerTimesEnumMethod) {
                case Shia_Ithna_Ashari_Value:
                    listPreference_time_convetions.setSummary(PrayerTimesEnumMethod.Shia_Ithna_Ashari.toString());
                    break;
                case University_of_Islamic_Sciences_Karachi_Value:
                    listPreference_time_convetions.setSummary(PrayerTimesEnumMethod
                            .University_of_Islamic_Sciences_Karachi.toString());
                    break;
                case Islamic_Society_of_North_America_ISNA_Value:
                    listPreference_time_convetions.setSummary(PrayerTimesEnumMethod
                            .Islamic_Society_of_North_America_ISNA.toString());
                    break;
                case Muslim_World_League_MWL_Value:
                    listPreference_time_convetions.setSummary(PrayerTimesEnumMethod.Muslim_World_League_MWL.toString());
                    break;
                case Umn_al_Quran_Makkah_Value:
                    listPreference_time_convetions.setSummary(PrayerTimesEnumMethod.Umn_al_Quran_Makkah.toString());
                    break;
                case Egyptian_General_Authority_of_Survey_Value:
                    listPreference_time_convetions.setSummary(PrayerTimesEnumMethod
                            .Egyptian_General_Authority_of_Survey.toString());
                    break;
                case Institute_of_Geophysics_University_of_Tehran_Value:
                    listPreference_time_convetions.setSummary(PrayerTimesEnumMethod
                            .Institute_of_Geophysics_University_of_Tehran.toString());
                    break;
            }

        }

        /**
         * Maps a stored string to a *_Value constant: "0" to "5" and "7" each have their own
         * constant. "6" or any other text falls through to Muslim_World_League_MWL_Value. A null
         * argument throws NullPointerException at the first equals.
         */
        public PrayerTimesEnumMethod getPrayerTimesEnumMethodFromString(String preferenceStringValue) {

            if (preferenceStringValue.equals("0")) {
                return PrayerTimesEnumMethod.Shia_Ithna_Ashari_Value;
            } else if (preferenceStringValue.equals("1")) {
                return PrayerTimesEnumMethod.University_of_Islamic_Sciences_Karachi_Value;
            } else if (preferenceStringValue.equals("2")) {
                return PrayerTimesEnumMethod.Islamic_Society_of_North_America_ISNA_Value;
            } else if (preferenceStringValue.equals("3")) {
                return PrayerTimesEnumMethod.Muslim_World_League_MWL_Value;
            } else if (preferenceStringValue.equals("4")) {
                return PrayerTimesEnumMethod.Umn_al_Quran_Makkah_Value;
            } else if (preferenceStringValue.equals("5")) {
                return PrayerTimesEnumMethod.Egyptian_General_Authority_of_Survey_Value;
            } else if (preferenceStringValue.equals("7")) {
                return PrayerTimesEnumMethod.Institute_of_Geophysics_University_of_Tehran_Value;
            }

            return PrayerTimesEnumMethod.Muslim_World_League_MWL_Value;

        }

        /**
         * Joins the five stored corrections with commas in the order Fajr, Dhuhr, Asr, Maghrib,
         * Isha. A missing key reads as "0", so with only Fajr set to "2" the summary is
         * "2,0,0,0,0".
         */
        public void setSummaryManualCorrections() {
            String strManualCorrectionFajr = AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string
                    .pref_prayertimes_fajr_correction_key), "0");
            String strManualCorrectionDhuhr = AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R
                    .string.pref_prayertimes_dhuhr_correction_key), "0");
            String strManualCorrectionAsr = AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R
                    .string.pref_prayertimes_asr_correction_key), "0");
            String strManualCorrectionMagrib = AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R
                    .string.pref_prayertimes_magrib_correction_key), "0");
            String strManualCorrectionIsha = AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R
                    .string.pref_prayertimes_isha_correction_key), "0");
            preference_manual_correction.setSummary(strManualCorrectionFajr + "," + strManualCorrectionDhuhr + "," +
                    strManualCorrectionAsr + "," + strManualCorrectionMagrib + "," + strManualCorrectionIsha);
        }
    }
}
