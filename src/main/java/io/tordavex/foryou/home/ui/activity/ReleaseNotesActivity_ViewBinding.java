/*
 * Binds the release notes layout to ReleaseNotesActivity by injecting the close icon, toolbar and
 * version text view, and forwards debounced taps on the close icon to setOnClick_imageView_close.
 * unbind nulls those fields, removes the one listener, and throws if the binding was already
 * cleared.
 */
package io.tordavex.foryou.home.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class ReleaseNotesActivity_ViewBinding implements Unbinder {
  public ReleaseNotesActivity target;

  public View viewClose;

  public ReleaseNotesActivity_ViewBinding(final ReleaseNotesActivity target, View source) {
    this.target = target;

    View view;
    // The close icon is found once, cast for the field, and reused as the click target held in
    // viewClose.
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_close();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textview_version = Utils.findRequiredViewAsType(source, R.id.textview_version, "field 'textview_version'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled.
    ReleaseNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.toolbar = null;
    target.textview_version = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
