/*
 * Robolectric tests of the full Ramadan day screen, run against a local backend and the shared
 * event bus. setUp starts the backend and registers this test object as a subscriber, so onEvent
 * collects every EventBusModel the screen posts. tearDown unregisters it before stopping the
 * backend. Each test parses a RamadanModel from JSON with Gson and passes it under the data key.
 * The first test follows view counting, the fasting tap and the hand-back on back press. The
 * second follows sharing the day as a picture through a content provider.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.base.EventBusModel;
import io.tordavex.foryou.foryouandprayertimes.ramadan.RamadanFullActivity;
import io.tordavex.foryou.ramadan.RamadanModel;

@RunWith(RobolectricTestRunner.class)
public class RamadanFullActivityTest {
    private BackendServer server;
    /**
     * Filled by onEvent and searched after onBackPressed. With the default posting thread mode, an
     * event posted during the back press is already in the list when that call returns.
     */
    private final List<EventBusModel> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusModel event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
        // Registration needs at least one @Subscribe method on this class, which onEvent provides.
        EventBusHolder.getBus().register(this);
    }

    @After
    public void tearDown() {
        EventBusHolder.getBus().unregister(this);
        server.stop();
    }

    @Test
    public void countsTheViewRecordsTheFastAndHandsTheDayBackToTheFeed() throws Exception {
        ForYouTestSupport.signIn("user-9");
        // total_views starts at 10 and user_engaged at false, and day_of_ramadan 4 is what the
        // countdown falls back to.
        RamadanModel day = new Gson().fromJson("{\"ramadan_id\":31,\"day\":60,\"day_of_ramadan\":4,"
                + "\"text\":\"Fasting is a shield.\",\"text_ar\":\"الصيام جنة\",\"total_views\":10,\"user_engaged\":false}", RamadanModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RamadanFullActivity.class);
        intent.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", day);
        RamadanFullActivity activity = Robolectric.buildActivity(RamadanFullActivity.class, intent).setup().get();

        assertEquals("Fasting is a shield.", activity.textViewBodyRamadanValue.getText().toString());
        assertEquals("10", activity.textview_number_views.getText().toString());
        // No prayer-times table yet: the countdown shows the day of Ramadan instead.
        assertEquals(activity.getString(R.string.day) + " 4", activity.textview_countdown_ramadan_time.getText().toString());
        // The screen reports the view to the backend asynchronously, so the test waits until a
        // ramadan_views row exists.
        ForYouTestSupport.waitUntil(() -> !server.store().list("ramadan_views").isEmpty());

        ForYouTestSupport.enableClicks();

        Finger.tap(activity.findViewById(R.id.card_view_fasting));
        // The fasting tap is recorded as a ramadan_engaged row keyed by ramadan_id 31, and the
        // model's user_engaged flag turns true.
        ForYouTestSupport.waitUntil(() -> server.store().find("ramadan_engaged", "id", "31") != null);
        assertTrue(activity.ramadanModel.getUser_engaged());

        activity.onBackPressed();
        // The screen hands the day back in an event with id 234 when back is pressed.
        EventBusModel event = events.stream().filter(e -> e.getEvent_id() == 234).findFirst().orElse(null);
        assertNotNull(event);
        // 11 is the JSON's 10 views plus the view this screen recorded, while the screen itself
        // still shows "10".
        assertEquals(11, ((RamadanModel) event.getObjects()).getTotal_views());
    }

    @Test
    public void sharesTheDayAsAPictureThatTheReceivingAppCanOpen() throws Exception {
        RamadanModel day = new Gson().fromJson("{\"ramadan_id\":32,\"day\":61,\"day_of_ramadan\":5,\"text\":\"Break your fast.\"}", RamadanModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RamadanFullActivity.class);
        intent.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", day);
        // Both storage permissions are granted up front, so the share runs without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        RamadanFullActivity activity = Robolectric.buildActivity(RamadanFullActivity.class, intent).setup().get();
        ForYouTestSupport.enableClicks();

        Finger.tap(activity.findViewById(R.id.card_view_share));
        // The picture is written before the share starts, so the test waits for a started
        // activity.
        ForYouTestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Another app opens the picture through the app's content provider, with read access granted.
        assertEquals("content", picture.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the content URI through OpenableColumns proves the provider serves the file by
        // name and that it is not empty.
        try (android.database.Cursor file = activity.getContentResolver().query(picture, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("tordavex_temp.png", file.getString(file.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertTrue(file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)) > 0);
        }
    }
}
