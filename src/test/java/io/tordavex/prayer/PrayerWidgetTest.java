/*
 * Drives the prayer-times home-screen widget under Robolectric against stored timetable days and a
 * set current time, then reads the text of the widget's views. setUp clears the stored prayer
 * data, stores two consecutive days and keeps the shadow AppWidgetManager, which creates widgets
 * and returns their views. Each test sets the time before it creates a widget or starts the update
 * service, so that order matters. tearDown puts Joda-Time back on the system clock so a time set
 * here cannot leak into later tests.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.tordavex.R;
import io.tordavex.foryou.widget.PrayerTimesUpdateService;
import io.tordavex.foryou.widget.PrayerTimesWidgetNormal;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen prayer widget shows the day's six times: today's, and tomorrow's once isha has
 * passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerWidgetTest {

    private Context context;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PrayerTestData.reset(context);
        PrayerTestData.store(
                PrayerTestData.day(new LocalDate(2026, 12, 13), "05:20", "06:58", "11:36", "13:54", "16:13", "17:47"),
                PrayerTestData.day(new LocalDate(2026, 12, 14), "05:21", "06:59", "11:37", "13:55", "16:14", "17:48"));
        // The shadow wraps the real manager: createWidget inflates the given layout for the
        // provider and returns an id, and getViewFor returns the view shown for that id.
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Reads a widget label by id; the cast throws at once if an id points at a view that is not a
     * TextView.
     */
    private String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void theWidgetShowsTodaysTimes() {
        // Noon falls before the first stored day's last time, 17:47, so the widget must still show
        // that day: 05:20 first, 11:36 third and 17:47 sixth.
        PrayerTestData.now(2026, 12, 13, 12, 0);
        int id = widgets.createWidget(PrayerTimesWidgetNormal.class, R.layout.prayer_times_widget_normal);
        View widget = widgets.getViewFor(id);
        assertEquals("Fajr", text(widget, R.id.icon_takvim_sabahu_text_top));
        assertEquals("05:20", text(widget, R.id.icon_takvim_sabahu_text));
        assertEquals("11:36", text(widget, R.id.icon_takvim_dreka_text));
        assertEquals("17:47", text(widget, R.id.icon_takvim_jacia_text));

        // a tap comes back to the provider, which opens the main screen
        new PrayerTimesWidgetNormal().onReceive(context, new android.content.Intent("io.tordavex.ACTION_OPEN_MAIN_ACTIVITY"));
        assertEquals("io.tordavex.MainActivity", org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterIshaTheMinuteUpdateShowsTomorrowsTimes() {
        PrayerTestData.now(2026, 12, 13, 20, 0);
        int id = widgets.createWidget(PrayerTimesWidgetNormal.class, R.layout.prayer_times_widget_normal);
        // startCommand(0, 1) runs the service's onStartCommand with no flags and start id 1, a
        // single update. At 20:00 the first day's 17:47 has passed, so the next stored day's 05:21
        // and 17:48 are expected.
        Robolectric.buildService(PrayerTimesUpdateService.class).create().startCommand(0, 1);
        View widget = widgets.getViewFor(id);
        assertEquals("05:21", text(widget, R.id.icon_takvim_sabahu_text));
        assertEquals("17:48", text(widget, R.id.icon_takvim_jacia_text));
    }

    @Test
    public void afterIshaOnDecember31TheMinuteUpdateTakesJanuary1() {
        // These two days are stored next to the ones from setUp, so the service has the year's
        // last day and the next year's first day to choose between.
        PrayerTestData.store(
                PrayerTestData.day(new LocalDate(2026, 12, 31), "05:25", "07:03", "11:43", "14:01", "16:22", "17:55"),
                PrayerTestData.day(new LocalDate(2027, 1, 1), "05:26", "07:03", "11:44", "14:02", "16:23", "17:56"));
        PrayerTestData.now(2026, 12, 31, 20, 0);
        // The test keeps the started service so it can ask it directly. The query passes the year
        // and day number as strings; at 20:00, past that day's 17:55, the answer must come from
        // the next year's first day (05:26 and 17:56).
        PrayerTimesUpdateService service = Robolectric.buildService(PrayerTimesUpdateService.class).create().startCommand(0, 1).get();
        // the day the minute update puts on the widget
        PrayerTimesData shown = service.getPrayerTimesForToday("2026", "365");
        assertEquals("05:26", shown.getFajr());
        assertEquals("17:56", shown.getIsha());
    }
}
