/*
 * Hosts ForYouFragment in a plain AppCompatActivity and checks its three-page pager. After the
 * main looper idles the pager must sit on page 1, the feed, with the feature pad and prayer-times
 * details on either side. Swipe enum values posted on the shared EventBus turn the pager at once.
 * The back buttons on pages 0 and 2 must return to page 1, and a sign-in event must leave all
 * three pages in place.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.EventBusHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.PrayerTimesDetailsFragment;
import io.tordavex.ufeaturepad.home.ui.fragments.FeaturePadHomeFragment;
import unnamed.ForYouFragment;
import unnamed.SavedPagerAdapter;

/**
 * The For You tab's pager: feature pad, feed, prayer-times details; it starts on the feed and the
 * swipe events turn it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForYouHostTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startsOnTheFeedAndTheSwipeEventsTurnThePager() throws Exception {
        // A bare activity is enough because the fragment is added to its content view by hand.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ForYouFragment host = ForYouFragment.newInstance(0);
        // commitNow attaches the fragment at once, without waiting for the looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // Idling lets the pager create and attach its pages before they are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        // The host starts on page 1, the feed.
        assertEquals(1, host.viewPager.getCurrentItem());
        SavedPagerAdapter pages = (SavedPagerAdapter) host.viewPager.getAdapter();
        assertTrue(pages.getItem(0) instanceof FeaturePadHomeFragment);
        assertTrue(pages.getItem(1) instanceof io.tordavex.foryou.foryouandprayertimes.ui.fragment.ForYouFragment);
        assertTrue(pages.getItem(2) instanceof PrayerTimesDetailsFragment);

        // Each post is checked at once, so the pager turns while the event is delivered.
        EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_QIBLA);
        assertEquals(0, host.viewPager.getCurrentItem());
        EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_PRAYER_DETAILS);
        assertEquals(2, host.viewPager.getCurrentItem());
        EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
        assertEquals(1, host.viewPager.getCurrentItem());

        // The pages' own "back to the feed" buttons go through the same events.
        host.viewPager.setCurrentItem(2);
        // Idled so the new page's view exists before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        // Page 2's button goes through the same events and returns the pager to the feed.
        Finger.tap(pages.getItem(2).getView().findViewById(R.id.imageView_goto_home));
        assertEquals(1, host.viewPager.getCurrentItem());
        host.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        // Page 0's back button also returns to page 1.
        Finger.tap(pages.getItem(0).getView().findViewById(R.id.imageViewback));
        assertEquals(1, host.viewPager.getCurrentItem());

        // Signing in or out (727456327) leaves the three pages shown.
        EventBusEvent signedIn = new EventBusEvent();
        signedIn.setId(727456327);
        EventBusHolder.getBus().post(signedIn);
        // Three attached pages remain after the event.
        assertEquals(3, host.viewPager.getChildCount());
    }
}
