/*
 * Calls PrayerTimesPresenter against a local BackendServer and checks what reaches the Realm
 * store. The presenter answers through the anonymous PrayerTimesView, whose update callback sets a
 * one-element flag. waitForTheView pumps the main looper until that flag is set, and only then
 * does stored read rows. setUp resets the store before each request, so counts start from zero.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.realm.Realm;
import io.tordavex.backend.BackendServer;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;
import unnamed.ApiParamsModel;
import unnamed.AppContext;
import unnamed.PrayerTimesPresenter;
import unnamed.PrayerTimesView;

/**
 * The month's prayer times are requested from the server (computed there from the coordinates and
 * settings) and stored day by day; a Balkan city's year comes from the city's times.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesRequestTest {

    private Application app;
    private BackendServer server;
    /**
     * A one-element array, so the anonymous view can set it from its callback; once set it stays
     * true for the test.
     */
    private final boolean[] updated = new boolean[1];
    private final PrayerTimesView view = new PrayerTimesView() {
        @Override
        public void updatePrayerTimesDataOnView(boolean dataUpdated) {
            updated[0] = true;
        }

        // Loading changes are ignored; only the update callback ends the wait.
        @Override
        public void loadingStatus(boolean loadingStatus) {
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance(app, null, null, null);
        PrayerTestData.reset(app);
        server = new BackendServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void waitForTheView() throws InterruptedException {
        // Up to 200 rounds of running main-thread work and sleeping 25 ms, about five seconds for
        // the server's answer.
        for (int i = 0; i < 200 && !updated[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("the view was told about the new times", updated[0]);
    }

    private PrayerTimesData stored(int year, int month, int dayOfMonth) {
        // findFirst returns null when no stored row matches that date.
        return Realm.getDefaultInstance().where(PrayerTimesData.class).equalTo("year", year)
                .equalTo("monthOfYear", month).equalTo("dayOfMonth", dayOfMonth).findFirst();
    }

    @Test
    public void theMonthIsComputedFromTheCoordinatesAndStored() throws Exception {
        // The coordinates, time zone, method and month go to the presenter as name-value pairs.
        new PrayerTimesPresenter(app, view).getResultResponsPrayerTimesObservable(new ArrayList<>(Arrays.asList(
                new ApiParamsModel("latitude", "41.3275"), new ApiParamsModel("longitude", "19.8187"),
                new ApiParamsModel("timezonestring", "Europe/Tirane"), new ApiParamsModel("method", "3"),
                new ApiParamsModel("month", "12"), new ApiParamsModel("year", "2026"),
                new ApiParamsModel("school", "0"), new ApiParamsModel("latitudeAdjustmentMethod", "3"))));
        waitForTheView();
        // A 31-day month gives one stored row per day.
        assertEquals(31, Realm.getDefaultInstance().where(PrayerTimesData.class).count());
        PrayerTimesData day = stored(2026, 12, 13);
        assertEquals("05:18", day.getFajr());
        assertEquals("11:35", day.getDhuhr());
        assertEquals("16:12", day.getMaghrib());
        assertEquals("17:46", day.getIsha());
    }

    @Test
    public void aBalkanCitysYearComesFromTheServer() throws Exception {
        // One call stores 365 rows, a whole year, not only one month.
        new PrayerTimesPresenter(app, view).getResultResponsPrayerTimesAlbanian("2026", "11");
        waitForTheView();
        assertEquals(365, Realm.getDefaultInstance().where(PrayerTimesData.class).count());
        assertEquals("12:37", stored(2026, 6, 21).getDhuhr());
    }
}
