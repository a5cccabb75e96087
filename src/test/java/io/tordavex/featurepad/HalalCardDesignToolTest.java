/*
 * Launches the card design screen straight from a built card, without going through the card list.
 * Each test builds a HalalCardDesignModel through HalalCardHelper and puts it in the intent under
 * HALAL_CARD_OBJECT_INTENT_KEY. It drives HalalCardDesignToolActivity through a full Robolectric
 * setup, then reaches the FragmentHalalCardDesignTool held in halalcard_root and works on its
 * public fields. One test opens the customize tile at position 3 while the card's photo has not
 * arrived and expects a single offered item. The other reads the card body and shares through the
 * "More" option, then waits for one halalcard_shares record on the backend.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.tordavex.Finger;
import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.fragments.FragmentHalalCardDesignTool;
import unnamed.HalalCardHelper;
import unnamed.HalalCardDesignModel;
import unnamed.HalalCardType;
import unnamed.ShareOption;
import unnamed.ShareType;

/** The design tool shows the card's text, and sharing it logs the share on the server. */
@RunWith(RobolectricTestRunner.class)
public class HalalCardDesignToolTest {

    /**
     * Backend started for every test; the tests take its base URL for card photos and read its
     * store to see what the screen posted.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Started before each test so every activity built in that test talks to a running
        // backend.
        server = FeaturePadTestSupport.start();
    }

    @After
    public void tearDown() {
        // Runs after each test, even when an assertion failed, so the next test can start its own
        // server.
        server.stop();
    }

    @Test
    public void filtersOpenedBeforeThePhotoArrivesOfferTheOriginal() {
        // The card's only photo URL is photos/not_loaded.jpg on the test server; as the test name
        // states, the tile is tapped before that photo has arrived.
        HalalCardDesignModel card = HalalCardHelper.INSTANCE.getHalalCardModel("12", "Patience", "",
                HalalCardHelper.INSTANCE.getDesingToolSelectTextModel("Indeed, Allah is with the patient.", ""),
                Arrays.asList(server.getBaseUrl() + "photos/not_loaded.jpg"), HalalCardType.messagecard);
        // The same extra key is read back as the literal "HALAL_CARD_OBJECT_INTENT_KEY" in the
        // list test, so both name one extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalalCardDesignToolActivity.class)
                .putExtra(HalalCardHelper.HALAL_CARD_OBJECT_INTENT_KEY, card);
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // by the next line.
        HalalCardDesignToolActivity activity = Robolectric.buildActivity(HalalCardDesignToolActivity.class, intent).setup().get();
        FragmentHalalCardDesignTool tool = (FragmentHalalCardDesignTool) activity.getSupportFragmentManager()
                .findFragmentById(io.tordavex.R.id.halalcard_root);

        // The tile row must be measured and laid out by hand; without layout
        // findViewHolderForAdapterPosition returns null and the tap below throws.
        RecyclerView types = tool.recyclerView_customizetype;
        // Exactly 1080 wide and at most 2000 tall, which is enough room for position 3 to be
        // bound.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, types.getMeasuredHeight());
        // Position 3 is the tile the list test calls Filters.
        Finger.tap(types.findViewHolderForAdapterPosition(3).itemView.findViewById(io.tordavex.R.id.card_view_item));
        // With no filters generated yet only one item remains, where the list test expects 1 plus
        // the number of filters.
        assertEquals(1, tool.halalCardCustomizeAdapter.getItemCount());
    }

    @Test
    public void theCardShowsItsTextAndASharePostsTheLog() throws Exception {
        HalalCardDesignModel card = HalalCardHelper.INSTANCE.getHalalCardModel("11", "Patience", "",
                HalalCardHelper.INSTANCE.getDesingToolSelectTextModel("Indeed, Allah is with the patient.", ""),
                Arrays.asList("http://127.0.0.1:8089/media/card_patience.jpg"), HalalCardType.messagecard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalalCardDesignToolActivity.class)
                .putExtra(HalalCardHelper.HALAL_CARD_OBJECT_INTENT_KEY, card);
        HalalCardDesignToolActivity activity = Robolectric.buildActivity(HalalCardDesignToolActivity.class, intent).setup().get();
        FragmentHalalCardDesignTool tool = (FragmentHalalCardDesignTool) activity.getSupportFragmentManager()
                .findFragmentById(io.tordavex.R.id.halalcard_root);

        // The body shows the content of the text model passed through
        // getDesingToolSelectTextModel.
        assertEquals("Indeed, Allah is with the patient.", tool.textViewHalalCardBody.getText().toString());

        // Called directly rather than by tapping, with ShareType.Other and a content URI as the
        // image to share.
        tool.onClickShareOption(new ShareOption("More", 0, ShareType.Other, "content://media/external/images/media/1"));
        // getNextStartedActivity consumes the intent the share launched; non-null proves the share
        // opened another activity.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The log reaches the server asynchronously, so the test waits for exactly one stored
        // record instead of reading at once.
        FeaturePadTestSupport.waitFor(() -> server.store().list("halalcard_shares").size() == 1);
        // The stored share_type is the enum constant's name, "Other".
        assertEquals("Other", server.store().list("halalcard_shares").get(0).get("share_type").getAsString());
    }
}
