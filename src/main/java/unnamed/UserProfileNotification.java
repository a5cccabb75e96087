package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message about a shop profile, posted to the shop channel; the tap opens it. */
public class UserProfileNotification extends ShopNotification {

    /**
     * Everything comes from ShopNotification; this type adds no behaviour of its own.
     */
    public UserProfileNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }
}
