/*
 * Robolectric tests of the Quran details screen against a local backend that setUp starts and
 * tearDown stops for each test. Each test builds the activity from an intent whose data key
 * carries a list of ForYouItemModel, then waits until the surah response is stored in responsSurah
 * before reading views or tapping them with Finger. Two tests hold the server's store monitor in a
 * synchronized block, so the screen is created, tapped or destroyed while its request is still
 * open. The store is then read back to check what the screen sent.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.quran.model.SurahModel;

@RunWith(RobolectricTestRunner.class)
public class QuranDetailsActivityTest {
    /**
     * Set in setUp and stopped in tearDown, so every test talks to its own backend instance.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the smallest item the screen needs: dc_id picks the surah the backend returns ("101"
     * loads Surah Al-Ikhlas here), while type_id and all_likes are the same for every item.
     */
    private static ForYouItemModel item(String dcId) {
        ForYouItemModel item = new ForYouItemModel();
        item.setDc_id(dcId);
        item.setType_id("1");
        item.setAll_likes("0");
        return item;
    }

    /** The screen's intent with one item, as the Saved screen opens a saved surah. */
    private static Intent oneSurah(String dcId) {
        ArrayList<ForYouItemModel> items = new ArrayList<>();
        items.add(item(dcId));
        // The ArrayList travels as a Serializable extra under the key the activity reads its items
        // from.
        return new Intent(RuntimeEnvironment.getApplication(), QuranDetailsActivity.class)
                .putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", items);
    }

    /**
     * Robolectric does no layout by itself, so without this findViewHolderForAdapterPosition
     * returns null. An exact 1080 px width and an UNSPECIFIED height let the RecyclerView bind
     * every row, for example position 3 of the four-ayah list, instead of only a visible window.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void showsTheSurahWithSuggestionsAndLikesOnlyWhenSignedIn() throws Exception {
        // Two items are passed in. The first, "101", is the one shown, and the test expects one
        // suggestion in the recommended list.
        ArrayList<ForYouItemModel> items = new ArrayList<>();
        items.add(item("101"));
        items.add(item("104"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuranDetailsActivity.class);
        intent.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", items);
        QuranDetailsActivity activity = Robolectric.buildActivity(QuranDetailsActivity.class, intent).setup().get();

        // The surah is fetched asynchronously, so every assertion below waits for the response
        // field to be set.
        ForYouTestSupport.waitUntil(() -> activity.responsSurah != null);
        assertEquals("Surah Al-Ikhlas", activity.textview_item_daily_subtitle.getText().toString());
        // The adapter's first entry is the SurahModel itself, holding all four ayahs of the surah.
        assertEquals(4, ((SurahModel) activity.quranAdapter.items.get(0)).getAyahs().size());
        assertEquals(1, activity.recommendedRecyclerview.getAdapter().getItemCount());
        // Each ayah row shows the Arabic (in the Quran font from the assets) and the translation.
        RecyclerView surah = activity.findViewById(R.id.recyclerView);
        layOut(surah);
        // The surah row holds its own nested RecyclerView of ayahs, and it must be laid out
        // separately before its rows exist.
        RecyclerView ayahs = surah.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView_item_quran);
        layOut(ayahs);
        View first = ayahs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("قُلْ هُوَ اللَّهُ أَحَدٌ", ((TextView) first.findViewById(R.id.textView_item_arabic)).getText().toString());
        assertEquals("Say, He is Allah, the One.", ((TextView) first.findViewById(R.id.textView_item_content)).getText().toString());
        View last = ayahs.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("وَلَمْ يَكُن لَّهُ كُفُوًا أَحَدٌ", ((TextView) last.findViewById(R.id.textView_item_arabic)).getText().toString());
        assertEquals("Nor is there to Him any equivalent.", ((TextView) last.findViewById(R.id.textView_item_content)).getText().toString());

        // Signed out: the like opens sign-in and changes nothing.
        ForYouTestSupport.enableClicks();
        Finger.tap(activity.imageViewItemLike);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With no user signed in, the like tap starts the sign-in screen instead of liking.
        assertEquals("io.tordavex.ummahsignin.SignInActivity", next.getComponent().getClassName());
        assertFalse(activity.responsSurah.isLiked());

        ForYouTestSupport.signIn("user-7");
        // Idling the main looper lets posted work that follows the sign-in run before the next
        // tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        Finger.tap(activity.imageViewItemLike);
        assertTrue(activity.responsSurah.isLiked());
        // The count shown comes from the loaded surah, not from the item's all_likes of "0", and
        // goes up by one with the like.
        assertEquals("13", activity.textView_number_of_likes.getText().toString());
        // The like is sent to the backend asynchronously, so the test waits for the dc_likes row
        // keyed by surah id 101 and then checks it holds the signed-in user.
        ForYouTestSupport.waitUntil(() -> server.store().find("dc_likes", "id", "101") != null);
        assertEquals("user-7", server.store().find("dc_likes", "id", "101").get("user_id").getAsString());

        // "Share as halal card" opens the designer with the surah's ayahs as the card's texts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        Finger.tap(activity.card_view_share_as_halalcard);
        Intent designer = shadowOf(activity).getNextStartedActivity();
        assertEquals("io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity", designer.getComponent().getClassName());
        unnamed.HalalCardDesignModel card = designer.getParcelableExtra("HALAL_CARD_OBJECT_INTENT_KEY");
        // Eight card texts, twice the four ayahs loaded above.
        assertEquals(8, card.getText_imtems().size());
    }

    @Test
    public void aTapBeforeTheSurahLoadedIsIgnoredAndARecreatedScreenShowsTheSameSurah() throws Exception {
        // The user is signed in first, so a tap on like cannot be explained by a redirect to
        // sign-in. It has to be ignored because nothing has loaded yet.
        ForYouTestSupport.signIn("user-7");
        Intent intent = oneSurah("101");
        ActivityController<QuranDetailsActivity> controller;
        // The backend answers nothing while its store is held, so the surah is still loading.
        synchronized (server.store()) {
            controller = Robolectric.buildActivity(QuranDetailsActivity.class, intent).setup();
            ForYouTestSupport.enableClicks();
            Finger.tap(controller.get().imageViewItemLike);
            ForYouTestSupport.enableClicks();
            Finger.tap(controller.get().imageViewItemBookmark);
            // Still null after both taps: neither like nor bookmark produced or needed a surah.
            assertNull(controller.get().responsSurah);
        }

        // Turning the device recreates the screen from the same intent: it shows the same surah.
        controller.recreate();
        QuranDetailsActivity activity = controller.get();
        ForYouTestSupport.waitUntil(() -> activity.responsSurah != null);
        // The recreated screen reads the same intent again, so it keeps the dc_id "101" it was
        // opened with.
        assertEquals("101", activity.forYouItemModel.getDc_id());
        assertEquals("Surah Al-Ikhlas", activity.textview_item_daily_subtitle.getText().toString());
    }

    @Test
    public void aScreenClosedWhileTheSurahLoadsIsNotFilledLater() throws Exception {
        Intent intent = oneSurah("101");
        ActivityController<QuranDetailsActivity> closed;
        // The backend answers nothing while its store is held: the user leaves before the surah came.
        synchronized (server.store()) {
            closed = Robolectric.buildActivity(QuranDetailsActivity.class, intent).setup();
            // The full pause, stop and destroy runs while the request is still open, so its answer
            // arrives only after the screen is gone.
            closed.pause().stop().destroy();
        }
        // The same surah opened again loads, so the server has answered both by then.
        QuranDetailsActivity again = Robolectric.buildActivity(QuranDetailsActivity.class, intent).setup().get();
        ForYouTestSupport.waitUntil(() -> again.responsSurah != null);
        // The sleep and the looper idle give the first screen's late answer time to reach the main
        // thread. An empty subtitle then shows the destroyed screen ignored it.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", closed.get().textview_item_daily_subtitle.getText().toString());
    }
}
