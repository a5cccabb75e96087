package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.quran.model.SurahModel;

@RunWith(RobolectricTestRunner.class)
public class QuranDetailsActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ForYouItemModel item(String dcId) {
        ForYouItemModel item = new ForYouItemModel();
        item.setDc_id(dcId);
        item.setType_id("1");
        item.setAll_likes("0");
        return item;
    }

    @Test
    public void showsTheSurahWithSuggestionsAndLikesOnlyWhenSignedIn() throws Exception {
        ArrayList<ForYouItemModel> items = new ArrayList<>();
        items.add(item("101"));
        items.add(item("104"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuranDetailsActivity.class);
        intent.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", items);
        QuranDetailsActivity activity = Robolectric.buildActivity(QuranDetailsActivity.class, intent).setup().get();

        ForYouTestSupport.waitUntil(() -> activity.responsSurah != null);
        assertEquals("Surah Al-Ikhlas", activity.textview_item_daily_subtitle.getText().toString());
        assertEquals(4, ((SurahModel) activity.quranAdapter.items.get(0)).getAyahs().size());
        assertEquals(1, activity.recommendedRecyclerview.getAdapter().getItemCount());

        // Signed out: the like opens sign-in and changes nothing.
        ForYouTestSupport.enableClicks();
        activity.imageViewItemLike.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("io.tordavex.ummahsignin.SignInActivity", next.getComponent().getClassName());
        assertFalse(activity.responsSurah.isLiked());

        ForYouTestSupport.signIn("user-7");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        activity.imageViewItemLike.performClick();
        assertTrue(activity.responsSurah.isLiked());
        assertEquals("13", activity.textView_number_of_likes.getText().toString());
        ForYouTestSupport.waitUntil(() -> server.store().find("dc_likes", "id", "101") != null);
        assertEquals("user-7", server.store().find("dc_likes", "id", "101").get("user_id").getAsString());

        // "Share as halal card" opens the designer with the surah's ayahs as the card's texts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ForYouTestSupport.enableClicks();
        activity.card_view_share_as_halalcard.performClick();
        Intent designer = shadowOf(activity).getNextStartedActivity();
        assertEquals("io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity", designer.getComponent().getClassName());
        unnamed.HalalCardModel2 card = designer.getParcelableExtra("HALAL_CARD_OBJECT_INTENT_KEY");
        assertEquals(8, card.getText_imtems().size());
    }
}
