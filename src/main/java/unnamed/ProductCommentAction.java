package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;

/** Opens the comments of the product whose id the notification carries. */
public class ProductCommentAction extends NotificationAction {

    public ProductCommentAction(PushNotificationData data, Fragment fragment, Activity activity) {
        super(data, fragment, activity);
    }

    /**
     * Without a product id the tap does nothing. The true flag is what sets this apart from
     * ProductOfferAction.
     */
    @Override
    public void goTo() {
        if (value() != null) ProductDetailsActivity.startActivity(value(), activity, true);
    }
}
