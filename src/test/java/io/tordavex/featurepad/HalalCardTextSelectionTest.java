package io.tordavex.featurepad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardSelectedTextActivity;
import unnamed.EventBusHolder;
import unnamed.HalalCardContentModel;
import unnamed.HalalCardQuoteModel;

/** Text selection: DONE works once a text is ticked and posts the choice back to the design tool. */
@RunWith(RobolectricTestRunner.class)
public class HalalCardTextSelectionTest {

    private Object received;

    @Subscribe
    public void onEvent(Object event) {
        received = event;
    }

    @Test
    public void tickingATextAndDonePostsTheChoice() {
        HalalCardQuoteModel quote = new HalalCardQuoteModel();
        for (int i = 1; i <= 2; i++) {
            HalalCardContentModel m = new HalalCardContentModel();
            m.setId(i);
            m.setContent("Text " + i);
            quote.getSelectTextModels().add(m);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HalalCardSelectedTextActivity.class)
                .putExtra("HALAL_CARD_QUOTE_INTENT_KEY", quote);
        HalalCardSelectedTextActivity activity = Robolectric.buildActivity(HalalCardSelectedTextActivity.class, intent).setup().get();
        EventBusHolder.getBus().register(this);
        try {
            assertFalse(activity.isOneItemSelected());
            activity.setOnClick_button_done();
            assertFalse(activity.isFinishing());

            activity.recyclerView.measure(0, 0);
            activity.recyclerView.layout(0, 0, 1080, 2000);
            activity.recyclerView.findViewHolderForAdapterPosition(1).itemView
                    .findViewById(io.tordavex.R.id.relativLayout_item).performClick();
            assertTrue(activity.button_done.isEnabled());

            activity.setOnClick_button_done();
            assertTrue(activity.isFinishing());
            assertSame(activity.selectedTextModel, received);
            assertTrue(((HalalCardQuoteModel) received).getSelectTextModels().get(1).isSelected());
        } finally {
            EventBusHolder.getBus().unregister(this);
        }
    }
}
