/*
 * Exercises the push and e-mail settings screens with no user signed in, since HomeTestSupport
 * signs no one in. Each test waits for the scroll view to become visible as the sign that loading
 * has ended. The first test checks the switches, taps one and polls the backend's store for the
 * change. The second stops the server before building either screen, so the switches can only show
 * values stored earlier in app prefs.
 */
package io.tordavex.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.ummahcore.pushnotificationsettings.ui.activity.EmailSettingsActivity;
import io.tordavex.ummahcore.pushnotificationsettings.ui.activity.PushNotificationSettingsActivity;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.PreferenceKeys;

/** The push settings show the server's preferences; a change is stored locally and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.startApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsServerPreferencesAndSendsAChange() throws Exception {
        PushNotificationSettingsActivity activity = Robolectric.buildActivity(PushNotificationSettingsActivity.class).setup().get();
        View scroll = activity.findViewById(R.id.scrollView);
        // The scroll view becomes visible only once loading ends, so it is the signal to wait on.
        HomeTestSupport.waitUntil(() -> scroll.getVisibility() == View.VISIBLE);

        Switch dailyContent = activity.findViewById(R.id.switch_daily_content);
        Switch comments = activity.findViewById(R.id.switch_marketplace_comments);
        Switch kahf = activity.findViewById(R.id.switch_surah_kahf);
        // Daily content starts checked in the preferences the server sends.
        assertTrue(dailyContent.isChecked());
        // Signed out: only the two Friday reminders may change.
        assertFalse(comments.isClickable());
        assertTrue(kahf.isClickable());

        // Tapping the Friday reminder switch turns it off.
        Finger.tap(kahf);

        // The getter's default is true, so false can only come from a stored false.
        assertFalse(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.SURAH_KAHF_ID, true));
        // The store has no record until the request arrives, so an empty list counts as not yet;
        // after that, the first record's readSurahKahf must be false.
        HomeTestSupport.waitUntil(() -> {
            JsonObject stored = server.store().list("notificationPreferences").isEmpty() ? null
                    : server.store().list("notificationPreferences").get(0);
            return stored != null && !stored.get("readSurahKahf").getAsBoolean();
        });
    }

    @Test
    public void whenTheServerIsUnreachableTheSettingsShowTheStoredValues() throws Exception {
        // Both values are stored as true before the server stops, so a checked switch later can
        // only come from these stored values.
        AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.SURAH_KAHF_ID, true);
        AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.EMAIL_PRODUCT_OFFER, true);
        // Stopping the server before either screen is built makes every request from both screens
        // fail.
        server.stop();

        PushNotificationSettingsActivity push = Robolectric.buildActivity(PushNotificationSettingsActivity.class).setup().get();
        View pushScroll = push.findViewById(R.id.scrollView);
        HomeTestSupport.waitUntil(() -> pushScroll.getVisibility() == View.VISIBLE);
        assertTrue(((Switch) push.findViewById(R.id.switch_surah_kahf)).isChecked());
        // The most recent dialog the screen showed must be closed once the failed load has ended.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // The e-mail screen gets the same check, using the product-offer value stored above.
        EmailSettingsActivity email = Robolectric.buildActivity(EmailSettingsActivity.class).setup().get();
        View emailScroll = email.findViewById(R.id.scrollView);
        HomeTestSupport.waitUntil(() -> emailScroll.getVisibility() == View.VISIBLE);
        assertTrue(((Switch) email.findViewById(R.id.switch_new_offer_email)).isChecked());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
