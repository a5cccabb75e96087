/*
 * Runs AddReferralActivity and ProfileSettingsActivity under Robolectric against a BackendServer
 * started for each test. Views are tapped through Finger, and the tests check both the screen and
 * the rows the server stored. The referral test applies an unknown code and then a known one on
 * the same activity, so the failed attempt must leave the screen usable. The settings test follows
 * each row's started intent, then builds the About screen from its intent and closes it.
 */
package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.Finger;
import io.tordavex.R;
import io.tordavex.backend.BackendServer;
import io.tordavex.foryou.home.ui.activity.AboutActivity;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import io.tordavex.ummahcore.pushnotificationsettings.ui.activity.EmailSettingsActivity;
import io.tordavex.ummahcore.pushnotificationsettings.ui.activity.PushNotificationSettingsActivity;
import io.tordavex.ummahcore.ureferral.ui.activity.AddReferralActivity;

/** The referral prompt applies a friend's code; the settings list opens the notification settings and About. */
@RunWith(RobolectricTestRunner.class)
public class ReferralAndSettingsTest {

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
    public void referralPromptAppliesAKnownCodeAndRefusesAnUnknownOne() throws Exception {
        AddReferralActivity activity = Robolectric.buildActivity(AddReferralActivity.class).setup().get();
        // The test waits for the apply button to be enabled, since a tap on a disabled button
        // would do nothing.
        HomeTestSupport.waitUntil(() -> activity.button_apply.isEnabled());
        EditText code = activity.findViewById(R.id.editText_referral_code);
        TextView message = activity.findViewById(R.id.textView_message);

        code.setText("NOBODY");
        Finger.tap(activity.button_apply);
        // The refusal arrives asynchronously; the message view becoming visible marks that the
        // answer is in.
        HomeTestSupport.waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.referral_code_not_valid), message.getText().toString());
        // A refused code must not write any referral row.
        assertTrue(server.store().list("referrals").isEmpty());

        code.setText("FRIEND2026");
        Finger.tap(activity.button_apply);
        // The activity finishing is the sign that the known code was accepted, so the stored row
        // is checked only after it.
        HomeTestSupport.waitUntil(activity::isFinishing);
        // Only the first referral row is read, which is the accepted one because the refused code
        // wrote none.
        assertEquals("FRIEND2026", server.store().list("referrals").get(0).get("referral_code").getAsString());
    }

    @Test
    public void settingsListOpensPushEmailSettingsAndAbout() {
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get();

        Finger.tap(settings.findViewById(R.id.profile_settings_push));
        assertEquals(PushNotificationSettingsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(settings.findViewById(R.id.profile_settings_email));
        assertEquals(EmailSettingsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Opening the push and email settings must leave the list screen open; About is then
        // reached from the same instance.
        assertFalse(settings.isFinishing());

        Finger.tap(settings.findViewById(R.id.profile_settings_about));
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // About is built from the exact intent the list started, so it gets whatever extras the
        // list put on it.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        Finger.tap(screen.findViewById(R.id.imageView_close));
        // Tapping close must finish the About screen.
        assertTrue(screen.isFinishing());
    }
}
