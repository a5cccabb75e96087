package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message about a shop page, posted to the shop channel; the tap opens it. */
public class DynamicPageNotification extends ShopNotification {

    /**
     * The channel and tap come from ShopNotification, and this class adds nothing to them.
     */
    public DynamicPageNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }
}
