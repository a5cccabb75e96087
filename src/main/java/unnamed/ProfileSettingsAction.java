/*
 * Turns a tapped push notification into opening the profile settings screen; unlike the profile
 * edit action it checks no sign-in and does not read the notification's value.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;

/** Opens the profile settings. */
public class ProfileSettingsAction extends NotificationAction {

    public ProfileSettingsAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        open(new Intent(activity, ProfileSettingsActivity.class));
    }
}
