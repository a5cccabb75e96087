/*
 * Checks the round trip from the design tool to the text picker and back. The design tool gets a
 * card with one Arabic and one English text, and its Text tile (position 0) starts
 * HalalCardSelectedTextActivity. The test launches that activity from the captured intent and
 * registers itself on the shared EventBus. It expects DONE to do nothing until a row is ticked.
 * After ticking, DONE finishes the picker and posts its selectedTextModel on the bus; the design
 * tool, still alive, must then show the ticked text in its body.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.tordavex.Finger;
import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardDesignToolActivity;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardSelectedTextActivity;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.fragments.FragmentHalalCardDesignTool;
import unnamed.EventBusHolder;
import unnamed.HalalCardContentModel;
import unnamed.HalalCardHelper;
import unnamed.HalalCardDesignModel;
import unnamed.HalalCardQuoteModel;
import unnamed.HalalCardType;

/**
 * Text selection: the card's Text tile opens it; DONE works once a text is ticked and posts the
 * choice back to the design tool, whose card then shows the ticked (Arabic) text.
 */
@RunWith(RobolectricTestRunner.class)
public class HalalCardTextSelectionTest {

    /**
     * Content of text 1, which is flagged Arabic, and the body text expected at the end.
     */
    private static final String ARABIC = "قُلْ هُوَ اللَّهُ أَحَدٌ";

    private BackendServer server;
    /**
     * Last event the bus delivered to onEvent while this test was registered.
     */
    private Object received;

    @Before
    public void setUp() throws Exception {
        server = FeaturePadTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * With an Object parameter this subscriber gets every event posted while registered, so
     * received ends up holding the last one.
     */
    @Subscribe
    public void onEvent(Object event) {
        received = event;
    }

    /**
     * Lays the list out without scrolling, so only positions within the first 2000 pixels can be
     * returned.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tickingAnArabicTextAndDonePutsItOnTheCard() {
        // Two texts are built by hand: id 1 is Arabic and holds ARABIC, id 2 is not Arabic and
        // holds the English line.
        List<HalalCardContentModel> texts = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            HalalCardContentModel m = new HalalCardContentModel();
            m.setId(i);
            m.setArabic(i == 1);
            m.setContent(i == 1 ? ARABIC : "Say, He is Allah, the One.");
            texts.add(m);
        }
        // The card is given the dailytreasure type with a single background from the test server.
        HalalCardDesignModel card = HalalCardHelper.INSTANCE.getHalalCardModel("112", "Surah Al-Ikhlas", "", texts,
                Arrays.asList(server.getBaseUrl() + "media/card_bg_1.jpg"), HalalCardType.dailytreasure);
        HalalCardDesignToolActivity tool = Robolectric.buildActivity(HalalCardDesignToolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HalalCardDesignToolActivity.class)
                        .putExtra(HalalCardHelper.HALAL_CARD_OBJECT_INTENT_KEY, card)).setup().get();
        FragmentHalalCardDesignTool design = (FragmentHalalCardDesignTool) tool.getSupportFragmentManager()
                .findFragmentById(io.tordavex.R.id.halalcard_root);

        // The Text tile opens the selection with the card's texts.
        Finger.tap(row(design.recyclerView_customizetype, 0).findViewById(io.tordavex.R.id.card_view_item));
        // Read from the design activity's shadow; the intent carries the card's texts to the
        // picker.
        Intent intent = shadowOf(tool).getNextStartedActivity();
        HalalCardSelectedTextActivity activity = Robolectric.buildActivity(HalalCardSelectedTextActivity.class, intent).setup().get();
        // Registered after the picker's setup, so received only reflects events posted from here
        // on.
        EventBusHolder.getBus().register(this);
        try {
            // Nothing ticked yet, so DONE must leave the picker open.
            assertFalse(activity.isOneItemSelected());
            activity.setOnClick_button_done();
            assertFalse(activity.isFinishing());

            // Row 0 is the Arabic text; ticking it enables DONE.
            Finger.tap(row(activity.recyclerView, 0).findViewById(io.tordavex.R.id.relativLayout_item));
            assertTrue(activity.button_done.isEnabled());

            // Now DONE finishes the picker and posts its selectedTextModel on the bus.
            activity.setOnClick_button_done();
            assertTrue(activity.isFinishing());
            // assertSame proves the posted event is the picker's own model object.
            assertSame(activity.selectedTextModel, received);
            assertTrue(((HalalCardQuoteModel) received).getSelectTextModels().get(0).isSelected());
            // The design tool got the same event and put the ticked Arabic text in its body.
            assertEquals(ARABIC, design.textViewHalalCardBody.getText().toString());
        } finally {
            // Unregistered in finally so a failed assertion does not leave this test object on the
            // shared bus for later tests.
            EventBusHolder.getBus().unregister(this);
        }
    }
}
