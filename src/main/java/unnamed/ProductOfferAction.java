package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;

/** Opens the product an offer was made on; the notification carries the product id. */
public class ProductOfferAction extends NotificationAction {

    public ProductOfferAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    @Override
    public void goTo() {
        // Without a product id the tap does nothing.
        if (value() != null) ProductDetailsActivity.startActivity(value(), activity, false);
    }
}
