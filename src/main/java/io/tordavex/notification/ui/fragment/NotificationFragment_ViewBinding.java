/*
 * Connects the fragment's six annotated view fields to views in the inflated layout and later
 * releases them. The constructor looks up each id in the source view and stores the view, cast to
 * its field type, on the target. ButterKnife's findRequiredViewAsType throws if an id is missing.
 * unbind sets every field back to null and drops the target, so it can succeed only once.
 */
package io.tordavex.notification.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.R;
import io.tordavex.customview.ummahrecyclerview.TordavexRecyclerView;

public class NotificationFragment_ViewBinding<T extends NotificationFragment> implements Unbinder {
  protected T target;

  /**
   * The target reference is stored first so that unbind can clear the same fragment later.
   */
  public NotificationFragment_ViewBinding(T target, View source) {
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
    T target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appbarForyou = null;
    target.recyclerview = null;
    target.swipe_refreshLayout = null;
    target.animationViewLoader = null;
    target.relativlayoutMainList = null;
    target.detailContent = null;

    this.target = null;
  }
}
