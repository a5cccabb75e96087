/*
 * Pure rule checks with no screen or server: how DistanceFormatter writes a distance, and how
 * NearbyMosqueResponse sorts its places by distance from a point.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DistanceFormatter;
import unnamed.NearbyMosqueModel;
import unnamed.NearbyMosqueResponse;

/** How distances read and the nearest-first order of places. */
@RunWith(RobolectricTestRunner.class)
public class NearbyRulesTest {

    @Test
    public void distancesInMetresUnderAKilometreElseKilometres() {
        // 849.6 m is under a kilometre, so it stays in metres, rounded to 850.
        assertEquals("850 m", DistanceFormatter.formatDist(849.6));
        // Exactly 1000 m already switches to kilometres, with one decimal.
        assertEquals("1.0 km", DistanceFormatter.formatDist(1000));
        // 12345 m is 12.345 km, written with one decimal as 12.3.
        assertEquals("12.3 km", DistanceFormatter.formatDist(12345));
    }

    @Test
    public void placesAreMeasuredFromTheDeviceAndSortedNearestFirst() {
        NearbyMosqueResponse response = new NearbyMosqueResponse();
        // Places are added out of order so the sort has to move them.
        response.getmNearbyMosqueModels().add(new NearbyMosqueModel("Middle", "", 41.3317, 19.8225));
        response.getmNearbyMosqueModels().add(new NearbyMosqueModel("Near", "", 41.3281, 19.8190));
        response.getmNearbyMosqueModels().add(new NearbyMosqueModel("Far", "", 41.3236, 19.8095));

        // Sets each place's distance from this point and reorders the list.
        response.sortByDistanceFrom(41.3275, 19.8187);

        assertEquals("Near", response.getmNearbyMosqueModels().get(0).getmName());
        assertEquals("Middle", response.getmNearbyMosqueModels().get(1).getmName());
        assertEquals("Far", response.getmNearbyMosqueModels().get(2).getmName());
        // Near is 0.0006 degrees north and 0.0003 east: about 66.7 m and 25 m at this latitude, so
        // about 71 m, within 5.
        assertEquals(71, response.getmNearbyMosqueModels().get(0).getNearDistance(), 5);
    }
}
