/*
 * Opens a product's details screen from a notification, using the carried value as the product id.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;

/** Opens the product whose id the notification carries. */
public class ShopProductDetailsAction extends NotificationAction {

    public ShopProductDetailsAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        // Nothing opens when the value is null; the value is passed unchanged as the product id.
        if (value() != null) ProductDetailsActivity.startActivity(value(), activity, false);
    }
}
