package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.tordavex.util.BrowserSupportMethod;

/**
 * What a tapped push notification opens. This generic action serves the types without a screen of
 * their own: a value that is a web link opens in the browser, anything else leaves the user on the
 * main screen the tap already opened. Subclasses open their own screen with the value they carry.
 */
public class NotificationAction {

    protected final PushNotificationData data;
    protected final Fragment fragment;
    protected final Activity activity;

    public NotificationAction(PushNotificationData data, Fragment fragment, Activity activity) {
        this.data = data;
        this.fragment = fragment;
        this.activity = activity;
    }

    /** The value the notification carries, or null when it carries none. */
    protected String value() {
        String value = data == null ? null : data.getAction_value();
        // A blank value counts as none. Otherwise the value is trimmed, so a link with surrounding
        // spaces still passes the scheme check.
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    public void goTo() {
        String value = value();
        if (value != null && (value.startsWith("http://") || value.startsWith("https://"))) {
            open(BrowserSupportMethod.getBrowserIntent(value));
        }
    }

    protected void open(Intent intent) {
        // Uses the fragment while it is added; otherwise the activity, which must then be
        // non-null.
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }
}
