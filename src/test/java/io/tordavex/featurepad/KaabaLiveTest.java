/*
 * Checks the Kaaba live screen against the backend. Each test builds KaabaLivestreamActivity and
 * takes the fragment in root_layout, whose player view exposes the video id it was given. With the
 * server up the id from its answer appears, and playKaabaLive switches to the id in a given watch
 * URL. With the server stopped, or with no active network, the empty view shows and the player
 * never gets an id.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.ukaabalivestream.ui.KaabaLivestreamActivity;
import io.tordavex.ufeaturepad.ukaabalivestream.ui.KaabaLivestreamFragment;

/** Kaaba live: the stream plays once the server answers; offline shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class KaabaLiveTest {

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
     * Building the activity starts the fragment's request for the stream.
     */
    private KaabaLivestreamFragment open() {
        KaabaLivestreamActivity activity = Robolectric.buildActivity(KaabaLivestreamActivity.class).setup().get();
        return (KaabaLivestreamFragment) activity.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.root_layout);
    }

    @Test
    public void theLiveStreamPlays() throws Exception {
        KaabaLivestreamFragment fragment = open();
        // Waits because the id arrives only after the server has answered.
        FeaturePadTestSupport.waitFor(() -> "c6FB9FKIvGo".equals(fragment.youtube_player_view.getVideoId()));
    }

    @Test
    public void theStreamAtTheAddressGivenPlays() throws Exception {
        KaabaLivestreamFragment fragment = open();
        // Waits for the first load to finish before giving a new address.
        FeaturePadTestSupport.waitFor(() -> fragment.youtube_player_view.getVideoId() != null);
        // The id is the v parameter of the watch URL, as the next wait checks.
        fragment.playKaabaLive("https://www.youtube.com/watch?v=Kx3tWm9Live");
        FeaturePadTestSupport.waitFor(() -> "Kx3tWm9Live".equals(fragment.youtube_player_view.getVideoId()));
    }

    @Test
    public void aFailedRequestShowsTheEmptyState() throws Exception {
        // Stopped before the screen opens, so its request fails.
        server.stop();
        KaabaLivestreamFragment fragment = open();
        FeaturePadTestSupport.waitFor(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        // A failed request must leave the player without a video.
        assertEquals(null, fragment.youtube_player_view.getVideoId());
    }

    @Test
    public void offlineShowsTheEmptyState() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        KaabaLivestreamFragment fragment = open();
        // Checked without waiting, so the offline state is shown during setup and needs no
        // request.
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
        assertEquals(null, fragment.youtube_player_view.getVideoId());
    }
}
