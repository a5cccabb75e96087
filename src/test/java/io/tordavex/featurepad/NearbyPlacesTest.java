/*
 * Covers the nearby mosques and halal places screens. openList launches NearbyMosquesListActivity
 * with the mode as a string extra and returns the list fragment it holds. FeaturePadTestSupport
 * places the device or turns location off before the screen opens. The list's response object is
 * then handed to NearbyMosqueMapActivity. The map must show one marker and one pager page per
 * place and keep camera and pager in step.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity.NearbyMosqueMapActivity;
import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity.NearbyMosquesListActivity;
import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment.NearbyMosqueMapFragment;
import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment.NearbyMosquesListFragment;
import unnamed.NearMode;

/** Nearby mosques and halal places: the list from the server near the device, and the map. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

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
     * The mode is passed by its toString() name, matching how the screen reads the MODE extra.
     */
    private NearbyMosquesListFragment openList(NearMode mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyMosquesListActivity.class)
                .putExtra(NearbyMosquesListActivity.MODE, mode.toString());
        NearbyMosquesListActivity activity = Robolectric.buildActivity(NearbyMosquesListActivity.class, intent).setup().get();
        // The activity's own field is returned; the recreate test checks it stays the one attached
        // fragment.
        return activity.nearbyMosquesListFragment;
    }

    @Test
    public void mosquesNearTheDeviceAreListedNearestFirst() throws Exception {
        // The device is placed at Tirana before the screen asks for its location.
        FeaturePadTestSupport.deviceAt(41.3275, 19.8187);
        NearbyMosquesListFragment fragment = openList(NearMode.MOSQUES);
        // The adapter is only created once the results are in.
        FeaturePadTestSupport.waitFor(() -> fragment.adapter != null);
        // header + the 4 Tirana mosques (Prishtina's are too far)
        assertEquals(5, fragment.adapter.getItemCount());
        // Et'hem Bey comes first because the list is sorted nearest first.
        assertEquals("Et'hem Bey Mosque", fragment.response.getmNearbyMosqueModels().get(0).getmName());
        assertEquals("Nearby mosques", fragment.textViewToolbarTitle.getText().toString());
        RecyclerView list = fragment.recyclerView;
        // measure(0, 0) is UNSPECIFIED in both directions; the 4000-pixel layout then gives room
        // for more than the header row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertTrue(list.getChildCount() > 1);
    }

    @Test
    public void aRecreatedListScreenHoldsOneList() throws Exception {
        FeaturePadTestSupport.deviceAt(41.3275, 19.8187);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyMosquesListActivity.class)
                .putExtra(NearbyMosquesListActivity.MODE, NearMode.MOSQUES.toString());
        ActivityController<NearbyMosquesListActivity> controller = Robolectric.buildActivity(NearbyMosquesListActivity.class, intent).setup();
        // Recreation restores the fragment manager's fragments, so a second list here would show
        // as two entries.
        controller.recreate();
        NearbyMosquesListActivity activity = controller.get();
        List<androidx.fragment.app.Fragment> lists = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NearbyMosquesListFragment).collect(Collectors.toList());
        assertEquals(1, lists.size());
        // The activity's field must point at the restored fragment, not a new one.
        assertSame(lists.get(0), activity.nearbyMosquesListFragment);
    }

    @Test
    public void locationOffShowsTheEmptyStateAndAsksToTurnItOn() throws Exception {
        // Location is turned off before opening, so the screen cannot get a position.
        FeaturePadTestSupport.locationOff();
        NearbyMosquesListFragment fragment = openList(NearMode.HALAL_PLACES);
        FeaturePadTestSupport.waitFor(() -> fragment.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("Halal places", fragment.textViewToolbarTitle.getText().toString());
        // the settings resolution opens the system location settings
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled, since captured locals must
        // be effectively final.
        FeaturePadTestSupport.waitFor(() -> (next[0] = shadowOf(fragment.getActivity()).getNextStartedActivity()) != null);
        // The resolution opens the system location settings screen.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, next[0].getAction());
    }

    @Test
    public void theMapHasAMarkerAPlaceAndFollowsThePager() throws Exception {
        // Same device position as the mosque test, in halal places mode.
        FeaturePadTestSupport.deviceAt(41.3275, 19.8187);
        NearbyMosquesListFragment list = openList(NearMode.HALAL_PLACES);
        FeaturePadTestSupport.waitFor(() -> list.adapter != null);
        // Three halal places come back for this position.
        assertEquals(3, list.response.getmNearbyMosqueModels().size());

        // The loaded response is handed over so the map shows the same places.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearbyMosqueMapActivity.class)
                .putExtra(NearbyMosquesListActivity.MOSQUE_LIST_ID, list.response)
                .putExtra(NearbyMosquesListActivity.MODE, NearMode.HALAL_PLACES.toString());
        NearbyMosqueMapActivity activity = Robolectric.buildActivity(NearbyMosqueMapActivity.class, intent).setup().get();
        NearbyMosqueMapFragment map = (NearbyMosqueMapFragment) activity.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.root_layout);
        // googleMap is only set once the map is ready, so markers and pager are checked after
        // this.
        FeaturePadTestSupport.waitFor(() -> map.googleMap != null);

        assertEquals(3, map.markers.size());
        assertEquals(3, map.viewPager.getAdapter().getCount());
        SupportMapFragment mapFragment = (SupportMapFragment) map.getChildFragmentManager().findFragmentById(io.tordavex.R.id.map);
        LatLng first = map.markers.get(0).getPosition();
        // The camera starts on the first place's marker.
        assertEquals(first, mapFragment.getMap().getCameraTarget());

        // a page turn moves the camera to that place; a marker tap turns the pager
        map.viewPager.setCurrentItem(2);
        // Page 2 moves the camera to marker 2's position.
        assertEquals(map.markers.get(2).getPosition(), mapFragment.getMap().getCameraTarget());
        mapFragment.getMap().clickMarker(map.markers.get(1));
        // Tapping marker 1 turns the pager to page 1.
        assertEquals(1, map.viewPager.getCurrentItem());
    }
}
