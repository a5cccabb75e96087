/*
 * Checks which six times the prayer details fragment shows, with its city, countdown label and
 * location prompt. setUp resets the stored data and fixes the clock at 14:30 on 13 December 2026;
 * tearDown puts the clock back on system time. One test adds the fragment straight into a plain
 * activity and then picks a day in its week calendar. The other reaches the fragment only through
 * a ViewPager with a SavedPagerAdapter. Both read the times from the fragment's adapter list
 * rather than from laid-out views.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import io.tordavex.Finger;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.PrayerTimesDetailsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.PrayerTimesSettingsModel;
import unnamed.SavedPagerAdapter;

/**
 * The prayer-times details page: today's six times from the stored days, the countdown and the
 * city; a day picked in the week calendar shows that day's times.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerDetailsPageTest {

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        PrayerTestData.reset(context);
        // 14:30 lies between asr 13:54 and maghrib 16:13 of the stored day, so the countdown label
        // names Maghrib.
        PrayerTestData.now(2026, 12, 13, 14, 30);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Reads each model's prayer_time in adapter order, with no need to lay out the list.
     */
    private static List<String> shownTimes(PrayerTimesDetailsFragment fragment) {
        List<String> times = new ArrayList<>();
        for (PrayerTimesSettingsModel item : fragment.timesDetailsAdapters.settingsModelList) {
            times.add(item.getPrayer_time());
        }
        return times;
    }

    @Test
    public void showsTodaysTimesAndTheDayPickedInTheWeekCalendar() {
        PrayerTestData.store(PrayerTestData.settings("Tirana"),
                PrayerTestData.day(new LocalDate(2026, 12, 13), "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"),
                PrayerTestData.day(new LocalDate(2026, 12, 9), "05:17", "06:55", "11:34", "13:53", "16:12", "17:46"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrayerTimesDetailsFragment fragment = PrayerTimesDetailsFragment.newInstance(true);
        // commitNow attaches the fragment and builds its view before the next line runs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The For You pager marks its shown page so.
        fragment.setMenuVisibility(true);
        // Runs what is queued on the main looper before the asserts read the fragment.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("05:20", "06:58", "11:36", "13:54", "16:13", "17:47"), shownTimes(fragment));
        // The adapter's count agrees with the six times read from its list.
        assertEquals(6, fragment.recyclerView_prayer_times_details.getAdapter().getItemCount());
        assertEquals("Tirana", fragment.textView_location_name.getText().toString());
        assertEquals("Left until Maghrib -", fragment.textview_left_until.getText().toString());
        // Settings with a city are stored, so the set-location prompt stays hidden.
        assertEquals(View.GONE, fragment.relativeLayout_set_location.getVisibility());

        // The week shown runs Monday 7 to Sunday 13 December: Wednesday is the 9th.
        Finger.tap(fragment.aweekCalendarView.getChildAt(2));
        // After the tap the list holds the 9 December times stored above, not today's.
        assertEquals(Arrays.asList("05:17", "06:55", "11:34", "13:53", "16:12", "17:46"), shownTimes(fragment));
    }

    @Test
    public void aPagerThatOpensOnThePageShowsTodaysTimes() {
        PrayerTestData.store(PrayerTestData.settings("Tirana"),
                PrayerTestData.day(new LocalDate(2026, 12, 13), "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A pager that opens on this page (as the For You pager restored on it) makes it the shown
        // page before its view exists.
        ViewPager pager = new ViewPager(activity);
        // A pager made in code has no id; View.generateViewId gives one that clashes with no id
        // from the app's layouts.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        SavedPagerAdapter adapter = new SavedPagerAdapter(activity.getSupportFragmentManager());
        PrayerTimesDetailsFragment fragment = PrayerTimesDetailsFragment.newInstance(true);
        // The fragment is the adapter's only page, so the pager opens on it.
        adapter.addFragment(fragment, "");
        pager.setAdapter(adapter);
        // Lets the pager add its page and the page's queued work run before the asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("05:20", "06:58", "11:36", "13:54", "16:13", "17:47"), shownTimes(fragment));
        assertEquals("Left until Maghrib -", fragment.textview_left_until.getText().toString());
    }
}
