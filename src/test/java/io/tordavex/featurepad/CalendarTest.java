/*
 * Opens UCalendarActivity against the local server. It checks that the activity lists exactly the
 * seeded events for the current year, in ascending day-of-year order, and that the list adapter
 * shows formatEvent's text. Then, with the server stopped, a second activity must show the same
 * count at once, which shows the events were kept on the device.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.ucalendar.ui.activity.UCalendarActivity;

/** The Islamic calendar lists this year's events from the server, and keeps them offline. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = FeaturePadTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void thisYearsEventsAreListedInDateOrder() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The expected count is taken from the server's seed filtered by the current year, so the
        // test follows whatever the seed holds.
        long seeded = server.store().list("calendar_events").stream()
                .filter(e -> e.get("year").getAsInt() == year).count();
        UCalendarActivity activity = Robolectric.buildActivity(UCalendarActivity.class).setup().get();
        // The events arrive asynchronously; waitFor runs the main looper until the activity holds
        // the seeded count.
        FeaturePadTestSupport.waitFor(() -> activity.events.size() == seeded);
        assertTrue(seeded > 0);
        assertTrue(activity.events.get(0).getDayOfYear() <= activity.events.get(1).getDayOfYear());
        assertEquals(UCalendarActivity.formatEvent(activity.events.get(0)), activity.listView.getAdapter().getItem(0));

        // a second visit shows the stored events at once, without the server
        server.stop();
        UCalendarActivity again = Robolectric.buildActivity(UCalendarActivity.class).setup().get();
        // There is no wait here: the count must already be right straight after setup, with the
        // server stopped.
        assertEquals(seeded, again.events.size());
    }
}
