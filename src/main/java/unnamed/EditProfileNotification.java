package unnamed;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/** A push message about editing the profile, posted to the general channel; the tap opens them. */
public class EditProfileNotification extends DefaultNotification {

    /**
     * This uses DefaultNotification's general channel and tap intent unchanged.
     */
    public EditProfileNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        super(model, remoteMessage, context);
    }
}
