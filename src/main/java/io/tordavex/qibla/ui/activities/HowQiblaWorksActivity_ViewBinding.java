/*
 * Connects HowQiblaWorksActivity to its layout: the constructor finds the close icon and toolbar
 * under the given root view, stores them in the activity's fields and routes icon clicks to the
 * activity, and unbind undoes this once.
 */
package io.tordavex.qibla.ui.activities;

import android.support.annotation.CallSuper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class HowQiblaWorksActivity_ViewBinding<T extends HowQiblaWorksActivity> implements Unbinder {
  protected T target;

  private View imageViewCloseView;

  public HowQiblaWorksActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClick_imageView_close();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewClose = null;
    target.toolbar = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;

    this.target = null;
  }
}
