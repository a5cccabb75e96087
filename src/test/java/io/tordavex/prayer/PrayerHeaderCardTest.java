package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.ummahcore.foryou.prayertimes.ui.adapter.PrayerTimesMainViewViewHolder;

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

import unnamed.PrayerTimesHeaderModel;
import unnamed.PrayerTimesItemListener;

/**
 * The prayer-times header card of the feed: today's six times, the countdown to the next prayer
 * and the city; with no times for today it asks for the month.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerHeaderCardTest {

    private Context context;
    private final List<String> requests = new ArrayList<>();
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

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private PrayerTimesMainViewViewHolder bindCard() {
        FrameLayout parent = new FrameLayout(context);
        PrayerTimesMainViewViewHolder holder = PrayerTimesMainViewViewHolder.createPrayerTimesViewHolder(parent, LayoutInflater.from(context), listener);
        PrayerTimesHeaderModel model = new PrayerTimesHeaderModel();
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
        assertEquals("01:43", holder.textview_prayer_countdown_main.getText().toString());
        assertEquals(View.GONE, holder.relativeLayout_set_location.getVisibility());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void withoutLocationTheCardAsksToSetItAndRequestsTheMonth() {
        PrayerTimesMainViewViewHolder holder = bindCard();
        assertEquals(View.VISIBLE, holder.relativeLayout_set_location.getVisibility());
        assertEquals("--:--", holder.textview_fajr.getText().toString());
        assertEquals(Arrays.asList("2026/12"), requests);
        // The card on a screen, as the feed shows it.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(holder.itemView);
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(holder.textview_set_location);
        assertEquals("city", requests.get(1));
    }
}
