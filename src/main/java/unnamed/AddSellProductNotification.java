package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message about selling an item, posted to the shop channel; the tap opens it. */
public class AddSellProductNotification extends ShopNotification {

    /**
     * It adds nothing of its own. Channel, content and tap action all come from ShopNotification.
     */
    public AddSellProductNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }
}
