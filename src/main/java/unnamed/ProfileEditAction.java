package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.userprofile.ui.activity.EditProfileActivity;

/** Opens the profile editor; like the edit-profile link, only for a signed-in user. */
public class ProfileEditAction extends NotificationAction {

    public ProfileEditAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        // When signed out, the tap does nothing.
        if (UserSession.getInstance(activity).isUserSigIn()) {
            open(new Intent(activity, EditProfileActivity.class));
        }
    }
}
