/*
 * Checks how prayer alarms are armed, fired and re-armed, using Robolectric's shadow alarm and
 * notification managers. setUp resets the stored data and fixes the clock at 03:00 on day. It then
 * stores Tirana settings, that day's six times and two notification rows, 14355 switched on and
 * 14357 off. Each test asks AlarmScheduler or the boot receiver to arm alarms, finds them by the
 * id extra their pending intents carry, and fires one by running PrayerTimesIntentService on the
 * saved intent. It then reads the notifications and channels posted, and tearDown puts the shared
 * Joda clock back on system time.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;
import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayersNotificationActivity;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel;
import io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification.PrayerTimesBootReceiver;
import io.tordavex.ummahcore.foryou.prayertimes.prayerlocalnotification.PrayerTimesIntentService;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.AlarmScheduler;
import unnamed.PrayerTimesSettingsModel;
import unnamed.PrayerTimesUtil;

/**
 * Prayer alarms: a prayer whose notification is on is armed at its stored (corrected) time,
 * the fired alarm posts the prayer's notification (sounding the adhan chosen for it), the
 * pre-adhan reminder and the Friday reminders are posted and re-armed, and a reboot arms them
 * all again.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmsTest {

    private Application app;
    /**
     * Records every alarm set through the app's AlarmManager, so tests read trigger times and
     * pending intents without waiting for anything to fire.
     */
    private ShadowAlarmManager alarms;
    // A day after the real clock's today, so AlarmUtil (which compares with the real clock)
    // keeps the stored date.
    private final LocalDate day = LocalDate.now().plusDays(2);

    /**
     * Runs before each test, so every test starts from the same stored day and the same clock; at
     * 03:00 all six stored times, from 05:20 on, still lie ahead.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrayerTestData.reset(app);
        PrayerTestData.now(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 3, 0);
        // The six times run fajr, sunrise, dhuhr, asr, maghrib, isha, as the first test's title
        // "Fajr at 05:22" bears out; only row 14355 has its notification switched on.
        PrayerTestData.store(PrayerTestData.settings("Tirana"),
                PrayerTestData.day(day, "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"),
                PrayerTestData.notification(14355, true), PrayerTestData.notification(14357, false));
        // getSystemService(String) returns Object, hence the cast before shadowOf.
        alarms = shadowOf((AlarmManager) app.getSystemService(android.content.Context.ALARM_SERVICE));
    }

    @After
    public void tearDown() {
        // Without this, a clock fixed by setUp or a test would stay fixed for the next test in the
        // same process.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Millis of hour:minute on day in the default time zone; at(5, 22) is the corrected fajr of
     * the first test.
     */
    private long at(int hour, int minute) {
        return new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), hour, minute).getMillis();
    }

    /**
     * Scans the armed alarms and returns the first whose saved intent carries this id under the
     * alarm id key, or null when none does; the default -1 keeps alarms without that extra from
     * matching any id used here.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmWithId(int id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getIntExtra("io.tordavexALARM_MODEL_ID_KEY", -1) == id) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Fires an alarm the way the system would, by creating its target service and giving it one
     * start command (flags 0, start id 1) with the alarm's saved intent.
     */
    private List<Notification> fire(ShadowAlarmManager.ScheduledAlarm alarm) {
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // Fails early when the alarm points anywhere but the intent service, since the rest of the
        // method assumes that target.
        assertEquals(PrayerTimesIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(PrayerTimesIntentService.class, intent).create().startCommand(0, 1);
        // Returns every notification posted so far in the test, not only those from this firing,
        // so two firings can give two notifications.
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aPrayerIsArmedAtItsStoredTimeWithTheCorrectionAndFiringPostsItsNotification() {
        // Writes the default shared preferences file (package name plus _preferences, private
        // mode); a fajr correction of 2 moves the stored 05:20 to 05:22.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putString("pref_prayer_time_corrections_fajr_key", "2").commit();
        AlarmScheduler.getInstance(app).setAlarmForAllPrayer(true);

        ShadowAlarmManager.ScheduledAlarm fajr = alarmWithId(14355);
        assertNotNull(fajr);
        assertEquals(at(5, 22), fajr.triggerAtTime);
        // Row 14357 is stored off, so no alarm may carry its id.
        assertEquals(null, alarmWithId(14357));

        List<Notification> posted = fire(fajr);
        assertEquals(1, posted.size());
        assertEquals("Fajr at 05:22", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("View prayer times in Tirana", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Here the channel id is the prayer's id 14355 as text.
        assertEquals("14355", posted.get(0).getChannelId());
    }

    @Test
    public void thePreAdhanReminderIsArmedBeforeThePrayerAndPostedOnItsChannel() {
        PreAdhanReminderModel reminder = new PreAdhanReminderModel();
        reminder.setId(PrayerTimesUtil.getPreAdhanReminderIdBasedOnPrayerId(14355));
        // With a 10 minute lead the reminder falls at 05:20 minus 10, that is 05:10, while its
        // text keeps the uncorrected 05:20.
        reminder.setPreAdhanReminderTime(10);
        reminder.setEnable(true);
        PrayerTimesUtil.savePreAdhanReminderData(reminder);
        AlarmScheduler.getInstance(app).setAlarmForSpecificePreAdhanReminder(14355, true);

        // The test expects the reminder's alarm under id 14364, not under the prayer's 14355.
        ShadowAlarmManager.ScheduledAlarm alarm = alarmWithId(14364);
        assertEquals(at(5, 10), alarm.triggerAtTime);
        List<Notification> posted = fire(alarm);
        assertEquals(1, posted.size());
        assertEquals("Fajr in 10 minutes (05:20) in Tirana", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("io.tordavexNOTIFICATION_CHANNEL_PRE_ADHAN_REMINDER_PRAYER_TIMES_ID", posted.get(0).getChannelId());
    }

    @Test
    public void theFridayKahfReminderIsPostedAndArmedAgain() {
        // Arms both Friday reminders, which this test finds under ids 14362 and 14363.
        AlarmScheduler.getInstance(app).setAllRemainders();
        ShadowAlarmManager.ScheduledAlarm kahf = alarmWithId(14362);
        assertNotNull(alarmWithId(14363));
        List<Notification> posted = fire(kahf);
        assertEquals("Surah Al-Kahf reminder", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // After firing, an alarm with id 14362 must still be armed, which the test takes as the
        // reminder set again.
        assertNotNull(alarmWithId(14362));
    }

    @Test
    public void theFridayRemindersArePostedOnChannelsThatExist() {
        AlarmScheduler.getInstance(app).setAllRemainders();
        fire(alarmWithId(14362));
        List<Notification> posted = fire(alarmWithId(14363));
        // Two notifications, one from each firing, because fire returns all notifications posted
        // in the test.
        assertEquals(2, posted.size());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (Notification notification : posted) {
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            // The title is the assert message, so a failure names the reminder whose channel id is
            // missing or not registered with the manager.
            assertNotNull(title, notification.getChannelId());
            assertNotNull(title, manager.getNotificationChannel(notification.getChannelId()));
        }
    }

    @Test
    public void aRebootArmsThePrayersTheDailyCheckAndTheFridayReminders() {
        // With the ongoing notification preference on, the boot receiver is also expected to start
        // the status bar service, checked at the end.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit()
                .putBoolean("pref_ongoing_notification_key", true).commit();
        new PrayerTimesBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Gathers the id of every armed alarm so each assert message lists all of them when one is
        // missing.
        List<Integer> ids = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            ids.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("io.tordavexALARM_MODEL_ID_KEY", -1));
        }
        assertTrue(ids.toString(), ids.contains(14355));
        assertTrue(ids.toString(), ids.contains(14361));
        assertTrue(ids.toString(), ids.contains(14362));
        assertTrue(ids.toString(), ids.contains(14363));
        // The daily check is armed one minute after isha: 17:47 plus one minute is 17:48.
        assertEquals(at(17, 48), alarmWithId(14361).triggerAtTime);
        assertNotNull(((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotificationChannel("io.tordavexNOTIFICATION_CHANNEL_PRAYER_TIMES_ID"));
        // the ongoing countdown was switched on, so it is started again
        assertEquals("io.tordavex.ummahcore.foryou.prayertimes.notification.NotificationStatusBarService",
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theDailyReCheckAfterIshaArmsTomorrowsTimesAndItself() {
        LocalDate tomorrow = day.plusDays(1);
        // Tomorrow's times are stored before the check fires, because firing is expected to arm
        // the next day from them.
        PrayerTestData.store(PrayerTestData.day(tomorrow, "05:21", "06:59", "11:37", "13:55", "16:14", "17:48"));
        AlarmScheduler.getInstance(app).setAlarmForCheckAllPrayerNotificationsDaily();
        ShadowAlarmManager.ScheduledAlarm check = alarmWithId(14361);
        assertEquals(at(17, 48), check.triggerAtTime);

        // the re-check fires a minute after isha
        PrayerTestData.now(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 17, 49);
        // At 17:49 today's isha has passed, so firing the check must arm fajr at tomorrow's 05:21
        // and the check itself at tomorrow's isha 17:48 plus 60000 ms, that is 17:49.
        fire(check);
        assertEquals(new DateTime(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth(), 5, 21).getMillis(),
                alarmWithId(14355).triggerAtTime);
        assertEquals(new DateTime(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth(), 17, 48).getMillis() + 60000,
                alarmWithId(14361).triggerAtTime);
    }

    /** Chooses the adhan at this row of Maghrib's notification screen, as a user does. */
    private void chooseMaghribAdhan(int row) {
        // copyFromRealm gives a detached copy of the stored Maghrib row (prayer 14359), so the
        // screen receives a plain object in the intent extra rather than a live Realm object.
        PrayerNotificationData current = Realm.getDefaultInstance().copyFromRealm(Realm.getDefaultInstance()
                .where(PrayerNotificationData.class).equalTo("prayer_id", 14359).findFirst());
        Intent intent = new Intent(app, PrayersNotificationActivity.class).putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY",
                new PrayerTimesSettingsModel(14359, "Maghrib", R.drawable.ic_maghrib, "16:13", current));
        // setup takes the screen through create, start and resume; the idle then runs whatever it
        // posted to the main looper.
        PrayersNotificationActivity screen = Robolectric.buildActivity(PrayersNotificationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerview_adhans);
        // The list has no parent to size it, so it is measured at 1080 pixels wide and up to 4000
        // high and laid out; only then do view holders exist for the row to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        Finger.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.card_view));
    }

    private Uri soundOfMaghribNotification() {
        // Fires Maghrib's alarm and reads the sound from the channel the first posted notification
        // uses, since with notification channels the sound belongs to the channel.
        Notification posted = fire(alarmWithId(14359)).get(0);
        assertEquals("Maghrib at 16:13", posted.extras.getString(Notification.EXTRA_TITLE));
        return ((NotificationManager) app.getSystemService(NotificationManager.class)).getNotificationChannel(posted.getChannelId()).getSound();
    }

    @Test
    public void theMaghribNotificationSoundsTheAdhanChosenForItAlsoAfterChangingItTwice() {
        // Maghrib's row is stored off with adhan 1, so any change in the sound comes from the taps
        // on the screen.
        PrayerNotificationData off = PrayerTestData.notification(14359, false);
        off.setAdhan_id(1);
        PrayerTestData.store(off);
        Uri mishary = Uri.parse("android.resource://io.tordavex/" + R.raw.adhanmisharyrashid);
        Uri nasser = Uri.parse("android.resource://io.tordavex/" + R.raw.adhannasseralqatami);

        // Row 3 is expected to give one adhan and row 4 the other; choosing row 3 again checks
        // that changing back also takes effect.
        chooseMaghribAdhan(3);
        assertEquals(mishary, soundOfMaghribNotification());
        chooseMaghribAdhan(4);
        assertEquals(nasser, soundOfMaghribNotification());
        chooseMaghribAdhan(3);
        assertEquals(mishary, soundOfMaghribNotification());
    }
}
