package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.halalcard.ui.activity.HalalCardHomeActivity;
import io.tordavex.ufeaturepad.halalcard.ui.fragments.HalalCardHomeFragment;
import unnamed.HalalCardModel;
import unnamed.HalalCardModel2;

/** Halal cards: the groups from the server; a card opens the design tool with its texts and photos. */
@RunWith(RobolectricTestRunner.class)
public class HalalCardListTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = FeaturePadTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void groupsLoadAndACardOpensTheDesignTool() throws Exception {
        HalalCardHomeActivity activity = Robolectric.buildActivity(HalalCardHomeActivity.class).setup().get();
        HalalCardHomeFragment fragment = (HalalCardHomeFragment) activity.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.root_layout);
        FeaturePadTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 3);

        HalalCardModel recommended = fragment.adapter.getHalalCardModelFromItem(1);
        fragment.onClickItem(recommended.getItems().get(0));

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity", next.getComponent().getClassName());
        HalalCardModel2 card = next.getParcelableExtra("HALAL_CARD_OBJECT_INTENT_KEY");
        assertEquals("Patience", card.getTitle());
        assertEquals("Indeed, Allah is with the patient.", card.getText_imtems().get(0).getContent());
        // the card's own photo first, then the group's backgrounds
        assertEquals(3, card.getBackground_urls().size());
    }
}
