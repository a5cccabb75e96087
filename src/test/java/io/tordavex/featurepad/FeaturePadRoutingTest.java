/*
 * Checks the click routing of FeaturePadHomeFragment. opened passes onClick the app model with a
 * given id from FeaturePadRepository.getAllApps. It returns the class name of the activity that
 * was started, or null when none was. Ids 1 to 8 must each start their own screen, with ids 3 and
 * 4 both opening the nearby list. Id 999 must start nothing and only show a toast.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.home.ui.fragments.FeaturePadHomeFragment;
import unnamed.FeaturePadRepository;

/** The feature pad's item routing table: each app id opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class FeaturePadRoutingTest {

    private BackendServer server;
    private FragmentActivity activity;
    private FeaturePadHomeFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = FeaturePadTestSupport.start();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        fragment = new FeaturePadHomeFragment();
        // commitNow attaches the fragment before any click is sent to it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String opened(int itemId) {
        // findFirst().get() throws if getAllApps has no app with this id, so the 999 case needs a
        // matching entry there too.
        fragment.onClick(FeaturePadRepository.getAllApps(activity).stream()
                .filter(a -> a.getItemId() == itemId).findFirst().get());
        // A screen may be started from the host activity or from the application context. The
        // activity is checked first and the application second.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            Application app = RuntimeEnvironment.getApplication();
            intent = shadowOf(app).getNextStartedActivity();
        }
        // null means that neither context started an activity for this click.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachAppOpensItsScreen() {
        assertEquals("io.tordavex.ufeaturepad.uqibla.QiblaActivity", opened(1));
        assertEquals("io.tordavex.ufeaturepad.ucalendar.ui.activity.UCalendarActivity", opened(2));
        assertEquals("io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity.NearbyMosquesListActivity", opened(3));
        assertEquals("io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity.NearbyMosquesListActivity", opened(4));
        assertEquals("io.tordavex.ufeaturepad.ufortressmuslim.ui.activity.UFortressMuslimHomeActivity", opened(5));
        assertEquals("io.tordavex.ufeaturepad.halalcard.ui.activity.HalalCardHomeActivity", opened(6));
        assertEquals("io.tordavex.ufeaturepad.ukaabalivestream.ui.KaabaLivestreamActivity", opened(7));
        assertEquals("io.tordavex.uquran.UQuranActivity", opened(8));
    }

    @Test
    public void comingSoonOnlyShowsAMessage() {
        // Id 999 starts no screen; its only visible effect is the toast checked next.
        assertNull(opened(999));
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }
}
