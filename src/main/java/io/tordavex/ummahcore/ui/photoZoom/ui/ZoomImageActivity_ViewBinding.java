/*
 * Sets ZoomImageActivity's root_layout to the view with id root_layout under source, failing if
 * that view is missing or is not a FrameLayout, and clears the field again on unbind.
 */
package io.tordavex.ummahcore.ui.photoZoom.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class ZoomImageActivity_ViewBinding implements Unbinder {
  public ZoomImageActivity target;

  public ZoomImageActivity_ViewBinding(ZoomImageActivity target, View source) {
    this.target = target;

    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ZoomImageActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root_layout = null;
  }
}
