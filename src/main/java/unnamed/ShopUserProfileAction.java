package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.userprofile.ui.activity.UserProfileActivity;

/** Opens the shop profile of the user whose id the notification carries. */
public class ShopUserProfileAction extends NotificationAction {

    public ShopUserProfileAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        // The value is passed as the user id; a message without one opens nothing.
        if (value() != null) UserProfileActivity.startActivity(activity, value());
    }
}
