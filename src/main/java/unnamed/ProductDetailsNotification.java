package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message about a product, posted to the shop channel; the tap opens it. */
public class ProductDetailsNotification extends ShopNotification {

    /**
     * All behaviour comes from ShopNotification; this class only names the message kind.
     */
    public ProductDetailsNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }
}
