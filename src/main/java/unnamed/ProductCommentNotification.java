package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message about a comment on a product, posted to the shop channel; the tap opens it. */
public class ProductCommentNotification extends ShopNotification {

    /**
     * All behaviour comes from ShopNotification; this class only names the message kind.
     */
    public ProductCommentNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }
}
