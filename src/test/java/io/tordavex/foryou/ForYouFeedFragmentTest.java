/*
 * Runs the For You feed fragment under Robolectric against a local backend. It checks what the
 * feed lists, what its taps start, and how it reacts to EventBus events. Each test adds a fresh
 * fragment to a bare AppCompatActivity, then polls the adapter's item list until an exact count
 * arrives; rows are found by an item's index in that list. The test class subscribes to the bus to
 * record the pager swipes the feed posts, and it posts sign-in and item-change events for the feed
 * to handle. Seeding the server's store before the fragment loads changes what the feed shows.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import unnamed.EventBusHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.tordavex.Finger;
import io.tordavex.R;

import io.tordavex.backend.BackendServer;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.foryouandprayertimes.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.foryou.foryouandprayertimes.ui.fragment.ForYouFragment;
import io.tordavex.foryou.foryouandprayertimes.ramadan.RamadanFullActivity;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.ramadan.ResultRamadan;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import io.tordavex.ushop.userprofile.presenter.SignInMainPresenter;
import unnamed.ForYouDayHeader;
import unnamed.PrayerTimesHeaderModel;
import unnamed.ReferralGameItem;

@RunWith(RobolectricTestRunner.class)
public class ForYouFeedFragmentTest {
    private BackendServer server;

    /**
     * Swipe events in the order they are posted, filled by onSwipe while this instance is
     * registered on the bus.
     */
    private final java.util.List<Object> swipes = new java.util.ArrayList<>();

    /**
     * EventBus finds this method by its annotation, and it must stay public for the bus to call
     * it.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onSwipe(ForYouSwipeEnum swipe) {
        swipes.add(swipe);
    }

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
        // Registered after the backend starts and unregistered in tearDown, so the bus keeps no
        // reference to an earlier test's instance.
        EventBusHolder.getBus().register(this);
    }

    @After
    public void tearDown() {
        EventBusHolder.getBus().unregister(this);
        server.stop();
    }

    /**
     * Searches the adapter's items in order for the card with this dc id; failing with the id
     * named reports a missing card here rather than as a null later.
     */
    private static ForYouItemModel card(ForYouFragment fragment, String dcId) {
        for (Object o : fragment.forYouFeedAdapter.items)
            if (o instanceof ForYouItemModel && ((ForYouItemModel) o).getDc_id().equals(dcId))
                return (ForYouItemModel) o;
        throw new AssertionError("no card " + dcId);
    }

    /**
     * indexOf matches by equals, so the item must equal one the adapter holds for its row to be
     * found.
     */
    private static View row(ForYouFragment fragment, Object item) {
        return ForYouTestSupport.row(fragment.recyclerview_foryou_daily, fragment.forYouFeedAdapter.items.indexOf(item));
    }

    /**
     * commitNow attaches the fragment synchronously, so the adapter exists before the wait starts.
     * The wait is for an exact size, so a feed that settles on any other count never satisfies it.
     */
    private static ForYouFragment showFeed(AppCompatActivity activity, int items) throws Exception {
        ForYouFragment fragment = new ForYouFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ForYouTestSupport.waitUntil(() -> fragment.forYouFeedAdapter.items.size() == items);
        return fragment;
    }

    @Test
    public void showsHeaderDaysAndCardsOpensAPostAndReloadsOnSignIn() throws Exception {
        ForYouTestSupport.signIn("user-4");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Prayer-times header, the referral game, then three days with their cards (5 in the seed).
        ForYouFragment fragment = showFeed(activity, 10);
        assertTrue(fragment.forYouFeedAdapter.items.get(0) instanceof PrayerTimesHeaderModel);
        assertTrue(fragment.forYouFeedAdapter.items.get(1) instanceof ReferralGameItem);
        assertTrue(fragment.forYouFeedAdapter.items.get(2) instanceof ForYouDayHeader);

        // The referral card opens the game's details for a signed-in user.
        Finger.tap(row(fragment, fragment.forYouFeedAdapter.items.get(1)).findViewById(R.id.card_view));
        Intent referral = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("io.tordavex.ummahcore.ureferral.ui.activity.ReferralDetailsActivity", referral.getComponent().getClassName());

        // The header's shortcuts swipe the For You pager to the Qibla page or the prayer-times page.
        ForYouTestSupport.enableClicks();
        Finger.tap(fragment.imageView_goto_qibla);
        ForYouTestSupport.enableClicks();
        Finger.tap(fragment.imageView_goto_prayerdetails);
        assertEquals(java.util.Arrays.asList(ForYouSwipeEnum.SWIPE_QIBLA, ForYouSwipeEnum.SWIPE_PRAYER_DETAILS), swipes);
        // The read defaults to true, so this passes only once false has been stored under that
        // key.
        assertTrue(!io.tordavex.util.sharedpreferences.AppSharedPref.getAppSharedPrefInstance().getBoolean("FIRST_TIME_FEATURE_PAD", true));

        // A daily card shows its texts and likes; the card (its picture not loaded) and its arrow open the post.
        View daily = row(fragment, card(fragment, "102"));
        // The picture has not arrived yet, so the drawable is still null; the loop further down
        // waits for it.
        assertNull(((ImageView) daily.findViewById(R.id.imageView_item_daily_post)).getDrawable());
        assertEquals("Actions are by intentions", ((TextView) daily.findViewById(R.id.textview_item_daily_subtitle)).getText().toString());
        assertEquals("The first hadith of many collections.", ((TextView) daily.findViewById(R.id.textview_item_daily_description)).getText().toString());
        assertEquals(activity.getString(R.string.like_by) + " 5", ((TextView) daily.findViewById(R.id.textView_liked_by_people)).getText().toString());
        // The card and its arrow get the same checks: each must start ForYouPostDetailsActivity
        // with card 102 first in the serialized list.
        for (int id : new int[]{R.id.card_view, R.id.imageView_item_arrow}) {
            Finger.tap(daily.findViewById(id));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ForYouPostDetailsActivity.class.getName(), next.getComponent().getClassName());
            ArrayList<ForYouItemModel> items = (ArrayList<ForYouItemModel>) next.getSerializableExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
            assertEquals("102", items.get(0).getDc_id());
        }
        // It shows its picture and its icon, as the server serves them.
        for (int id : new int[]{R.id.imageView_item_daily_post, R.id.imageView_foryou_feed_icon}) {
            // The row is looked up afresh on each pass instead of reusing daily, so the view read
            // is the one bound at that moment.
            android.widget.ImageView image = row(fragment, card(fragment, "102")).findViewById(id);
            ForYouTestSupport.waitUntil(() -> image.getDrawable() != null);
        }

        // A details screen hands its changed item back (liked in Quran details): the card updates.
        ForYouItemModel liked = new ForYouItemModel();
        liked.setDc_id("101");
        liked.setType_id("1");
        liked.setAll_likes("13");
        // Card 101 with all_likes 13 is posted as a details screen would send it. Idling the main
        // looper delivers it before the adapter's copy of card 101 is read.
        EventBusHolder.getBus().post(new io.tordavex.foryou.model.EventBusForYouModel(1, liked));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("13", card(fragment, "101").getAll_likes());

        // The bookmark saves the card on the server.
        Finger.tap(row(fragment, card(fragment, "105")).findViewById(R.id.imageView_item_saved));
        // Polls the server's store until a dc_saved record with id 105 appears, which shows the
        // bookmark request reached the backend.
        ForYouTestSupport.waitUntil(() -> server.store().find("dc_saved", "id", "105") != null);

        // Sign-in / sign-out (727456327) reloads the feed: the saved card now comes back saved.
        EventBusEvent signedIn = new EventBusEvent();
        signedIn.setId(727456327);
        EventBusHolder.getBus().post(signedIn);
        // Both conditions are needed: the list is already 10 items before the reload, so only a
        // saved card 105 shows the reloaded feed has landed.
        ForYouTestSupport.waitUntil(() -> fragment.forYouFeedAdapter.items.size() == 10 && card(fragment, "105").isSaved());
    }

    /** Signs in on the server as the sign-in screen does, then tells the feed (event 727456327). */
    private static String signInOnServer(String email) throws Exception {
        // Provider user id and email both come from the one email string.
        Map<String, String> account = new HashMap<>();
        account.put("provider", "google");
        account.put("providerUserId", email);
        account.put("email", email);
        List<UserModel> users = new ArrayList<>();
        // The presenter gets null for its second argument. subscribe collects the stored user, and
        // the wait covers a user that is emitted later rather than at once.
        new SignInMainPresenter(RuntimeEnvironment.getApplication(), null).saveUserOnLocalDB(account).subscribe(users::add);
        ForYouTestSupport.waitUntil(() -> !users.isEmpty());
        EventBusEvent signedIn = new EventBusEvent();
        signedIn.setId(727456327);
        EventBusHolder.getBus().post(signedIn);
        // The first emitted user's referral code is what the feed's referral item is expected to
        // show.
        return users.get(0).referral_code;
    }

    @Test
    public void eachSignedInUserSeesTheirOwnReferralCode() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Signing in before the feed opens makes its first load show this user's code on item 1,
        // the referral item.
        String first = signInOnServer("amina@example.org");
        ForYouFragment fragment = showFeed(activity, 10);
        assertEquals(first, ((TextView) row(fragment, fragment.forYouFeedAdapter.items.get(1)).findViewById(R.id.textView_referral_number)).getText().toString());

        String second = signInOnServer("bekim@example.org");
        // The two codes must differ; otherwise the wait below could pass without any reload.
        assertNotEquals(first, second);
        // Waits on the model's code before reading the bound text, so the view is read only after
        // the reload has replaced item 1.
        ForYouTestSupport.waitUntil(() -> fragment.forYouFeedAdapter.items.size() == 10
                && second.equals(((ReferralGameItem) fragment.forYouFeedAdapter.items.get(1)).getReferral_code()));
        assertEquals(second, ((TextView) row(fragment, fragment.forYouFeedAdapter.items.get(1)).findViewById(R.id.textView_referral_number)).getText().toString());
    }

    @Test
    public void aRamadanDayTapOpensTheDayPage() throws Exception {
        // One seeded Ramadan day adds one strip item, taking the feed from 10 items to 11.
        server.store().seed("ramadan", JsonParser.parseString("[{\"ramadan_id\":31,\"day\":1,\"day_of_ramadan\":1,"
                + "\"text\":\"Fasting is a shield.\",\"total_views\":10}]"));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ForYouFragment fragment = showFeed(activity, 11);
        // findFirst().get() throws NoSuchElementException if no Ramadan strip was listed.
        Object strip = fragment.forYouFeedAdapter.items.stream().filter(o -> o instanceof ResultRamadan).findFirst().get();
        RecyclerView days = row(fragment, strip).findViewById(R.id.recyclerView);

        // Row 0 of the strip's nested list is the one seeded day.
        Finger.tap(ForYouTestSupport.row(days, 0).findViewById(R.id.relativlayout_ramadan_image_view));
        Intent day = shadowOf(activity).getNextStartedActivity();
        // The started intent is fed into a real RamadanFullActivity so the text is checked on the
        // page it opens.
        RamadanFullActivity page = Robolectric.buildActivity(RamadanFullActivity.class, day).setup().get();
        assertEquals("Fasting is a shield.", page.textViewBodyRamadanValue.getText().toString());
    }

    @Test
    public void aFeedLeftWhileItLoadsIsNotFilledLater() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ForYouFragment left = new ForYouFragment();
        // Assigned exactly once inside the block, so it stays effectively final and the lambda
        // below can read it.
        int shown;
        // The backend answers nothing while its store is held: the user leaves before the feed came.
        synchronized (server.store()) {
            // The fragment is added and removed while the lock is held, so whatever shown counts
            // was not served by the backend.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
            shown = left.forYouFeedAdapter.items.size();
            activity.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        }
        // The feed opened again loads, so the server has answered both by then.
        ForYouFragment again = new ForYouFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        // The new fragment must reach at least two items beyond what appeared without the server.
        ForYouTestSupport.waitUntil(() -> again.forYouFeedAdapter.items.size() > shown + 1);
        // The pause and the looper idle give any late callback for the removed fragment time to be
        // posted and run before its count is compared.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(shown, left.forYouFeedAdapter.items.size());
    }
}
