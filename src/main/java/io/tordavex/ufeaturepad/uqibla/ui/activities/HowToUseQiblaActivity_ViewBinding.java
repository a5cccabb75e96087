/*
 * Binds HowToUseQiblaActivity to its views. The close icon and the toolbar go into the activity's
 * fields, and clicks on the close icon and on the action button are forwarded to its two handlers.
 * Each clicked view is kept here so that unbind can detach its listener.
 */
package io.tordavex.ufeaturepad.uqibla.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class HowToUseQiblaActivity_ViewBinding implements Unbinder {
  public HowToUseQiblaActivity target;

  public View viewImageViewClose;

  public View viewButtonAction;

  public HowToUseQiblaActivity_ViewBinding(final HowToUseQiblaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    viewImageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_close();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // button_action is wired only for clicks and never stored on the activity, so the shared view
    // variable is reused after the close icon's lookup.
    view = Utils.findRequiredView(source, R.id.button_action, "method 'setOnClikc_button_action'");
    // This reference is the only way unbind can reach the action button, since the activity holds
    // no field for it.
    viewButtonAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClikc_button_action();
      }
    });
  }

  @Override
  public void unbind() {
    HowToUseQiblaActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of calling
    // setOnClickListener on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.toolbar = null;

    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
    viewButtonAction.setOnClickListener(null);
    viewButtonAction = null;
  }
}
