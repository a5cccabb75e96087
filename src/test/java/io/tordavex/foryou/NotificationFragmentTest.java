/*
 * Checks the notification fragment under Robolectric against a local backend. It covers grouping
 * into today and earlier, which notifications a signed-in user sees, the badge-clearing event,
 * what a tap does for each notification type, and how a failed pull-to-refresh ends. The class
 * subscribes to EventBusEvent on the bus so it can check what the fragment posts. Each test adds
 * the fragment to a bare AppCompatActivity and waits for the adapter's two group items before
 * acting.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.backend.BackendServer;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.notification.ui.fragment.NotificationFragment;
import io.tordavex.foryou.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.notification.model.NotificationModel;
import io.tordavex.notification.model.NotificationObject;
import io.tordavex.util.sharedpreferences.AppSharedPref;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {
    private BackendServer server;
    /**
     * Every EventBusEvent posted while this instance is registered, in order.
     */
    private final List<EventBusEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusEvent event) {
        events.add(event);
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

    @Test
    public void listsTodayAndEarlierClearsTheBadgeAndOpensTheQuranItemOfATap() throws Exception {
        // Besides the global ones, one notification is addressed to this user and one to another user.
        server.store().seed("notifications", com.google.gson.JsonParser.parseString("["
                + "{\"id\":\"n8\",\"user_id\":\"user-5\",\"type_id\":\"3\",\"minutes_ago\":10,\"text\":\"Your offer was accepted\"},"
                + "{\"id\":\"n9\",\"user_id\":\"user-9\",\"type_id\":\"3\",\"minutes_ago\":10,\"text\":\"Someone else's offer\"}]"));
        // Signing in as user-5 after seeding makes n8 this user's own notification and n9 another
        // user's.
        ForYouTestSupport.signIn("user-5");
        AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexHAS_NEW_NOTIFICAGTION_SHARED_KEY", true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Created through the Kotlin companion's factory, as Java reaches it.
        NotificationFragment fragment = NotificationFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Two items means two groups, each holding its own list of notifications.
        ForYouTestSupport.waitUntil(() -> fragment.notificationFeedAdapter.items.size() == 2);
        NotificationObject today = (NotificationObject) fragment.notificationFeedAdapter.items.get(0);
        NotificationObject earlier = (NotificationObject) fragment.notificationFeedAdapter.items.get(1);
        assertEquals("today", today.getKey());
        assertEquals(3, today.getList().size());
        // n8, sent 10 minutes ago, is the last of today's three entries.
        assertEquals("n8", today.getList().get(2).getId());
        assertEquals("earlier", earlier.getKey());
        assertEquals(2, earlier.getList().size());
        // The tab badge: MainActivity removes it on event 4444 with action 4447.
        assertTrue(events.stream().anyMatch(e -> e.getId() == 4444 && e.getAction_id() == 4447));

        NotificationModel quranNotification = today.getList().get(0);
        fragment.onClickNotification(quranNotification);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuranDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The Quran screen receives its items as a parcelable list, unlike the feed's post
        // details, which read a serializable extra.
        ArrayList<ForYouItemModel> items = next.getParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
        assertEquals("101", items.get(0).getDc_id());

        // The tap also marks the notification read in two places: a notification_reads record for
        // n1 on the server, and the first item of the adapter's first group.
        ForYouTestSupport.waitUntil(() -> server.store().find("notification_reads", "id", "n1") != null);
        ForYouTestSupport.waitUntil(() -> ((NotificationObject) fragment.notificationFeedAdapter.items.get(0)).getList().get(0).isIs_read());
        assertNotNull(server.store().find("notification_reads", "id", "n1"));

        // Type 2 shows the popup, type 3 opens its link.
        NotificationModel popup = earlier.getList().stream().filter(n -> n.getType_id().equals("2")).findFirst().get();
        fragment.onClickNotification(popup);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        NotificationModel link = earlier.getList().stream().filter(n -> n.getType_id().equals("3")).findFirst().get();
        fragment.onClickNotification(link);
        // The link notification starts an intent whose data string is the link.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://app.example/privacy/", browser.getDataString());
    }

    /**
     * A finger pulls the list down from its top and lets go. The spinner then settles in an
     * animation that asks for the refresh when it ends; animation frames don't run here, so its end
     * is played.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        assertTrue(layout.isShown());
        long start = SystemClock.uptimeMillis();
        // The gesture starts 10 px from the top at mid-width. Ten moves of 80 px each, 16 ms
        // apart, drag the finger to y = 810, and the release comes at 200 ms.
        float x = layout.getWidth() / 2f;
        float y = 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            y += 80;
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, y, 0));
        // The layout must already be refreshing on release; only the settle animation, whose end
        // would call the listener, is skipped.
        assertTrue(layout.isRefreshing());
        // mListener is the private field where SwipeRefreshLayout keeps its listener; if that
        // field is renamed, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void aPullToRefreshThatFailsStopsItsSpinner() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotificationFragment fragment = NotificationFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits for the first load to finish so the pull's refresh is a separate request.
        ForYouTestSupport.waitUntil(() -> fragment.notificationFeedAdapter.items.size() == 2);

        // The pull starts the spinner; the server goes away before it answers, and the failed
        // load stops the spinner.
        synchronized (server.store()) {
            // While the store's lock is held the refresh cannot be answered, and the server stops
            // before the lock is released, so the request can only fail.
            pull(fragment.swipe_refreshLayout);
            server.stop();
        }
        // Passes once the failed load has turned refreshing off.
        ForYouTestSupport.waitUntil(() -> !fragment.swipe_refreshLayout.isRefreshing());
    }
}
