/*
 * Drives TordavexFirebaseMessagingService directly under Robolectric. receive builds a data-only
 * RemoteMessage, hands it to onMessageReceived and reads back the single notification posted
 * through the shadowed NotificationManager. The three notification tests check the channel, the
 * title, the text and the tap's saved intent for a shop type, an unmatched type and the
 * notifications-page type. The token test starts the app with its BackendServer and reads the user
 * id from UserSession. It then calls onNewToken and polls the server's firebaseTokens store until
 * the token arrives, stopping the server in finally.
 */
package io.tordavex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;

import io.tordavex.backend.BackendServer;
import unnamed.UserSession;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.tordavex.ummahcore.firebase.TordavexFirebaseMessagingService;
import unnamed.DefaultNotification;
import unnamed.NotificationActionType;

/** A push data message posts the notification of its type, whose tap opens MainActivity with its action. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiptTest {

    /**
     * Each call sets up a fresh service. The action type is passed as the decimal string of the
     * enum's value field, the same form the tap intent's action_type extra is compared against.
     */
    private Notification receive(String type, String value) {
        TordavexFirebaseMessagingService service = Robolectric.setupService(TordavexFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("action_type", type)
                .addData("action_value", value)
                .addData("title", "New comment")
                .addData("body", "Someone asked about your item")
                .build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted; none or a second one fails here before any
        // field is read, so callers only ever inspect this message's notification.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void productCommentMessagePostsShopNotificationOpeningTheProduct() {
        Notification notification = receive(String.valueOf(NotificationActionType.Product_Comment.value), "42");

        assertEquals(DefaultNotification.CHANNEL_SHOP_ID, notification.getChannelId());
        assertEquals("New comment", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Someone asked about your item", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the Intent wrapped in the content PendingIntent, which is what a
        // tap on the notification would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("io.tordavex.MainActivity", tap.getComponent().getClassName());
        assertEquals(String.valueOf(NotificationActionType.Product_Comment.value), tap.getStringExtra("action_type"));
        assertEquals("42", tap.getStringExtra("action_value"));
    }

    @Test
    public void unmatchedTypePostsDefaultNotification() {
        // DailyContent_Details is a type with no notification of its own here, so it falls to the
        // general channel but still gets a tap intent.
        Notification notification = receive(String.valueOf(NotificationActionType.DailyContent_Details.value), "7");

        assertEquals(DefaultNotification.CHANNEL_GENERAL_ID, notification.getChannelId());
        assertNotNull(notification.contentIntent);
    }

    @Test
    public void notificationsPageMessageSelectsTheNotificationsTab() {
        Notification notification = receive(String.valueOf(NotificationActionType.notification_main_page.value), "");

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The default of -1 makes a missing extra fail instead of reading as a valid tab value.
        assertEquals(2, tap.getIntExtra("NAVIGATE_TO_BOTTOM_NAVIGATION", -1));
    }

    @Test
    public void aNewTokenIsSentToTheServerForTheUser() throws Exception {
        BackendServer server = HomeTestSupport.startApp();
        try {
            // blockingFirst waits for the first id UserSession emits; the stored token row must
            // carry this same id.
            String userId = UserSession.getInstance(RuntimeEnvironment.getApplication()).getTempUserId("").blockingFirst();
            TordavexFirebaseMessagingService service = Robolectric.setupService(TordavexFirebaseMessagingService.class);

            service.onNewToken("push-token-2");

            // onNewToken reaches the server asynchronously, so the test polls the store instead of
            // asserting at once.
            HomeTestSupport.waitUntil(() -> !server.store().list("firebaseTokens").isEmpty());
            assertEquals("push-token-2", server.store().list("firebaseTokens").get(0).get("token").getAsString());
            assertEquals(userId, server.store().list("firebaseTokens").get(0).get("userId").getAsString());
        } finally {
            server.stop();
        }
    }
}
