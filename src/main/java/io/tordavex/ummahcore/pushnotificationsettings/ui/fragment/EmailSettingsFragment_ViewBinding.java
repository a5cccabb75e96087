/*
 * ButterKnife binding for EmailSettingsFragment: the constructor looks up the back image, toolbar,
 * five switches and scroll view in the inflated layout and wires the back image's clicks to
 * onViewClicked, and unbind reverses this. The back view is kept in its own field so unbind can
 * still remove its click listener after the target's fields are cleared.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class EmailSettingsFragment_ViewBinding implements Unbinder {
    public EmailSettingsFragment target;

    public View viewImageViewBack;

    public EmailSettingsFragment_ViewBinding(final EmailSettingsFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding, which is why the error text
        // names both; castView then fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'onViewClicked'");
        target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        viewImageViewBack = view;
        // DebouncingOnClickListener ignores further clicks until it resets itself on the main
        // thread, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.switchInformNewFeaturesEmail = Utils.findRequiredViewAsType(source, R.id.switch_inform_new_features_email, "field 'switchInformNewFeaturesEmail'", Switch.class);
        target.switchReviewOnYourItemsEmail = Utils.findRequiredViewAsType(source, R.id.switch_review_on_your_items_email, "field 'switchReviewOnYourItemsEmail'", Switch.class);
        target.switchNewOfferEmail = Utils.findRequiredViewAsType(source, R.id.switch_new_offer_email, "field 'switchNewOfferEmail'", Switch.class);
        target.switchCancelDealEmail = Utils.findRequiredViewAsType(source, R.id.switch_cancel_deal_email, "field 'switchCancelDealEmail'", Switch.class);
        target.switchAcceptOrderEmail = Utils.findRequiredViewAsType(source, R.id.switch_accept_order_email, "field 'switchAcceptOrderEmail'", Switch.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        EmailSettingsFragment target = this.target;
        // A second unbind throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBack = null;
        target.toolbar = null;
        target.switchInformNewFeaturesEmail = null;
        target.switchReviewOnYourItemsEmail = null;
        target.switchNewOfferEmail = null;
        target.switchCancelDealEmail = null;
        target.switchAcceptOrderEmail = null;
        target.scrollView = null;

        // Removing the listener drops its reference to the fragment.
        viewImageViewBack.setOnClickListener(null);
        viewImageViewBack = null;
    }
}
