package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.EventBusHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import io.tordavex.backend.BackendServer;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.foryouandprayertimes.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.ForYouFragment;
import io.tordavex.foryou.model.ForYouItemModel;
import unnamed.ForYouDayHeader;
import unnamed.PrayerTimesHeaderModel;
import unnamed.ReferralGameItem;

@RunWith(RobolectricTestRunner.class)
public class ForYouFeedFragmentTest {
    private BackendServer server;

    private final java.util.List<Object> swipes = new java.util.ArrayList<>();

    @org.greenrobot.eventbus.Subscribe
    public void onSwipe(ForYouSwipeEnum swipe) {
        swipes.add(swipe);
    }

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
        EventBusHolder.getBus().register(this);
    }

    @After
    public void tearDown() {
        EventBusHolder.getBus().unregister(this);
        server.stop();
    }

    private static ForYouItemModel card(ForYouFragment fragment, String dcId) {
        for (Object o : fragment.forYouFeedAdapter.items)
            if (o instanceof ForYouItemModel && ((ForYouItemModel) o).getDc_id().equals(dcId))
                return (ForYouItemModel) o;
        throw new AssertionError("no card " + dcId);
    }

    @Test
    public void showsHeaderDaysAndCardsOpensAPostAndReloadsOnSignIn() throws Exception {
        ForYouTestSupport.signIn("user-4");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ForYouFragment fragment = new ForYouFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Prayer-times header, the referral game, then three days with their cards (5 in the seed).
        ForYouTestSupport.waitUntil(() -> fragment.forYouFeedAdapter.items.size() == 10);
        assertTrue(fragment.forYouFeedAdapter.items.get(0) instanceof PrayerTimesHeaderModel);
        assertTrue(fragment.forYouFeedAdapter.items.get(1) instanceof ReferralGameItem);
        assertTrue(fragment.forYouFeedAdapter.items.get(2) instanceof ForYouDayHeader);

        // The referral card opens the game's details for a signed-in user.
        fragment.onClickReferralGameItem((ReferralGameItem) fragment.forYouFeedAdapter.items.get(1));
        Intent referral = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("io.tordavex.ummahcore.ureferral.ui.activity.ReferralDetailsActivity", referral.getComponent().getClassName());

        // The header's shortcuts swipe the For You pager to the Qibla page or the prayer-times page.
        ForYouTestSupport.enableClicks();
        fragment.imageView_goto_qibla.performClick();
        ForYouTestSupport.enableClicks();
        fragment.imageView_goto_prayerdetails.performClick();
        assertEquals(java.util.Arrays.asList(ForYouSwipeEnum.SWIPE_QIBLA, ForYouSwipeEnum.SWIPE_PRAYER_DETAILS), swipes);
        assertTrue(!io.tordavex.util.sharedpreferences.AppSharedPref.getAppSharedPrefInstance().getBoolean("FIRST_TIME_FEATURE_PAD", true));

        fragment.onDailyCardClick(card(fragment, "102"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForYouPostDetailsActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<ForYouItemModel> items = (ArrayList<ForYouItemModel>) next.getSerializableExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
        assertEquals("102", items.get(0).getDc_id());

        // A details screen hands its changed item back (liked in Quran details): the card updates.
        ForYouItemModel liked = new ForYouItemModel();
        liked.setDc_id("101");
        liked.setType_id("1");
        liked.setAll_likes("13");
        EventBusHolder.getBus().post(new io.tordavex.foryou.model.EventBusForYouModel(1, liked));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("13", card(fragment, "101").getAll_likes());

        fragment.itemSaveUnsave(card(fragment, "105"), true);
        ForYouTestSupport.waitUntil(() -> server.store().find("dc_saved", "id", "105") != null);

        // Sign-in / sign-out (727456327) reloads the feed: the saved card now comes back saved.
        EventBusEvent signedIn = new EventBusEvent();
        signedIn.setId(727456327);
        EventBusHolder.getBus().post(signedIn);
        ForYouTestSupport.waitUntil(() -> fragment.forYouFeedAdapter.items.size() == 10 && card(fragment, "105").isSaved());
    }
}
