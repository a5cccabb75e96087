/*
 * Robolectric checks of two utilities: that values stored through AppSharedPref's shared instance
 * can be read back by a new instance built on the same application, and how
 * DateTimeSupportMethod.calculetNextFriday picks the next Friday.
 */
package io.tordavex.util;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Test
    public void storedValuesAreReadBackFromTheSharedInstance() {
        AppSharedPref pref = AppSharedPref.getAppSharedPrefInstance(RuntimeEnvironment.getApplication());
        pref.putString("city", "Tirana");
        pref.putBoolean("first_open", false);
        // A separate instance reads the same values, so they live in the app's stored preferences,
        // not in the instance.
        AppSharedPref again = new AppSharedPref(RuntimeEnvironment.getApplication());
        assertEquals("Tirana", again.getString("city", null));
        // Each default differs from the stored value, so a missing entry would fail the check.
        assertEquals(false, again.getBoolean("first_open", true));
    }

    @Test
    public void nextFridayIsThisWeeksBeforeFridayAndNextWeeksFromFriday() {
        // From a Monday the result is that same week's Friday; from a Friday it is the following
        // Friday, a week later; from a Sunday it is the Friday after.
        assertEquals(new LocalDate(2026, 12, 18), DateTimeSupportMethod.calculetNextFriday(new LocalDate(2026, 12, 14)));
        assertEquals(new LocalDate(2026, 12, 25), DateTimeSupportMethod.calculetNextFriday(new LocalDate(2026, 12, 18)));
        assertEquals(new LocalDate(2026, 12, 25), DateTimeSupportMethod.calculetNextFriday(new LocalDate(2026, 12, 20)));
    }
}
