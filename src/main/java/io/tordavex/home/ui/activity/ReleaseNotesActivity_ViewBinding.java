/*
 * Binds the close icon, toolbar and version text of ReleaseNotesActivity and gives the close icon
 * a debounced listener that calls setOnClick_imageView_close. unbind nulls the three fields and
 * removes that listener.
 */
package io.tordavex.home.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ReleaseNotesActivity_ViewBinding<T extends ReleaseNotesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the close icon's listener.
   */
  private View view2131362036;

  public ReleaseNotesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_close();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textview_version = Utils.findRequiredViewAsType(source, R.id.textview_version, "field 'textview_version'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewClose = null;
    target.toolbar = null;
    target.textview_version = null;

    view2131362036.setOnClickListener(null);
    view2131362036 = null;

    this.target = null;
  }
}
