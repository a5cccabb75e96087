/*
 * Checks two rows of the privacy and licences screen: the privacy row starts a view intent, and
 * the log row opens the local log viewer, whose text must already hold a location-change entry.
 * The helper creates that entry first by running the For You page with a Berlin fix on the
 * location managers and tapping locate-me, then stops its backend. The test therefore depends on
 * the helper finishing before the privacy screen is built, and on the log entry outliving the
 * helper's server.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.ForYouFragment;
import io.tordavex.foryou.customview.LocalLogsActivity;
import io.tordavex.foryou.home.ui.activity.PrivacyLicensesActivity;
import unnamed.PrayerTimesUtil;

@RunWith(RobolectricTestRunner.class)
public class PrivacyLicensesActivityTest {

    /** "Locate me" on the For You page's prayer-times header, with the device in Berlin. */
    private static void changeLocationOnForYou() throws Exception {
        // The class has no setUp or tearDown; the helper starts its own server and stops it at the
        // end, since the server is needed only while the feed loads.
        BackendServer server = ForYouTestSupport.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted so the locate-me path may read the last known
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Location berlin = new Location(LocationManager.NETWORK_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.405);
        berlin.setTime(System.currentTimeMillis());
        // The same provider set-up goes on the manager from the application and from the host
        // activity, since the code under test may look the service up through either context.
        for (Context context : new Context[]{app, host}) {
            LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Registers the network provider with no properties before it is enabled and given the
            // Berlin fix as its last known location.
            shadowOf(locations).setProviderProperties(LocationManager.NETWORK_PROVIDER, (ShadowLocationManager.ProviderProperties) null);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, berlin);
        }
        ForYouFragment forYou = new ForYouFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, forYou).commitNow();
        // The feed counts as ready once its adapter holds 10 items; row 0 is the prayer-times
        // header with the set-location link.
        ForYouTestSupport.waitUntil(() -> forYou.forYouFeedAdapter.items.size() == 10);
        Finger.tap(ForYouTestSupport.row(forYou.recyclerview_foryou_daily, 0).findViewById(R.id.textview_set_location));
        shadowOf(Looper.getMainLooper()).idle();
        // The tap on the link shows a dialog, which is the latest one; its locate-me button reads
        // the Berlin fix.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_locateme));
        // Polls the stored prayer settings until the latitude is "52.52", the string form of the
        // latitude set above, meaning the location change the log check depends on has happened.
        ForYouTestSupport.waitUntil(() -> "52.52".equals(PrayerTimesUtil.getPrayerTimesUtilInstance(app).getPrayersTimeSettingsData().getLatitude()));
        server.stop();
    }

    @Test
    public void opensThePrivacyPageAndTheLocalLogViewerShowsTheLog() throws Exception {
        changeLocationOnForYou();
        ForYouTestSupport.enableClicks();
        PrivacyLicensesActivity activity = Robolectric.buildActivity(PrivacyLicensesActivity.class).setup().get();

        // Setting the screen up can leave the debouncer's process-wide flag off, so it is turned
        // on again right before the first tap.
        ForYouTestSupport.enableClicks();

        Finger.tap(activity.findViewById(R.id.relativlayout_privacy));
        // getNextStartedActivity removes the intent it returns, so the later call sees only the
        // log viewer's intent.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://app.example/privacy/", browser.getDataString());

        // Runs the debouncer's posted re-enable, and anything else the first tap posted, before
        // clicks are turned on again.
        shadowOf(Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        Finger.tap(activity.findViewById(R.id.lexofile));
        Intent logs = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalLogsActivity.class.getName(), logs.getComponent().getClassName());
        // The viewer is built from the captured intent so it gets whatever extras the privacy
        // screen put in it.
        LocalLogsActivity viewer = Robolectric.buildActivity(LocalLogsActivity.class, logs).setup().get();
        String shown = ((TextView) viewer.findViewById(R.id.textView_value)).getText().toString();
        // Passing the shown text as the message makes a failure print the whole log.
        assertTrue(shown, shown.contains("prayer_times_change_location ForYouFragment Location is change"));
    }
}
