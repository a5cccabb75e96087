package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message about the profile settings, posted to the general channel; the tap opens them. */
public class SettingsNotification extends DefaultNotification {

    /**
     * Overrides nothing, so it keeps DefaultNotification's channel, unlike ShopNotification.
     */
    public SettingsNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }
}
