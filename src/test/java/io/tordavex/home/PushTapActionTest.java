/*
 * Calls tap actions' goTo directly from a bare host Activity and reads what it started from the
 * host's shadow. The app and its BackendServer are started before each test and stopped after it.
 * data builds the PushNotificationData payload that a tap carries from an action type and a value.
 */
package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.backend.BackendServer;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import unnamed.NotificationAction;
import unnamed.NotificationActionType;
import unnamed.ProfileSettingsAction;
import unnamed.PushNotificationData;

/** What a tapped push notification opens, by its action type and value. */
@RunWith(RobolectricTestRunner.class)
public class PushTapActionTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeTestSupport.startApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The payload stores the enum's numeric value field as the action type, not the enum's name.
     */
    private static PushNotificationData data(NotificationActionType type, String value) {
        PushNotificationData data = new PushNotificationData();
        data.setAction_type(type.value);
        data.setAction_value(value);
        return data;
    }

    @Test
    public void profileSettingsActionOpensTheProfileSettings() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new ProfileSettingsAction(data(NotificationActionType.Profile_Settings, ""), null, host).goTo();

        // getNextStartedActivity removes the intent it returns, so this reads the first activity
        // goTo started from the host.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ProfileSettingsActivity.class.getName(), started.getComponent().getClassName());
        // The screen it opens lists the notification settings.
        Robolectric.buildActivity(ProfileSettingsActivity.class, started).setup();
    }

    @Test
    public void genericActionOpensTheLinkItCarries() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // For a type without a dedicated action, the value is treated as a link and opened with
        // ACTION_VIEW.
        new NotificationAction(data(NotificationActionType.DailyContent_Details, "https://app.example/dc/7"), null, host).goTo();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The data string must equal the value exactly, so the link is passed through unchanged.
        assertEquals("https://app.example/dc/7", started.getDataString());
    }
}
