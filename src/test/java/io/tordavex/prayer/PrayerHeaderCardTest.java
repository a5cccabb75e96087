/*
 * Checks the prayer times header card in two ways: bound on its own through
 * PrayerTimesMainViewViewHolder with a listener that records its callbacks, and inside a
 * ForYouFragment whose feed fetches from a local BackendServer. setUp resets the stored data and
 * fixes the clock at 14:30 on 13 December 2026. Tests that need seconds or other zones set the
 * Joda clock and both default time zones themselves. Fetches are counted through an EventBus
 * subscriber registered while the feed is open. tearDown restores the clock and zones, unregisters
 * the subscriber and stops any server started, since all of these are process-wide.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.ForYouFragment;
import io.tordavex.ummahcore.foryou.custumview.kenburnsview.LoopViewPager;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.foryou.prayertimes.ui.adapter.PrayerTimesMainViewViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiClient;
import unnamed.PrayerTimesHeaderModel;
import unnamed.PrayerTimesItemListener;

/**
 * The prayer-times header card of the feed: today's six times, the countdown to the next prayer
 * and the city; with no times for today it asks for the month (the next one after isha of a
 * month's last day), and a countdown's end moves it on.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerHeaderCardTest {

    private Context context;
    /**
     * The zone before the test, put back in tearDown after zone() has changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private BackendServer server;
    /**
     * Controller of the activity hosting the feed, used to pause and resume it as a user leaving
     * and coming back.
     */
    private ActivityController<AppCompatActivity> app;
    private ForYouFragment feed;
    /** The fetches of prayer times the app completed (each posts a sticky true when stored). */
    private final AtomicInteger fetches = new AtomicInteger();
    /**
     * Listener calls in order: "city" for a city tap and "year/month" for each data request.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Given to cards built by bindCard; forceUpdatePrayerTimes records nothing.
     */
    private final PrayerTimesItemListener listener = new PrayerTimesItemListener() {
        @Override
        public void onClickCityName() {
            requests.add("city");
        }

        @Override
        public void startRequestForData(String year, String month) {
            requests.add(year + "/" + month);
        }

        @Override
        public void forceUpdatePrayerTimes() {
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrayerTestData.reset(context);
        PrayerTestData.now(2026, 12, 13, 14, 30);
    }

    /**
     * Registered only in openTheFeed, so only tests that open the feed count fetches; a Boolean of
     * either value is counted.
     */
    @Subscribe
    public void onPrayerTimesStored(Boolean stored) {
        fetches.incrementAndGet();
    }

    /**
     * Restores the clock and both zones, which zone() and setCurrentMillisFixed change for the
     * whole process.
     */
    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
        EventBus.getDefault().unregister(this);
        if (server != null) server.stop();
    }

    private static void zone(String id) {
        // Sets the Java and the Joda default zone together, so code reading either one sees the
        // same zone.
        TimeZone.setDefault(TimeZone.getTimeZone(id));
        DateTimeZone.setDefault(DateTimeZone.forID(id));
    }

    private static PrayersTimeSettingsData place(String city, String latitude, String longitude) {
        PrayersTimeSettingsData settings = PrayerTestData.settings(city);
        settings.setLatitude(latitude);
        settings.setLongitude(longitude);
        return settings;
    }

    /** The feed as the For You tab shows it, on the backend stand-in, once its days are in. */
    private void openTheFeed() throws Exception {
        server = new BackendServer(0).start();
        // The API client is pointed at the local server before the fragment is created, so the
        // feed's fetches go there.
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Registered before the feed opens, so a fetch stored while it opens is counted.
        EventBus.getDefault().register(this);
        app = Robolectric.buildActivity(AppCompatActivity.class).setup();
        feed = new ForYouFragment();
        app.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        // Polls the main looper up to 100 times, 20 ms apart, until the feed holds at least two
        // items; the sleep gives background work time to finish.
        for (int i = 0; i < 100 && feed.forYouFeedAdapter.items.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The header card as the feed lays it out now. */
    private PrayerTimesMainViewViewHolder card() {
        RecyclerView list = feed.recyclerview_foryou_daily;
        // Measures and lays out the list at 1080 by 1920 so a view holder exists for position 0,
        // which the cast takes to be the header card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (PrayerTimesMainViewViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private List<String> times() {
        PrayerTimesMainViewViewHolder card = card();
        List<String> times = new ArrayList<>();
        // Fixed order fajr, sunrise, dhuhr, asr, maghrib, isha, matching the order the stored days
        // give.
        for (TextView time : Arrays.asList(card.textview_fajr, card.textview_sunrise, card.textview_dhuhr,
                card.textview_asr, card.textview_maghrib, card.textview_isha)) {
            times.add(time.getText().toString());
        }
        return times;
    }

    private PrayerTimesMainViewViewHolder bindCard() {
        // A detached FrameLayout: the card is bound with no feed or activity around it.
        FrameLayout parent = new FrameLayout(context);
        PrayerTimesMainViewViewHolder holder = PrayerTimesMainViewViewHolder.createPrayerTimesViewHolder(parent, LayoutInflater.from(context), listener);
        PrayerTimesHeaderModel model = new PrayerTimesHeaderModel();
        // Two background images, in a mutable list, for the card's background pager.
        model.setKenBurnsView(new ArrayList<>(Arrays.asList(R.drawable.ic_launcher, R.drawable.ic_fajr)));
        PrayerTimesMainViewViewHolder.bind(holder, model, context);
        return holder;
    }

    @Test
    public void theCardShowsTodaysTimesTheCityAndTheCountdownToTheNextPrayer() {
        PrayerTestData.store(PrayerTestData.settings("Tirana"),
                PrayerTestData.day(new LocalDate(2026, 12, 13), "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"));
        PrayerTimesMainViewViewHolder holder = bindCard();
        assertEquals("05:20", holder.textview_fajr.getText().toString());
        assertEquals("16:13", holder.textview_maghrib.getText().toString());
        assertEquals("Tirana", holder.textView_location_name.getText().toString());
        assertEquals("Left until Maghrib -", holder.textview_left_until.getText().toString());
        // From 14:30 to Maghrib at 16:13 is 1 hour 43 minutes, shown as 01:43.
        assertEquals("01:43", holder.textview_prayer_countdown_main.getText().toString());
        assertEquals(View.GONE, holder.relativeLayout_set_location.getVisibility());
        // Today's times are stored, so the card asks for no month and no city.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void aCardBoundAgainKeepsOneBackgroundPagerAndBoldsOnlyTheNextPrayer() {
        PrayerTestData.store(PrayerTestData.settings("Tirana"),
                PrayerTestData.day(new LocalDate(2026, 12, 13), "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"));
        PrayerTimesMainViewViewHolder holder = bindCard();
        Typeface regular = holder.textview_fajr.getTypeface();
        // Only the next prayer differs in typeface from fajr's; at 14:30 that is Maghrib.
        assertNotEquals(regular, holder.textview_maghrib.getTypeface());

        // after maghrib the feed binds its card again
        PrayerTestData.now(2026, 12, 13, 16, 30);
        PrayerTimesHeaderModel model = new PrayerTimesHeaderModel();
        model.setKenBurnsView(new ArrayList<>(Arrays.asList(R.drawable.ic_launcher, R.drawable.ic_fajr)));
        // The same holder is bound again with a new model, as the feed does, at 16:30 when Maghrib
        // has passed and Isha is next.
        PrayerTimesMainViewViewHolder.bind(holder, model, context);
        assertEquals("Left until Isha -", holder.textview_left_until.getText().toString());
        assertEquals(regular, holder.textview_maghrib.getTypeface());
        assertNotEquals(regular, holder.textview_isha.getTypeface());
        // Counts LoopViewPager children, so a second background pager added on rebinding would
        // show.
        int pagers = 0;
        for (int i = 0; i < holder.view_pager_frame.getChildCount(); i++) {
            if (holder.view_pager_frame.getChildAt(i) instanceof LoopViewPager) pagers++;
        }
        assertEquals(1, pagers);
    }

    @Test
    public void withoutLocationTheCardAsksToSetItAndRequestsTheMonth() {
        PrayerTimesMainViewViewHolder holder = bindCard();
        assertEquals(View.VISIBLE, holder.relativeLayout_set_location.getVisibility());
        // With nothing stored every time shows the placeholder, and the card requests the clock's
        // month, December 2026.
        assertEquals("--:--", holder.textview_fajr.getText().toString());
        assertEquals(Arrays.asList("2026/12"), requests);
        // The card on a screen, as the feed shows it.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(holder.itemView);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on the set-location text reaches the listener as the second entry, "city", after
        // the month request.
        Finger.tap(holder.textview_set_location);
        assertEquals("city", requests.get(1));
    }

    @Test
    public void afterIshaOnDecember31TheCardFetchesJanuaryOfTheNextYearOnceAndShowsJanuary1() throws Exception {
        // With Istanbul as the zone, the clock times below fall on the stored day there.
        zone("Europe/Istanbul");
        PrayerTestData.store(place("Istanbul", "41.0082", "28.9784"),
                PrayerTestData.day(new LocalDate(2026, 12, 31), "06:50", "08:28", "13:07", "15:27", "17:45", "19:19"));
        // At 18:00 isha at 19:19 is still ahead, so the card shows December 31.
        PrayerTestData.now(2026, 12, 31, 18, 0);
        openTheFeed();
        assertEquals("19:19", card().textview_isha.getText().toString());

        // back to the app at 20:04, after isha of the year's last day
        app.pause();
        PrayerTestData.now(2026, 12, 31, 20, 4);
        // Resuming at 20:04, after isha on the month's and year's last day, is expected to make
        // the feed fetch the next month, January 2027.
        app.resume();
        // Polls up to 200 times, 20 ms apart, until a fetch is stored and no placeholder remains.
        for (int i = 0; i < 200 && (fetches.get() == 0 || times().contains("--:--")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // January 1, 2027 as the stand-in computes it for Istanbul
        assertEquals(Arrays.asList("06:50", "08:29", "13:08", "15:28", "17:46", "19:20"), times());
        assertEquals("Left until Fajr -", card().textview_left_until.getText().toString());
        // Exactly one fetch: the resume and the redraws after it must not fetch January again.
        assertEquals(1, fetches.get());
    }

    @Test
    public void theCardStaysUpThroughTheEndOfTheCountdownToACorrectedIshaAndSwitchesToFajrAtTheCorrectedTime() throws Exception {
        zone("Africa/Nairobi");
        PrayerTestData.store(place("Nairobi", "-1.2921", "36.8219"),
                PrayerTestData.day(new LocalDate(2026, 12, 13), "04:57", "06:10", "12:21", "15:44", "18:39", "19:36"),
                PrayerTestData.day(new LocalDate(2026, 12, 14), "04:58", "06:11", "12:22", "15:45", "18:40", "19:37"));
        // An isha correction of -1 turns the stored 19:36 into 19:35.
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putString("pref_prayer_time_corrections_ishaa_key", "-1").commit();
        // setCurrentMillisFixed gives seconds, which PrayerTestData.now does not take: 19:34:55
        // leaves five seconds to the corrected isha.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 13, 19, 34, 55).getMillis());
        openTheFeed();
        assertEquals("19:35", card().textview_isha.getText().toString());
        assertEquals("Left until Isha -", card().textview_left_until.getText().toString());

        // the countdown ends at the corrected isha, before the stored one: no time is left
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 13, 19, 35, 0).getMillis());
        // idleFor moves the main looper five seconds on and runs the delayed tasks due by then, so
        // the countdown's ticks run up to 19:35:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00", card().textview_prayer_countdown_main.getText().toString());
        assertEquals("00", card().textview_second_main.getText().toString());
        // At the end of the countdown the card still shows today's corrected isha, 19:35.
        assertEquals("19:35", card().textview_isha.getText().toString());

        // from the corrected isha on the card counts down to tomorrow's fajr
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 13, 19, 35, 1).getMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("04:58", card().textview_fajr.getText().toString());
        assertEquals("Left until Fajr -", card().textview_left_until.getText().toString());
        // From 19:35:01 to tomorrow's fajr at 04:58:00 is 9 h 22 min 59 s; shown in hours and
        // minutes, that is 09:22.
        assertEquals("09:22", card().textview_prayer_countdown_main.getText().toString());

        // with isha +2, two minutes after the stored isha the card still counts down to today's
        context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                .putString("pref_prayer_time_corrections_ishaa_key", "2").commit();
        // Paused before the clock moves and resumed after, so the card is shown again with the new
        // correction at the new time.
        app.pause();
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 13, 19, 37, 0).getMillis());
        app.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 19:36 plus 2 is 19:38, so at 19:37 isha still lies ahead.
        assertEquals("19:38", card().textview_isha.getText().toString());
        assertEquals("Left until Isha -", card().textview_left_until.getText().toString());
    }
}
