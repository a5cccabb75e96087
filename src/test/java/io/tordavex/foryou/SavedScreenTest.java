/*
 * Tests the saved screen's two tabs against a backend that setUp starts fresh for each test. Items
 * are saved through the same API call the bookmark uses, and the All and Collections pages are
 * then checked for content, order, filtering by user and loading state. One test holds the
 * server's store lock so that requests stay pending while the tabs switch. Another stops the
 * server before the screen opens to check that both refresh spinners end after a failed load.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.api.TordavexApi;
import io.tordavex.foryou.saved.ui.activity.SavedActivity;
import io.tordavex.foryou.saved.ui.activity.SavedCollectionItemActivity;
import io.tordavex.foryou.saved.ui.fragment.SavedAllFragment;
import io.tordavex.foryou.saved.ui.fragment.SavedCollectionFragment;
import unnamed.ApiClient;
import unnamed.SavedPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class SavedScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Saves the items as the signed-in user, as the For You bookmark does. */
    private static void save(String userId, String... dcIdAndType) throws Exception {
        // The session user is replaced on each call, so the last save call decides who is signed
        // in when the activity opens.
        ForYouTestSupport.signIn(userId);
        // dcIdAndType is read in pairs of id then type, so it must hold an even number of values.
        for (int i = 0; i < dcIdAndType.length; i += 2) {
            // execute() runs the call on the test thread, so each save is stored before the next
            // line and before any activity starts.
            ApiClient.getApiClientInstance().getService(TordavexApi.class).saveUnsaveFYFeedItem(dcIdAndType[i], dcIdAndType[i + 1], true).execute();
        }
    }

    @Test
    public void savedScreenListsTheUsersOwnSavedPostsAndTheirCollections() throws Exception {
        // user-8's type 4 item exists only to prove that both pages show nothing from another
        // user.
        save("user-8", "105", "4");
        // user-7 saves 102 (type 2) first, then 101 and 104 (type 1); being signed in last, user-7
        // is the user the screen shows.
        save("user-7", "102", "2", "101", "1", "104", "1");
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class).setup().get();
        assertEquals(2, activity.tabs.getTabCount());
        assertEquals("All", activity.tabs.getTabAt(0).getText().toString());
        assertEquals("Collections", activity.tabs.getTabAt(1).getText().toString());
        SavedPagerAdapter pages = (SavedPagerAdapter) activity.viewPager.getAdapter();

        // All: this user's three saved posts, the latest saved first, each with its picture; not the other user's story.
        SavedAllFragment all = (SavedAllFragment) pages.getItem(0);
        ForYouTestSupport.waitUntil(() -> all.savedAllAdapter.getItemCount() == 3);
        // Newest saved first: 104 was saved last and comes first, 102 was saved first and comes
        // third.
        assertEquals("104", all.savedAllAdapter.savedAllModels.get(0).getDc_id());
        assertEquals("102", all.savedAllAdapter.savedAllModels.get(2).getDc_id());
        // row lays the list out 40000 pixels tall, so even the third row has a view holder.
        View hadith = ForYouTestSupport.row(all.recyclerview_car, 2);
        assertEquals("Actions are by intentions", ((TextView) hadith.findViewById(R.id.textview_item_daily_subtitle)).getText().toString());
        ImageView picture = hadith.findViewById(R.id.imageView_item_daily_post);
        // The picture arrives after the row is bound, so it is polled rather than asserted at
        // once.
        ForYouTestSupport.waitUntil(() -> picture.getDrawable() != null);

        // Collections: the Quran items (two) and the hadith; a tap opens the Quran collection's items.
        SavedCollectionFragment collections = (SavedCollectionFragment) pages.getItem(1);
        // Two collections: type 1 with two items and type 2 with one, and no type 4 from user-8.
        ForYouTestSupport.waitUntil(() -> collections.collectionAdapter.getItemCount() == 2);
        View quran = ForYouTestSupport.row(collections.recyclerview_car, 0);
        assertEquals("Quran", ((TextView) quran.findViewById(R.id.textview_item_daily_subtitle)).getText().toString());
        // The count label is the number, a space, then the items string resource.
        assertEquals("2 " + activity.getString(R.string.items), ((TextView) quran.findViewById(R.id.textview_item_daily_category)).getText().toString());
        Finger.tap(quran.findViewById(R.id.card_view));
        // The card tap starts the collection item screen; the test builds that activity itself
        // from the captured intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        SavedCollectionItemActivity items = Robolectric.buildActivity(SavedCollectionItemActivity.class, next).setup().get();
        SavedAllFragment quranItems = (SavedAllFragment) items.getSupportFragmentManager().findFragmentById(R.id.container_collection_items);
        assertNotNull(quranItems);
        ForYouTestSupport.waitUntil(() -> quranItems.savedAllAdapter.getItemCount() == 2);
        // Inside the collection the newest-first order holds too: 104 at index 0, 101 at index 1.
        assertEquals("101", quranItems.savedAllAdapter.savedAllModels.get(1).getDc_id());
    }

    @Test
    public void aTabLeftBeforeItsListLoadedLoadsItWhenShownAgain() throws Exception {
        save("user-7", "102", "2", "101", "1", "104", "1");
        SavedActivity activity;
        // The backend answers nothing while its store is held, so both lists are still loading
        // when the user switches to Collections and back to All.
        synchronized (server.store()) {
            // Building the screen inside the lock means both pages' first requests are left
            // waiting.
            activity = Robolectric.buildActivity(SavedActivity.class).setup().get();
            Finger.tap(activity.tabs.getTabAt(1).view);
            shadowOf(Looper.getMainLooper()).idle();
            Finger.tap(activity.tabs.getTabAt(0).view);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the lock is released the pending replies arrive; the All page must end with its
        // three items and no spinner, even though it was left and shown again before loading
        // finished.
        SavedPagerAdapter pages = (SavedPagerAdapter) activity.viewPager.getAdapter();
        SavedAllFragment all = (SavedAllFragment) pages.getItem(0);
        ForYouTestSupport.waitUntil(() -> all.savedAllAdapter.getItemCount() == 3);
        assertFalse(all.swipe_refreshLayout.isRefreshing());

        // Returning to Collections must find its list loaded as well, with its spinner off.
        Finger.tap(activity.tabs.getTabAt(1).view);
        SavedCollectionFragment collections = (SavedCollectionFragment) pages.getItem(1);
        ForYouTestSupport.waitUntil(() -> collections.collectionAdapter.getItemCount() == 2);
        assertFalse(collections.swipe_refreshLayout.isRefreshing());
    }

    @Test
    public void theSpinnersStopWhenTheSavedListsCannotBeLoaded() throws Exception {
        // A user is signed in, but the server is stopped before the screen opens, so both loads
        // fail.
        ForYouTestSupport.signIn("user-7");
        server.stop();
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class).setup().get();
        SavedPagerAdapter pages = (SavedPagerAdapter) activity.viewPager.getAdapter();
        SavedAllFragment all = (SavedAllFragment) pages.getItem(0);
        SavedCollectionFragment collections = (SavedCollectionFragment) pages.getItem(1);
        // Waits only for both spinners to stop, which is the behaviour under test when both loads
        // fail.
        ForYouTestSupport.waitUntil(() -> !all.swipe_refreshLayout.isRefreshing() && !collections.swipe_refreshLayout.isRefreshing());
        // A failed load leaves the All list empty.
        assertEquals(0, all.savedAllAdapter.getItemCount());
    }
}
