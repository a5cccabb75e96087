/*
 * Connects NotificationFragment's view fields to its inflated layout, as ButterKnife's Unbinder.
 * The constructor finds six views by id and stores them in the fragment's public fields, and
 * unbind sets them back to null. Utils.findRequiredViewAsType throws if a view is missing or has
 * another type, naming the field in its message.
 */
package io.tordavex.foryou.notification.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import io.tordavex.ummahcore.ui.recyclerview.TordavexRecyclerView;

import butterknife.internal.Utils;
import io.tordavex.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings have already been cleared.
   */
  public NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.appbarForyou = Utils.findRequiredViewAsType(source, R.id.appbar_foryou, "field 'appbarForyou'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", TordavexRecyclerView.class);
    target.swipe_refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout, "field 'swipe_refreshLayout'", SwipeRefreshLayout.class);
    target.animationViewLoader = Utils.findRequiredViewAsType(source, R.id.animation_view_loader, "field 'animationViewLoader'", LottieAnimationView.class);
    target.relativlayoutMainList = Utils.findRequiredViewAsType(source, R.id.relativlayout_main_list, "field 'relativlayoutMainList'", RelativeLayout.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // unbind works only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so the binding no longer holds on to
    // the fragment.
    this.target = null;

    target.appbarForyou = null;
    target.recyclerview = null;
    target.swipe_refreshLayout = null;
    target.animationViewLoader = null;
    target.relativlayoutMainList = null;
    target.detailContent = null;
  }
}
