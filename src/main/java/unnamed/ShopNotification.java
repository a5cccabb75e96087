package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.R;
import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message of the shop, posted to the shop channel; the tap opens what it names. */
public class ShopNotification extends DefaultNotification {

    public ShopNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }

    /**
     * Subclasses such as SearchPageNotification inherit this channel.
     */
    @Override
    protected String channelId() {
        return CHANNEL_SHOP_ID;
    }

    @Override
    protected int channelName() {
        // A string resource id for the channel name, not the text itself.
        return R.string.push_channel_shop_name;
    }
}
