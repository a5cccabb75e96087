/*
 * Drives the post details screen under Robolectric with one post passed in the launch intent, then
 * reads the list the screen builds from the backend's answer and taps the bookmark. Each test gets
 * its own backend from setUp, and tearDown stops it. Waiting is done by running the main looper
 * until a condition holds, because replies come back on another thread. The bookmark step checks
 * the backend's store rather than the screen, so it proves the save request carried the signed-in
 * user's id.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.foryouandprayertimes.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.foryou.model.ForYouItemModel;

@RunWith(RobolectricTestRunner.class)
public class ForYouPostDetailsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Starting the backend also sets up Realm and the app context and points the API client at
        // the new server, so it has to happen before any activity is built.
        server = ForYouTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // The server binds port 0, so each test's server gets its own free port; stopping it here
        // ends it before the next test starts another.
        server.stop();
    }

    @Test
    public void showsThePostContentAndSavesItForTheSignedInUser() throws Exception {
        // The id signed in here is the one the final assertion expects on the saved record.
        ForYouTestSupport.signIn("user-3");
        ForYouItemModel post = new ForYouItemModel();
        // Only the id, type and like count are set; the subtitle and text shown later come from
        // the backend, which is what the wait below relies on.
        post.setDc_id("102");
        post.setType_id("2");
        post.setAll_likes("5");
        ArrayList<ForYouItemModel> items = new ArrayList<>();
        items.add(post);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForYouPostDetailsActivity.class);
        // The activity receives the post as a one-element parcelable list under this key.
        intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", items);
        ForYouPostDetailsActivity activity = Robolectric.buildActivity(ForYouPostDetailsActivity.class, intent).setup().get();

        TextView subtitle = activity.findViewById(R.id.textview_item_daily_subtitle);
        // The subtitle is filled only once the backend has answered, so waiting on its text
        // ensures the adapter holds the loaded content before it is counted.
        ForYouTestSupport.waitUntil(() -> "Actions are by intentions".equals(subtitle.getText().toString()));
        RecyclerView list = activity.findViewById(R.id.recylerview_container);
        // One content block plus the suggestions row.
        assertEquals(2, list.getAdapter().getItemCount());
        // The block shows its Arabic (in the Quran font from the assets) above its text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Robolectric does not lay views out by itself: the list is measured at an exact 1080
        // width and an unspecified height, so it grows to fit its rows, then laid out at that
        // height so position 0 has a view holder instead of null.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View block = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ", ((TextView) block.findViewById(R.id.textView_item_arabic)).getText().toString());
        assertEquals("Actions are judged by intentions, and every person will have what they intended.",
                ((TextView) block.findViewById(R.id.textView_item_content)).getText().toString());

        // Setup may have left the debouncer's shared flag off, which would make the bookmark tap
        // do nothing.
        ForYouTestSupport.enableClicks();

        Finger.tap(activity.findViewById(R.id.imageview_item_bookmark));
        // Runs the work the tap posted to the main looper before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // The save is looked up in the dc_saved collection by id "102", the post's dc_id; it is
        // polled because the request completes off the main thread.
        ForYouTestSupport.waitUntil(() -> server.store().find("dc_saved", "id", "102") != null);
        assertEquals("user-3", server.store().find("dc_saved", "id", "102").get("user_id").getAsString());
    }
}
