/*
 * Turns a push message into a system notification. createNotification passes tapIntent to post,
 * which reads the message data, creates the channel if it does not exist yet, and shows the
 * notification. Subclasses change the channel through channelId and channelName and can replace
 * tapIntent, while post is final, so the display steps stay the same for every kind. All instances
 * share the static nextId counter, which gives each notification its own id and request code.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import io.tordavex.R;
import io.tordavex.ummahcore.firebase.FirebaseNotificationModel;

/**
 * Posts the system notification for a received push message: its title and text come from the
 * message's data ({@code title}, {@code body}); tapping it opens MainActivity with the
 * {@code action_type}/{@code action_value} extras its tap routing reads.
 * The subclasses post to the channel of their kind; this one serves every other type.
 */
public class DefaultNotification {

    public static final String CHANNEL_GENERAL_ID = "io.tordavexNOTIFICATION_CHANNEL_GENERAL_ID";
    public static final String CHANNEL_SHOP_ID = "io.tordavexNOTIFICATION_CHANNEL_SHOP_ID";

    /**
     * Starts at 1000, rises by one for each posted notification, and starts over when the process
     * restarts.
     */
    private static int nextId = 1000;

    protected final FirebaseNotificationModel model;
    protected final RemoteMessage remoteMessage;
    protected final Context context;

    public DefaultNotification(FirebaseNotificationModel model, RemoteMessage remoteMessage, Context context) {
        this.model = model;
        this.remoteMessage = remoteMessage;
        this.context = context;
    }

    protected String channelId() {
        return CHANNEL_GENERAL_ID;
    }

    protected int channelName() {
        return R.string.push_channel_general_name;
    }

    /** The extras the tap hands to MainActivity: the action type and value of the message. */
    protected Intent tapIntent() {
        Intent intent = IntentFactory.intentTo(MainScreen.INSTANCE);
        // action_type is stored as its String.valueOf text, so a non-String value arrives as its
        // string form.
        if (model.action_type != null) intent.putExtra("action_type", String.valueOf(model.action_type));
        if (model.action_value != null) intent.putExtra("action_value", model.action_value);
        return intent;
    }

    public void createNotification() {
        post(tapIntent());
    }

    protected final void post(Intent tapIntent) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        // A missing or empty title falls back to the app name.
        if (title == null || title.isEmpty()) title = context.getString(R.string.app_name);
        String body = data.get("body");
        // The body falls back to the message key and then to an empty string; for example, data
        // holding only message "Hi" gives the body "Hi".
        if (body == null) body = data.get("message");
        if (body == null) body = "";

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 (O); a channel is created only when its id is not
        // yet registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId()) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId(),
                    context.getString(channelName()), NotificationManager.IMPORTANCE_HIGH));
        }

        // Using the same number as the notification id and the PendingIntent request code gives
        // each notification its own pending intent, so FLAG_UPDATE_CURRENT does not overwrite an
        // earlier notification's extras.
        int id = nextId++;
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TOP removes
        // any activities stacked above an existing MainActivity.
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, tapIntent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId())
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        manager.notify(id, builder.build());
    }
}
