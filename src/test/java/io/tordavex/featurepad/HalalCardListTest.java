/*
 * Follows a card from the home list into the design tool. HalalCardHomeActivity loads its groups
 * from the backend into its fragment's adapter, and a card taken from a group is passed to
 * onClickItem. That call must start HalalCardDesignToolActivity with the card as a parcelable
 * extra. The captured intent is then used to launch the design tool itself, which waits for its
 * background photo and generated filters. It opens the Filters tile and taps the "Struck" filter,
 * which must replace the shown bitmap.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

import io.tordavex.Finger;
import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.fragments.FragmentHalalCardDesignTool;
import io.tordavex.ufeaturepad.halalcard.ui.activity.HalalCardHomeActivity;
import io.tordavex.ufeaturepad.halalcard.ui.fragments.HalalCardHomeFragment;
import unnamed.HalalCardModel;
import unnamed.HalalCardDesignModel;

/** Halal cards: the groups from the server; a card opens the design tool with its texts, its photo and its filters. */
@RunWith(RobolectricTestRunner.class)
public class HalalCardListTest {

    /**
     * Backend serving the card groups, the card photo and the filter source for the activities
     * built here.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = FeaturePadTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scrolls first so rows beyond the 400-pixel window get bound; a row left unbound would give a
     * null holder and a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Exact 1080 by 400 spec, so the list's size does not depend on its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void groupsLoadAndACardOpensTheDesignTool() throws Exception {
        // Building the home screen starts the request for the groups.
        HalalCardHomeActivity activity = Robolectric.buildActivity(HalalCardHomeActivity.class).setup().get();
        HalalCardHomeFragment fragment = (HalalCardHomeFragment) activity.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.root_layout);
        // Three adapter items once the server's groups have been loaded into the adapter.
        FeaturePadTestSupport.waitFor(() -> fragment.adapter.getItemCount() == 3);

        // Adapter item 1 is the group the test treats as recommended; its first card is clicked.
        HalalCardModel recommended = fragment.adapter.getHalalCardModelFromItem(1);
        fragment.onClickItem(recommended.getItems().get(0));

        // Read from the application shadow, since the click starts the next activity from the
        // fragment's context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity", next.getComponent().getClassName());
        // The card comes back out of the intent as a parcelable, so this also exercises its
        // parcelling.
        HalalCardDesignModel card = next.getParcelableExtra("HALAL_CARD_OBJECT_INTENT_KEY");
        assertEquals("Patience", card.getTitle());
        // getText_imtems is the model's own accessor name for its text list.
        assertEquals("Indeed, Allah is with the patient.", card.getText_imtems().get(0).getContent());
        // the card's own photo first, then the group's backgrounds
        assertEquals(3, card.getBackground_urls().size());

        // The design tool shows the card's photo, and its Filters tile lists the filters; one changes the photo.
        HalalCardDesignToolActivity tool = Robolectric.buildActivity(HalalCardDesignToolActivity.class, next).setup().get();
        // The fragment is looked up in halalcard_root, the same container the other design tests
        // use.
        FragmentHalalCardDesignTool design = (FragmentHalalCardDesignTool) tool.getSupportFragmentManager()
                .findFragmentById(io.tordavex.R.id.halalcard_root);
        // Both are awaited because the Filters tile's item count depends on filters_generated,
        // which needs the loaded photo.
        FeaturePadTestSupport.waitFor(() -> design.imageViewBackground.getDrawable() != null && design.filters_generated != null);
        // Kept so the later identity check can show the filter put a different bitmap in place.
        Bitmap photo = ((BitmapDrawable) design.imageViewBackground.getDrawable()).getBitmap();
        // 64 pixels is the width of the photo the test server returns.
        assertEquals(64, photo.getWidth());
        // Tile 3 opens the filter list in design.recyclerView.
        Finger.tap(row(design.recyclerView_customizetype, 3).findViewById(io.tordavex.R.id.card_view_item));
        // One item beyond the generated filters, so a full list of N filters gives N plus one
        // rows.
        assertEquals(1 + design.filters_generated.size(), design.halalCardCustomizeAdapter.getItemCount());
        View struck = row(design.recyclerView, 1);
        // Row 1 is the first generated filter, named "Struck".
        assertEquals("Struck", ((TextView) struck.findViewById(io.tordavex.R.id.textView_filters_name)).getText().toString());
        Finger.tap(struck.findViewById(io.tordavex.R.id.card_view_filters));
        // assertNotSame checks object identity only, so any new bitmap passes even if its pixels
        // match.
        assertNotSame(photo, ((BitmapDrawable) design.imageViewBackground.getDrawable()).getBitmap());
    }
}
