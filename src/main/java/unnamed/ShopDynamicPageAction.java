/*
 * Opens a dynamic shop page from a notification, passing the carried value as the page id.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.home.ui.activity.DynamicPageActivity;

/** Opens the shop's dynamic page whose id the notification carries. */
public class ShopDynamicPageAction extends NotificationAction {

    public ShopDynamicPageAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        // Nothing opens when the notification carries no value.
        if (value() != null) DynamicPageActivity.Companion.startActivity(activity, value());
    }
}
