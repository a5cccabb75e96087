/*
 * Connects HowToUseQiblaActivity to its layout, filling its close icon and toolbar fields from the
 * root view and wiring the close icon and action button to the activity's click methods; unbind
 * clears all of it and may run only once.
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

public class HowToUseQiblaActivity_ViewBinding<T extends HowToUseQiblaActivity> implements Unbinder {
  protected T target;

  private View imageViewCloseView;

  private View buttonActionView;

  public HowToUseQiblaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    imageViewCloseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread's next pass, so a
    // double tap calls onBackPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClick_imageView_close();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The action button has no field on the activity, so this view is kept only here for unbind to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.button_action, "method 'setOnClikc_button_action'");
    buttonActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClikc_button_action();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewClose = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    buttonActionView.setOnClickListener(null);
    buttonActionView = null;

    this.target = null;
  }
}
