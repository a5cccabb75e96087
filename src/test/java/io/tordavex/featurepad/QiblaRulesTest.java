package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.ufeaturepad.uqibla.FragmentQibla;
import io.tordavex.ulocation.ULocation;
import unnamed.QiblaRenderer;

/** The bearing and the distance to the Kaaba, and when the device counts as facing it. */
@RunWith(RobolectricTestRunner.class)
public class QiblaRulesTest {

    /**
     * FindDirection gives degrees clockwise from north, and each city is checked to within half a
     * degree.
     */
    @Test
    public void bearingToTheKaabaFromTiranaAndLondon() {
        FragmentQibla qibla = new FragmentQibla();
        // Tirana: the Kaaba lies to the south-east.
        assertEquals(133.7, qibla.FindDirection(41.3275, 19.8187), 0.5);
        // London: about 119 degrees from north.
        assertEquals(119.0, qibla.FindDirection(51.5074, -0.1278), 0.5);
    }

    @Test
    public void distanceToTheKaabaInKilometres() {
        double tirana = ULocation.calculateDistance(ULocation.getLocationFromLatLon(41.3275, 19.8187),
                ULocation.getLocationFromLatLon(21.42, 39.82));
        // The expected values are in kilometres, so calculateDistance returns km rather than
        // metres; the tolerances are 15 and 20 km.
        assertEquals(2901, tirana, 15);
        double london = ULocation.calculateDistance(ULocation.getLocationFromLatLon(51.5074, -0.1278),
                ULocation.getLocationFromLatLon(21.42, 39.82));
        assertEquals(4794, london, 20);
    }

    @Test
    public void facingTheKaabaWithinFiveDegrees() {
        int qibla = -132; // the renderer keeps the negated bearing
        assertTrue(QiblaRenderer.isFacing(132f, qibla));
        assertTrue(QiblaRenderer.isFacing(128f, qibla));
        // 140 is 8 degrees off the bearing of 132, outside the window, while 128 is 4 off and
        // inside it.
        assertFalse(QiblaRenderer.isFacing(140f, qibla));
        // With a heading of 134 and a bearing of 132 the angle is 132 - 134 = -2, so the sign
        // shows which side of the heading the Kaaba lies on.
        assertEquals(-2f, QiblaRenderer.angleToKaaba(134f, qibla), 0.01);
        // 359 and 3 are 4 degrees apart across north, so the facing check has to wrap at 360 and
        // not subtract plainly.
        assertTrue(QiblaRenderer.isFacing(359f, -3));
    }
}
