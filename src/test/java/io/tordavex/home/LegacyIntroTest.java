/*
 * Runs the old intro's pages and its location service under Robolectric, with the backend and
 * start-up pieces from HomeTestSupport before each test. Results are checked in Realm, in shared
 * prefs, in the intents and services the shadow activity records, and in events posted on the
 * default EventBus. Location is fed in through shadow location managers, and the main looper is
 * idled after each step so posted work runs. The last test registers this test instance on the
 * bus, so the fixes list and onFix are used only while it runs.
 */
package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.location.LocationServiceTordavex;
import io.tordavex.home.intro.FragmentDailyContentntro;
import io.tordavex.home.intro.IntroMainActivity;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.util.sharedpreferences.AppSharedPref;

/** The old intro: its location page stores the device's fix; its last page stores the default prayer notifications and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LegacyIntroTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.startApp();
    }

    @After
    public void tearDown() {
        // The null check covers startApp throwing before server is assigned, so setUp's own error
        // is not replaced by a NullPointerException here.
        if (server != null) server.stop();
    }

    @Test
    public void finishingTheIntroStoresDefaultNotificationsAndOpensMain() throws Exception {
        // A bare FragmentActivity hosts the page so the test can read the activity it starts and
        // see whether the host finishes.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentDailyContentntro.newInstance()).commitNow();
        // Lets the fragment's posted start-up work finish before the button is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        Finger.tap(host.findViewById(R.id.button_finish_intro));

        Realm realm = Realm.getDefaultInstance();
        // The finish step writes six notification rows; two are checked by prayer_id: 14355
        // enabled with adhan 3, and 14356 disabled with adhan 1.
        assertEquals(6, realm.where(PrayerNotificationData.class).findAll().size());
        PrayerNotificationData second = realm.where(PrayerNotificationData.class).equalTo("prayer_id", 14356).findFirst();
        assertFalse(second.isNotificationEnable());
        assertEquals(1, second.getAdhan_id());
        PrayerNotificationData first = realm.where(PrayerNotificationData.class).equalTo("prayer_id", 14355).findFirst();
        assertTrue(first.isNotificationEnable());
        assertEquals(3, first.getAdhan_id());
        // The getter's default is true, so a false result shows the flag was actually written as
        // false.
        assertFalse(AppSharedPref.getAppSharedPrefInstance().getBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", true));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("io.tordavex.MainActivity", next.getComponent().getClassName());
        // The host finishing after the start shows the intro closes itself.
        assertTrue(host.isFinishing());
    }

    @Test
    public void theLanguagePageKeepsTheLanguageChosenBefore() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes the value at once, so it is stored before the intro is created.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_settings_language_key", "sq").commit();
        IntroMainActivity intro = Robolectric.buildActivity(IntroMainActivity.class).setup().get();
        // One tap on next moves from page 0 to the language page at index 1.
        Finger.tap(intro.findViewById(R.id.btn_next));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.viewPager)).getCurrentItem());

        assertEquals("Albanian", ((Spinner) intro.findViewById(R.id.spinner)).getSelectedItem().toString());
        // The default given is "en", so a missing key would fail this check as well as a changed
        // one.
        assertEquals("sq", PreferenceManager.getDefaultSharedPreferences(app).getString("pref_settings_language_key", "en"));
    }

    @Test
    public void theLocationPageStoresTheFixThatTheLocationServicePosts() {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the intro starts so the location service can ask for
        // updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        IntroMainActivity intro = Robolectric.buildActivity(IntroMainActivity.class).setup().get();
        LocationManager appLocations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled on the manager from the application and from the
        // activity, since either may be asked.
        for (LocationManager manager : new LocationManager[]{appLocations,
                (LocationManager) intro.getSystemService(Context.LOCATION_SERVICE)}) {
            shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        }
        // Two taps move from page 0 to page 2, the location page.
        for (int page = 0; page < 2; page++) {
            Finger.tap(intro.findViewById(R.id.btn_next));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, ((ViewPager) intro.findViewById(R.id.viewPager)).getCurrentItem());

        Finger.tap(intro.findViewById(R.id.button_checklocation_intro));
        // The button only records a started service under Robolectric, so the test builds the
        // service from that intent and runs create and startCommand with flags 0 and start id 1.
        Intent started = shadowOf(intro).getNextStartedService();
        Robolectric.buildService(LocationServiceTordavex.class, started).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        fix.setTime(2_000_000_000L);
        // The fix goes to the app-level manager's listeners; idling then runs what the service
        // posts, which the page stores.
        shadowOf(appLocations).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // The settings are read back from Realm, where latitude and longitude are held as the
        // strings "48.2" and "16.37".
        PrayersTimeSettingsData saved = PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(intro, Realm.getDefaultInstance());
        assertEquals("48.2", saved.getLatitude());
        assertEquals("16.37", saved.getLongitude());
    }

    /**
     * Holds each Intent the default bus delivers to this instance while it is registered, which is
     * only during the last test.
     */
    private final List<Intent> fixes = new ArrayList<>();

    /**
     * With no thread mode given, EventBus calls this on the thread that posts, and any Intent
     * posted on the default bus lands here.
     */
    @Subscribe
    public void onFix(Intent fix) {
        fixes.add(fix);
    }

    @Test
    public void theLocationServiceStartedAgainPostsEachFixOnce() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ServiceController<LocationServiceTordavex> service = Robolectric.buildService(LocationServiceTordavex.class).create();
        // A second start with id 2 acts as the service being started again while it is already
        // running.
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        // Registering after both starts means only events from the fix below are counted.
        EventBus.getDefault().register(this);
        try {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(48.2);
            fix.setLongitude(16.37);
            fix.setTime(2_000_000_000L);
            shadowOf(locations).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            // Exactly one event: a second listener left by the repeated start would make this 2.
            assertEquals(1, fixes.size());
        } finally {
            // In finally so a failed assertion still removes this instance from the process-wide
            // bus and destroys the service before later tests.
            EventBus.getDefault().unregister(this);
            service.destroy();
        }
    }
}
