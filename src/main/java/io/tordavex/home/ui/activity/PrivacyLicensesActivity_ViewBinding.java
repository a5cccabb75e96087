/*
 * Connects PrivacyLicensesActivity to its layout: each required view is looked up in the source
 * view, cast into its field where the activity has one, and given a DebouncingOnClickListener that
 * calls the matching handler. The four clickable views are held in private fields so unbind can
 * detach their listeners. unbind nulls the activity's view fields and throws IllegalStateException
 * if the bindings were already cleared.
 */
package io.tordavex.home.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class PrivacyLicensesActivity_ViewBinding<T extends PrivacyLicensesActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the close icon view so unbind can remove its listener.
   */
  private View view2131362036;

  private View view2131362257;

  private View view2131362254;

  private View view2131362116;

  public PrivacyLicensesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method so a failure points at the right binding.
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    view2131362036 = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.relativlayout_privacy, "field 'relativlayoutPrivacy' and method 'setOnClick_privacy_policy'");
    target.relativlayoutPrivacy = Utils.castView(view, R.id.relativlayout_privacy, "field 'relativlayoutPrivacy'", RelativeLayout.class);
    view2131362257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_privacy_policy();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_opensourcelicenses, "field 'relativlayoutOpensourcelicenses' and method 'setOnClick_open_source_licenses'");
    target.relativlayoutOpensourcelicenses = Utils.castView(view, R.id.relativlayout_opensourcelicenses, "field 'relativlayoutOpensourcelicenses'", RelativeLayout.class);
    view2131362254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_open_source_licenses();
      }
    });
    // Looked up only for its click listener, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.lexofile, "method 'setOnclick_lexofile'");
    view2131362116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick_lexofile();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewClose = null;
    target.toolbar = null;
    target.relativlayoutPrivacy = null;
    target.relativlayoutOpensourcelicenses = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // callbacks into the activity.
    view2131362036.setOnClickListener(null);
    view2131362036 = null;
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
    view2131362254.setOnClickListener(null);
    view2131362254 = null;
    view2131362116.setOnClickListener(null);
    view2131362116 = null;

    this.target = null;
  }
}
