/*
 * Connects the fragment's view fields and back button to the inflated layout, then clears them
 * again. The constructor looks up each view by id through ButterKnife's Utils, which throw an
 * exception naming the field when a view is missing or of the wrong type. It also installs a
 * debounced click handler on the back image. unbind reverses all of this and may be called only
 * once.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class PushNotificationSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already released.
   */
  public PushNotificationSettingsFragment target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  public View backView;

  public PushNotificationSettingsFragment_ViewBinding(final PushNotificationSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.switchDailyContent = Utils.findRequiredViewAsType(source, R.id.switch_daily_content, "field 'switchDailyContent'", Switch.class);
    target.switch_surah_kahf = Utils.findRequiredViewAsType(source, R.id.switch_surah_kahf, "field 'switch_surah_kahf'", Switch.class);
    target.switch_salawat = Utils.findRequiredViewAsType(source, R.id.switch_salawat, "field 'switch_salawat'", Switch.class);
    target.switch_product_announcement = Utils.findRequiredViewAsType(source, R.id.switch_product_announcement, "field 'switch_product_announcement'", Switch.class);
    target.switch_marketplace_comments = Utils.findRequiredViewAsType(source, R.id.switch_marketplace_comments, "field 'switch_marketplace_comments'", Switch.class);
    target.switch_marketplace_review = Utils.findRequiredViewAsType(source, R.id.switch_marketplace_review, "field 'switch_marketplace_review'", Switch.class);
    target.switch_new_offer = Utils.findRequiredViewAsType(source, R.id.switch_new_offer, "field 'switch_new_offer'", Switch.class);
    target.switch_cancel_deal = Utils.findRequiredViewAsType(source, R.id.switch_cancel_deal, "field 'switch_cancel_deal'", Switch.class);
    target.switch_accept_order = Utils.findRequiredViewAsType(source, R.id.switch_accept_order, "field 'switch_accept_order'", Switch.class);
    // The layout's scrollView id is bound to the rootLayout field that the fragment hides and
    // reveals.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'rootLayout'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'onBackClicked'");
    backView = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap calls onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PushNotificationSettingsFragment target = this.target;
    // A second call throws instead of running again on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchDailyContent = null;
    target.switch_surah_kahf = null;
    target.switch_salawat = null;
    target.switch_product_announcement = null;
    target.switch_marketplace_comments = null;
    target.switch_marketplace_review = null;
    target.switch_new_offer = null;
    target.switch_cancel_deal = null;
    target.switch_accept_order = null;
    target.rootLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
