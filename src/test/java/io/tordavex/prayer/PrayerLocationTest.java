/*
 * Checks the manual location flow of CheckLocation end to end. FakeGeocoder replaces the device
 * geocoder with one fixed address, a local BackendServer answers the app's API calls, and
 * searchPlace drives the place search and hands its result back. setUp resets the stored data and
 * singletons before pointing ApiClient at the fresh server. tearDown stops the server and clears
 * the fake address, so no test sees another test's place. Each test then reads the stored
 * PrayersTimeSettingsData, or the screen's dialogs and result.
 */
package io.tordavex.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import com.google.android.libraries.places.widget.AutocompleteActivity;

import io.tordavex.Finger;
import io.tordavex.backend.BackendServer;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.foryou.prayertimes.location.CheckLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.LocationUtils;
import unnamed.PrayerTimesUtil;

/**
 * Setting the prayer-times location by hand (CheckLocation with the place search): a place
 * outside the Balkan region is stored with its coordinates; inside it, the city is picked from the
 * server's list. And the Balkan-region check itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrayerLocationTest.FakeGeocoder.class)
public class PrayerLocationTest {

    /** The device's geocoder: answers with the one address the test sets. */
    @Implements(Geocoder.class)
    public static class FakeGeocoder {
        /**
         * Static, so every geocoder the app creates shares it; tests set it before a lookup is
         * triggered, and null means no match.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // With no address set the lookup yields an empty list, which the last region check
            // relies on to get false.
            return address == null ? new ArrayList<>() : Collections.singletonList(address);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Name searches ignore the name and return the same single address as a coordinate
            // lookup.
            return getFromLocation(0, 0, maxResults);
        }
    }

    private Application app;
    private BackendServer server;

    /**
     * Sets only locality, country code and coordinates, the fields these tests assert on.
     */
    static Address address(String city, String countryCode, double latitude, double longitude) {
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(city);
        address.setCountryCode(countryCode);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance(app, null, null, null);
        // Clears the store, the clock and cached singletons, so this test starts from an empty
        // state.
        PrayerTestData.reset(app);
        server = new BackendServer(0).start();
        // Points the app's API requests at this test's server, which must already be started so
        // its base URL is known.
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared because the field is static and would otherwise carry into the next test.
        FakeGeocoder.address = null;
    }

    /** Opens the screen, types the place in the search it opens and hands the answer back. */
    private CheckLocation searchPlace(String name) {
        ActivityController<CheckLocation> controller = Robolectric.buildActivity(CheckLocation.class).setup();
        CheckLocation screen = controller.get();
        // CheckLocation opens the search for a result as soon as it is set up; the test takes that
        // request intent to build the search screen.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        AutocompleteActivity autocomplete = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        autocomplete.searchField.setText(name);
        Finger.tap(autocomplete.searchButton);
        // Fails here if the search did not accept the place, before any result is fed back.
        assertEquals(Activity.RESULT_OK, shadowOf(autocomplete).getResultCode());
        // Delivers the search's answer to CheckLocation as the result callback would, paired with
        // the same request intent.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, shadowOf(autocomplete).getResultIntent());
        return screen;
    }

    @Test
    public void aPlaceOutsideTheBalkansIsStoredWithItsCoordinates() {
        FakeGeocoder.address = address("Berlin", "DE", 52.52, 13.405);
        CheckLocation screen = searchPlace("Berlin");
        PrayersTimeSettingsData settings = PrayerTimesUtil.getPrayerTimesUtilInstance(app).getPrayersTimeSettingsData();
        assertEquals("Berlin", settings.getCityName());
        // Coordinates are stored as strings, so the latitude 52.52 reads back as "52.52".
        assertEquals("52.52", settings.getLatitude());
        assertEquals("DE", settings.getCountry_code());
        assertFalse(settings.isAlbanian_country());
        // Outside the region no further choice is needed, so the screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBalkanPlaceAsksForTheCityFromTheServersList() throws Exception {
        FakeGeocoder.address = address("Prishtina", "XK", 42.6629, 21.1655);
        CheckLocation screen = searchPlace("Prishtina");
        AlertDialog dialog = null;
        // first the loading dialog, then the city picker
        for (int i = 0; i < 200 && (dialog == null || dialog.getListView() == null); i++) {
            // Runs queued main-thread work, including the callback for the server's answer, then
            // sleeps 25 ms; 200 rounds give the background request about five seconds.
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            Thread.sleep(25);
        }
        // The picker lists three cities from the server; item 1 is Prizren, whose server id is
        // "12".
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertEquals("Prizren", dialog.getListView().getAdapter().getItem(1).toString());
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        PrayersTimeSettingsData settings = PrayerTimesUtil.getPrayerTimesUtilInstance(app).getPrayersTimeSettingsData();
        assertEquals("Prizren", settings.getCityName());
        assertEquals("12", settings.getAlbanian_city_id());
        // Choosing from the server list marks the setting as a region city rather than a
        // coordinate location.
        assertTrue(settings.isAlbanian_country());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void theBalkanRegionIsAlbaniaKosovaMontenegroAndNorthMacedonia() {
        FakeGeocoder.address = address("Tirana", "AL", 41.33, 19.82);
        assertEquals("Albania", LocationUtils.getWhichAlbanianCountryName(app, 41.33, 19.82));
        FakeGeocoder.address = address("Podgorica", "ME", 42.43, 19.26);
        assertEquals("Montenegro", LocationUtils.getWhichAlbanianCountryName(app, 42.43, 19.26));
        FakeGeocoder.address = address("Skopje", "MK", 42.0, 21.43);
        assertEquals("Macedonia (FYROM)", LocationUtils.getWhichAlbanianCountryName(app, 42.0, 21.43));
        // An empty country code still counts as inside the region at these coordinates.
        FakeGeocoder.address = address("Prizren", "", 42.21, 20.74);
        assertTrue(LocationUtils.isAlbanianCountry(app, 42.21, 20.74));
        FakeGeocoder.address = address("Belgrade", "RS", 44.79, 20.45);
        assertFalse(LocationUtils.isAlbanianCountry(app, 44.79, 20.45));
        FakeGeocoder.address = null;
        // No address from the geocoder means the point is treated as outside the region.
        assertFalse(LocationUtils.isAlbanianCountry(app, 45.0, 21.0));
    }
}
