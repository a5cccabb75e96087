/*
 * Runs ForYouPresenterImpl against the test backend with a stub ForYouView. The stub only records
 * the response given to the adapter and whether the loading animation was ever shown. The test
 * signs in, saves one feed item through the presenter and waits for the record on the server. It
 * then loads the feed and checks the day order, the items and the saved flag.
 */
package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import unnamed.ForYouPresenterImpl;
import unnamed.ForYouResponse;
import unnamed.ForYouView;

@RunWith(RobolectricTestRunner.class)
public class ForYouFeedPresenterTest {
    /**
     * Test backend holding the feed and the dc_saved records.
     */
    private BackendServer server;
    /**
     * Response handed to the view's adapter callback; null until the feed has loaded.
     */
    private ForYouResponse received;
    /**
     * True if showLoadingLottie was ever called with true.
     */
    private boolean loaderShown;

    /**
     * Stub view; only the adapter and loader callbacks record anything, the rest are ignored.
     */
    private final ForYouView view = new ForYouView() {
        @Override
        public void showDialogAlbanianCity(List<AlbanianCityModel> cities) {
        }

        @Override
        public void setLoadingIndicator(boolean active) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void addForYouResponsDataToAdapter(ForYouResponse response) {
            received = response;
        }

        @Override
        public void showLoadingLottie(boolean isVisible) {
            // OR-assigned so a later hide does not clear the fact it was shown.
            loaderShown |= isVisible;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsTheDaysFeedWithTheUsersBookmarks() throws Exception {
        ForYouTestSupport.signIn("user-5");
        ForYouPresenterImpl presenter = new ForYouPresenterImpl(RuntimeEnvironment.getApplication(), view);
        // Item 104 is saved for user-5 before the feed is loaded.
        presenter.saveUnsaveFYFeedItem("user-5", "104", "1", true);
        // Waits for the saved record on the server, so the feed loaded next can include it as
        // saved.
        ForYouTestSupport.waitUntil(() -> server.store().find("dc_saved", "id", "104") != null);

        // The second argument "100" is the day that appears first in the result.
        presenter.geForYouFeed("2026", "100");
        ForYouTestSupport.waitUntil(() -> received != null);

        assertTrue(loaderShown);
        List<ForYouFeedModel> days = received.getDailyContentList();
        assertEquals(3, days.size());
        // Days come back with 100 first and 99 second.
        assertEquals("100", days.get(0).getDay());
        assertEquals("99", days.get(1).getDay());
        assertEquals("101", days.get(0).getItems().get(0).getDc_id());
        // Day 99's second item carries the saved flag.
        assertTrue(days.get(1).getItems().get(1).isSaved());
        assertEquals(0, received.getRamadanStories().size());
    }
}
