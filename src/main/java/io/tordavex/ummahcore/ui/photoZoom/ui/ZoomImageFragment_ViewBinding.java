/*
 * Connects ZoomImageFragment's slider and closeIcon to the views in source and makes a click on
 * closeIcon call onCloseIcon. unbind clears the fields and removes the click listener, and it may
 * run only once.
 */
package io.tordavex.ummahcore.ui.photoZoom.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.sliderpanel.USlider;

import butterknife.internal.DebouncingOnClickListener;
import io.tordavex.R;
import butterknife.internal.Utils;

public class ZoomImageFragment_ViewBinding implements Unbinder {
  public ZoomImageFragment target;

  /**
   * Kept so that unbind can remove the listener, which would otherwise keep the fragment reachable
   * from the view.
   */
  public View closeIconView;

  public ZoomImageFragment_ViewBinding(final ZoomImageFragment target, View source) {
    this.target = target;

    View view;
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", USlider.class);
    view = Utils.findRequiredView(source, R.id.closeIcon, "field 'closeIcon' and method 'onCloseIcon'");
    target.closeIcon = Utils.castView(view, R.id.closeIcon, "field 'closeIcon'", ImageView.class);
    closeIconView = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one, so a burst of
    // taps does not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseIcon();
      }
    });
  }

  @Override
  public void unbind() {
    ZoomImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slider = null;
    target.closeIcon = null;

    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
