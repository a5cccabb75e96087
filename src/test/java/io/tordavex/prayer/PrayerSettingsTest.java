/*
 * Exercises the prayer-times settings screens against one stored day of times, a Tirana location
 * and one enabled notification, with joda's clock fixed at 14:30 on that day. openSettings starts
 * PrayerTimesSettingsActivity and returns its preference fragment. change calls a preference's
 * change listener directly, so each test flips a setting the way a tap would and then checks the
 * started service, the shared preferences or the alarm manager. NotificationStatusBarService keeps
 * its time-tick receiver in a static field, so the service tests clear it before starting.
 * tearDown returns joda to the system clock that setUp fixed.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.SwitchPreference;

import io.tordavex.R;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.ManualCorrectionsActivity;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayerTimesSettingsActivity;
import io.tordavex.ummahcore.foryou.prayertimes.notification.NotificationStatusBarService;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppContext;

/**
 * The prayer-times settings: the ongoing countdown switch starts the status-bar service (which
 * shows the next prayer and the time left), the Friday reminder switches arm and cancel their
 * alarms, and a manual correction re-arms that prayer at the corrected time.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerSettingsTest {

    private Application app;
    /**
     * Two days ahead, so the stored day and its alarms lie in the future; the stored times and the
     * fixed clock both use this date.
     */
    private final LocalDate day = LocalDate.now().plusDays(2);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrayerTestData.reset(app);
        AppContext.getInstance(app, PrayerTimesSettingsActivity.class, null, null);
        // At 14:30 Asr (13:54) has passed and Maghrib (16:13) is next, which the countdown test
        // reads.
        PrayerTestData.now(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 14, 30);
        PrayerTestData.store(PrayerTestData.settings("Tirana"),
                PrayerTestData.day(day, "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"),
                PrayerTestData.notification(14355, true));
    }

    @After
    public void tearDown() {
        // now() fixed joda's clock for the whole process, so it must be returned to the system
        // clock for later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private PrayerTimesSettingsActivity.MyPreferenceFragment1 openSettings() {
        PrayerTimesSettingsActivity activity = Robolectric.buildActivity(PrayerTimesSettingsActivity.class).setup().get();
        // Runs pending main-thread work so the fragment is attached before it is looked up in
        // content_frame.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (PrayerTimesSettingsActivity.MyPreferenceFragment1) activity.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    private boolean change(android.preference.Preference preference, Object value) {
        // Calls the listener without a click; the returned boolean is the listener's own accept or
        // reject.
        return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    @Test
    public void theOngoingSwitchStartsTheCountdownInTheStatusBar() {
        PrayerTimesSettingsActivity.MyPreferenceFragment1 settings = openSettings();
        // The location summary comes from the stored settings' city name.
        assertEquals("Tirana", settings.findPreference("location_prayertimes_key").getSummary().toString());
        change(settings.findPreference("pref_ongoing_notification_key"), true);

        assertTrue(AppSharedPref.getAppSharedPrefInstance(app).getBoolean("pref_ongoing_notification_key", false));
        // Switching on must both save the flag and start the status-bar service; the started
        // intent is reused to run it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationStatusBarService.class.getName(), started.getComponent().getClassName());

        // create followed by startCommand with start id 1 runs the service as it would run after
        // startService.
        ServiceController<NotificationStatusBarService> service = Robolectric.buildService(NotificationStatusBarService.class, started).create().startCommand(0, 1);
        Notification ongoing = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(ongoing);
        // Inflates the notification's remote view so its text fields can be read.
        android.view.View shown = ongoing.contentView.apply(app, null);
        assertEquals("Maghrib", ((android.widget.TextView) shown.findViewById(R.id.name_notification_ongoing)).getText().toString());
        // From the fixed 14:30 to Maghrib at 16:13 leaves 1 h 43 min, shown as "01h:43m".
        assertEquals("01h:43m", ((android.widget.TextView) shown.findViewById(R.id.time_notification_ongoing)).getText().toString());
        assertEquals("Tirana", ((android.widget.TextView) shown.findViewById(R.id.textView_tordavex_web)).getText().toString());
    }

    @Test
    public void theCountdownEntersTheForegroundAlsoOnADayWithoutPrayerTimes() {
        // a week later, for which no times are stored
        LocalDate later = day.plusDays(7);
        // Seven days past the stored day, nothing is stored for the clock's day.
        PrayerTestData.now(later.getYear(), later.getMonthOfYear(), later.getDayOfMonth(), 14, 30);
        // the receiver is kept in a static field, which an earlier test's service may have left set
        NotificationStatusBarService.sendBroadcastReceiver = null;
        ServiceController<NotificationStatusBarService> service = Robolectric.buildService(NotificationStatusBarService.class).create().startCommand(0, 1);
        // Even without times the service enters the foreground with id 100 and then leaves it
        // again.
        assertEquals(100, shadowOf(service.get()).getLastForegroundNotificationId());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        service.destroy();
    }

    @Test
    public void aSecondStartOfTheCountdownKeepsOneTimeTickReceiver() {
        NotificationStatusBarService.sendBroadcastReceiver = null;
        // Two start commands, with ids 1 and 2, as when the service is started twice.
        ServiceController<NotificationStatusBarService> service = Robolectric.buildService(NotificationStatusBarService.class).create().startCommand(0, 1).startCommand(0, 2);
        int receivers = 0;
        // Counts the registrations that listen for the minute tick; the second start must not add
        // another.
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.getIntentFilter().hasAction(Intent.ACTION_TIME_TICK)) {
                receivers++;
            }
        }
        assertEquals(1, receivers);
        service.destroy();
    }

    @Test
    public void theKahfSwitchCancelsAndArmsItsFridayAlarm() {
        PrayerTimesSettingsActivity.MyPreferenceFragment1 settings = openSettings();
        // the screen arms its alarms through its own context
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getActivity().getSystemService(Context.ALARM_SERVICE));
        change(settings.findPreference("pref_al_kahf_key"), true);
        // Turning the switch on arms exactly one alarm; turning it off removes it again.
        assertEquals(1, alarms.getScheduledAlarms().size());
        change(settings.findPreference("pref_al_kahf_key"), false);
        assertEquals(0, alarms.getScheduledAlarms().size());
        // Read with a default of true, so false proves the off state was written under the key
        // from the string resource.
        assertEquals(false, AppSharedPref.getAppSharedPrefInstance(app).getBoolean(app.getString(R.string.PRAYER_TIMES_NOTIFICATIONS_SURAH_KEHF), true));
    }

    @Test
    public void aManualCorrectionReArmsThePrayerAtTheCorrectedTime() {
        ManualCorrectionsActivity activity = Robolectric.buildActivity(ManualCorrectionsActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ManualCorrectionsActivity.ManualCorrectionsFragment fragment = (ManualCorrectionsActivity.ManualCorrectionsFragment)
                activity.getFragmentManager().findFragmentById(R.id.container_settings_manual_corrections);
        ListPreference fajr = fragment.listPreference_fajr;
        // A correction of "-5" minutes moves Fajr from 05:20 to 05:15 on the stored day.
        change(fajr, "-5");
        // Here the alarm is read from the application's alarm manager, not from the activity's as
        // in the Kahf test.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The earliest scheduled alarm must be the re-armed Fajr.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(new org.joda.time.DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 5, 15).getMillis(), alarm.triggerAtTime);
        // The summary shows the chosen correction value.
        assertEquals("-5", fajr.getSummary().toString());
    }
}
