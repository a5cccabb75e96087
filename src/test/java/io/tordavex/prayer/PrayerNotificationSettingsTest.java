/*
 * Robolectric tests of a prayer's notification settings screen, built on Realm data that
 * PrayerTestData writes. setUp resets that data and fixes the clock at 03:00 on a date two days
 * ahead. It then stores settings for Tirana, that date's six prayer times and a Fajr notification
 * record with id 14355 that is switched off. Each test passes the screen a
 * PrayerTimesSettingsModel that carries an unmanaged copy of that record. The screen's writes are
 * then checked by querying Realm again and reading Robolectric's alarm and media player shadows.
 * tearDown returns Joda's clock to system time, so a fixed time cannot leak into other tests.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayersNotificationActivity;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ApiClient;
import unnamed.PrayerTimesSettingsModel;

/**
 * A prayer's notification screen: the adhan choices are listed, and choosing one for a prayer
 * whose notification was off stores the choice and arms the prayer's alarm at its time.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerNotificationSettingsTest {

    private Application app;
    /**
     * Every time in these tests falls on this date. With the clock set to 03:00 on it, its 05:20
     * Fajr still lies ahead.
     */
    private final LocalDate day = LocalDate.now().plusDays(2);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrayerTestData.reset(app);
        PrayerTestData.now(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 3, 0);
        // The record starts with notifications off, adhan 1 and status 1, so the tap below has to
        // switch it on and change the adhan.
        PrayerNotificationData off = PrayerTestData.notification(14355, false);
        off.setAdhan_id(1);
        off.setPrayer_notification_status(1);
        PrayerTestData.store(PrayerTestData.settings("Tirana"),
                PrayerTestData.day(day, "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"), off);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void choosingTheDefaultSoundArmsTheFajrAlarmAndStoresTheChoice() {
        // copyFromRealm gives a detached object that can be put into the intent, apart from the
        // managed record the screen will update.
        PrayerNotificationData current = Realm.getDefaultInstance().copyFromRealm(
                Realm.getDefaultInstance().where(PrayerNotificationData.class).equalTo("prayer_id", 14355).findFirst());
        Intent intent = new Intent(app, PrayersNotificationActivity.class)
                .putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", new PrayerTimesSettingsModel(14355, "Fajr", R.drawable.ic_fajr, "05:20", current));
        PrayersNotificationActivity screen = Robolectric.buildActivity(PrayersNotificationActivity.class, intent).setup().get();
        // Idling runs the work the screen posted while starting, before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.recyclerview_adhans);
        // An AT_MOST height of 4000 px leaves room for all five rows, so the holder at position 2
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        assertEquals(5, list.getAdapter().getItemCount());
        View defaultSound = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Default notification sound", ((TextView) defaultSound.findViewById(R.id.textView_adhans_name)).getText().toString());
        Finger.tap(defaultSound.findViewById(R.id.card_view));

        // The record is queried again instead of reusing the detached copy, so the values the tap
        // wrote are what gets checked.
        PrayerNotificationData stored = Realm.getDefaultInstance().where(PrayerNotificationData.class).equalTo("prayer_id", 14355).findFirst();
        assertTrue(stored.isNotificationEnable());
        // Adhan id 3 is the one behind the default-sound row at position 2.
        assertEquals(3, stored.getAdhan_id());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm fires at exactly 05:20 on the test date in the default time zone, 2 h 20 min
        // after the fixed 03:00 clock.
        assertEquals(new DateTime(day.getYear(), day.getMonthOfYear(), day.getDayOfMonth(), 5, 20).getMillis(), alarm.triggerAtTime);
        // The alarm's PendingIntent carries the prayer id, so the receiver can tell which prayer
        // it fires for.
        assertEquals(14355, shadowOf(alarm.operation).getSavedIntent().getIntExtra("io.tordavexALARM_MODEL_ID_KEY", 0));
    }

    @Test
    public void aDownloadedAdhanIsStoredWithItsLocalFile() throws Exception {
        // Port 0 lets the server pick a free port, and ApiClient is then pointed at its base URL.
        BackendServer server = new BackendServer(0).start();
        try {
            ApiClient.setBaseUrl(server.getBaseUrl());
            PrayerNotificationData current = Realm.getDefaultInstance().copyFromRealm(
                    Realm.getDefaultInstance().where(PrayerNotificationData.class).equalTo("prayer_id", 14355).findFirst());
            Intent intent = new Intent(app, PrayersNotificationActivity.class)
                    .putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", new PrayerTimesSettingsModel(14355, "Fajr", R.drawable.ic_fajr, "05:20", current));
            PrayersNotificationActivity screen = Robolectric.buildActivity(PrayersNotificationActivity.class, intent).setup().get();
            AdhansModel adhan = new AdhansModel();
            adhan.setId(102);
            adhan.setName("Abdul Basit");
            adhan.setUrl("PrayerTimes/adhan/102.wav");

            screen.startDownloadAdhan(adhan, 0);
            // The test polls for up to 500 × 20 ms, or 10 s, and idles the main looper each round
            // so the download's callbacks can run.
            for (int i = 0; i < 500 && !adhan.isAdhan_mpr_local(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(adhan.isAdhan_mpr_local());
            // More than 44 bytes means the file holds data beyond a standard WAV header.
            assertTrue(new java.io.File(adhan.getAdhan_mpr_local_path()).length() > 44);

            // Its row now offers play, and the preview plays the downloaded file.
            List<DataSource> played = new ArrayList<>();
            // Every data source a MediaPlayer is given is recorded, so the test can see which file
            // the preview played.
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                played.add(source);
                return new ShadowMediaPlayer.MediaInfo();
            });
            RecyclerView list = screen.findViewById(R.id.recyclerview_adhans);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            Finger.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageButton_adhan_play));
            // The last source played must be the downloaded file's local path.
            assertEquals(DataSource.toDataSource(adhan.getAdhan_mpr_local_path()), played.get(played.size() - 1));
        } finally {
            // The server is stopped even when an assertion above fails.
            server.stop();
        }
    }
}
