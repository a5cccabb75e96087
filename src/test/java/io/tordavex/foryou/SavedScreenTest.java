package io.tordavex.foryou;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.saved.ui.activity.SavedActivity;

@RunWith(RobolectricTestRunner.class)
public class SavedScreenTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ForYouTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedScreenShowsAllAndCollectionsTabs() {
        SavedActivity activity = Robolectric.buildActivity(SavedActivity.class).setup().get();

        assertEquals(2, activity.tabs.getTabCount());
        assertEquals("All", activity.tabs.getTabAt(0).getText().toString());
        assertEquals("Collections", activity.tabs.getTabAt(1).getText().toString());
    }
}
