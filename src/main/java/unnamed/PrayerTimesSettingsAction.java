/*
 * A notification action whose goTo passes an Intent for PrayerTimesSettingsActivity to the
 * inherited open method; the notification's data is not read here.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayerTimesSettingsActivity;

/** Opens the prayer-times settings. */
public class PrayerTimesSettingsAction extends NotificationAction {

    public PrayerTimesSettingsAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        open(new Intent(activity, PrayerTimesSettingsActivity.class));
    }
}
