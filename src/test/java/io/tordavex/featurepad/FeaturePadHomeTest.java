/*
 * Drives the feature pad end to end against the local server. FeaturePadHomeFragment loads pinned
 * and unpinned apps into two adapters, and a pinned tile is laid out and tapped to start its
 * screen. PinnedFeaturepadActivity then pins an app and saves. The result must show in the
 * fragment, in FeaturePadRepository and in the server's featurepad_preferences for the session's
 * user id. A reload event posted on the event bus must bring the same pins back. The second test
 * replaces the Rx io scheduler to check that a save still reaches the server after the editor is
 * destroyed.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.Finger;
import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.home.ui.fragments.FeaturePadHomeFragment;
import io.tordavex.ummahcore.pinnedfeaturepad.ui.activity.PinnedFeaturepadActivity;
import io.tordavex.ummahcore.ufeaturepad.FeaturePadeItemAppModel;
import unnamed.FeaturePadRepository;
import unnamed.UserSession;

/** The feature pad fills its grids from the server's pins, and the pin editor changes them. */
@RunWith(RobolectricTestRunner.class)
public class FeaturePadHomeTest {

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
    public void pinnedAndOtherAppsComeFromTheServerAndTheEditorSavesPins() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeaturePadHomeFragment fragment = new FeaturePadHomeFragment();
        // commitNow attaches the fragment synchronously, so its adapters exist before the wait.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // The server's default pins: qibla, nearby mosques and Kaaba live.
        FeaturePadTestSupport.waitFor(() -> fragment.adapterPinned.getItemCount() == 3);
        // Three pinned and six unpinned apps make the nine apps in all that the reload check
        // expects at the end.
        assertEquals(6, fragment.adapterUnpinned.getItemCount());
        assertEquals(View.VISIBLE, fragment.textView_view_title_pinned.getVisibility());
        assertEquals(3, FeaturePadRepository.getFeaturePadListItemsPin().size());

        // A tile shows the app's title and opens its screen.
        fragment.recyclerViewPinned.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        fragment.recyclerViewPinned.layout(0, 0, 1080, fragment.recyclerViewPinned.getMeasuredHeight());
        View tile = fragment.recyclerViewPinned.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Qibla", ((TextView) tile.findViewById(io.tordavex.R.id.pinned_text)).getText().toString());
        Finger.tap(tile.findViewById(io.tordavex.R.id.relativeLayout_item_featurepad));
        // The tap starts the screen from the host activity, so the next started intent must name
        // QiblaActivity.
        assertEquals("io.tordavex.ufeaturepad.uqibla.QiblaActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pin the calendar in the editor and save.
        PinnedFeaturepadActivity editor = Robolectric.buildActivity(PinnedFeaturepadActivity.class).setup().get();
        // calendar stays -1 if no editor row has the CALENDAR id; when several rows match, the
        // last one wins.
        int calendar = -1;
        for (int i = 0; i < editor.apps.size(); i++) {
            if (editor.apps.get(i).getItemId() == FeaturePadRepository.CALENDAR) calendar = i;
        }
        // switches is indexed like apps, so the same index gives the calendar's checkbox.
        CheckBox box = editor.switches.get(calendar);
        assertEquals("Islamic calendar", box.getText().toString());
        box.setChecked(true);
        Finger.tap(editor.findViewById(io.tordavex.R.id.pinned_featurepad_save));

        // The save is processed asynchronously; the fragment must pick up a fourth pin, 3 + 1.
        FeaturePadTestSupport.waitFor(() -> fragment.adapterPinned.getItemCount() == 4);
        boolean calendarPinned = false;
        for (FeaturePadeItemAppModel m : FeaturePadRepository.getFeaturePadListItemsPin()) {
            calendarPinned |= m.getItemId() == FeaturePadRepository.CALENDAR;
        }
        assertTrue(calendarPinned);
        String userId = UserSession.getInstance(activity).getUserId();
        // The server keys the stored pins by the session's user id.
        FeaturePadTestSupport.waitFor(() -> server.store().find("featurepad_preferences", "user_id", userId) != null);
        assertTrue(server.store().find("featurepad_preferences", "user_id", userId).get("calendar").getAsBoolean());

        // after a sign-in the pad reloads the user's pins from the server
        unnamed.EventBusHolder.getBus().post(unnamed.FeaturePadEvent.FEATURE_PAD_RELOAD_DATA);
        FeaturePadTestSupport.waitFor(() -> fragment.adapterPinned.getItemCount() == 4
                && FeaturePadRepository.getFeaturePadListItems().size() == 9);
    }

    @Test
    public void pinsSavedJustBeforeTheEditorClosesReachTheServer() throws Exception {
        // A slow network: the request has not gone out yet when the closed editor is destroyed.
        io.reactivex.schedulers.TestScheduler network = new io.reactivex.schedulers.TestScheduler();
        // Every io-scheduled task now waits on network until triggerActions, so the request is
        // held back while the editor closes.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        try {
            org.robolectric.android.controller.ActivityController<PinnedFeaturepadActivity> controller =
                    Robolectric.buildActivity(PinnedFeaturepadActivity.class).setup();
            PinnedFeaturepadActivity editor = controller.get();
            for (int i = 0; i < editor.apps.size(); i++) {
                if (editor.apps.get(i).getItemId() == FeaturePadRepository.HALAL_CARD) editor.switches.get(i).setChecked(true);
            }
            Finger.tap(editor.findViewById(io.tordavex.R.id.pinned_featurepad_save));
            // Saving finishes the editor at once, before the held-back request has run.
            assertTrue(editor.isFinishing());
            // The editor goes through pause, stop and destroy while its request is still queued.
            controller.pause().stop().destroy();
            // Only now does the queued work run; the save must still reach the server even though
            // its activity is gone.
            network.triggerActions();

            String userId = UserSession.getInstance(editor).getUserId();
            FeaturePadTestSupport.waitFor(() -> server.store().find("featurepad_preferences", "user_id", userId) != null);
            assertTrue(server.store().find("featurepad_preferences", "user_id", userId).get("halalcard").getAsBoolean());
        } finally {
            // Resetting the handler restores the default io scheduler, so the TestScheduler does
            // not hold back work in later tests.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }
}
