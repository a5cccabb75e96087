/*
 * Binds the privacy and licences layout to PrivacyLicensesActivity. It injects the close icon,
 * toolbar and two link rows into the activity's fields, and attaches one debouncing click listener
 * per tappable view that calls the activity's handler. The four View fields remember the clickable
 * views so unbind can detach their listeners; the lexofile view has no activity field and is
 * reachable only through viewLexofile. unbind clears the activity fields and listeners, and throws
 * if called a second time.
 */
package io.tordavex.foryou.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class PrivacyLicensesActivity_ViewBinding implements Unbinder {
  public PrivacyLicensesActivity target;

  public View viewClose;

  public View viewPrivacy;

  public View viewOpenSourceLicenses;

  public View viewLexofile;

  public PrivacyLicensesActivity_ViewBinding(final PrivacyLicensesActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the imageViewClose field and as the click target; castView
    // throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick();
      }
    });
    // The toolbar only gets a field and no listener, so it needs no View field here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.relativlayout_privacy, "field 'relativlayoutPrivacy' and method 'setOnClick_privacy_policy'");
    target.relativlayoutPrivacy = Utils.castView(view, R.id.relativlayout_privacy, "field 'relativlayoutPrivacy'", RelativeLayout.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_privacy_policy();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_opensourcelicenses, "field 'relativlayoutOpensourcelicenses' and method 'setOnClick_open_source_licenses'");
    target.relativlayoutOpensourcelicenses = Utils.castView(view, R.id.relativlayout_opensourcelicenses, "field 'relativlayoutOpensourcelicenses'", RelativeLayout.class);
    viewOpenSourceLicenses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_open_source_licenses();
      }
    });
    view = Utils.findRequiredView(source, R.id.lexofile, "method 'setOnclick_lexofile'");
    viewLexofile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_lexofile();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be nulled after this.target is cleared.
    PrivacyLicensesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.toolbar = null;
    target.relativlayoutPrivacy = null;
    target.relativlayoutOpensourcelicenses = null;

    // Detaching listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewOpenSourceLicenses.setOnClickListener(null);
    viewOpenSourceLicenses = null;
    viewLexofile.setOnClickListener(null);
    viewLexofile = null;
  }
}
