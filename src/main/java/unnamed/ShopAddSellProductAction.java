package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.sellitem.ui.activity.SellItemActivity;

/** Opens the screen for putting a new item up for sale. */
public class ShopAddSellProductAction extends NotificationAction {

    public ShopAddSellProductAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        // Ignores the notification's value and always opens the sell screen.
        SellItemActivity.startActivity(activity);
    }
}
