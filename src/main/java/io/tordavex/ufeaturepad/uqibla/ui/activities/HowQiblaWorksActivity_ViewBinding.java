/*
 * Connects HowQiblaWorksActivity to its layout. The constructor looks up the close icon and the
 * toolbar, stores them in the activity's public fields and routes close clicks to
 * setOnClick_imageView_close. unbind reverses this once.
 */
package io.tordavex.ufeaturepad.uqibla.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class HowQiblaWorksActivity_ViewBinding implements Unbinder {
  public HowQiblaWorksActivity target;

  public View viewImageViewClose;

  public HowQiblaWorksActivity_ViewBinding(final HowQiblaWorksActivity target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws an IllegalStateException that quotes
    // the description, so a renamed view fails at bind time.
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    // The clicked view is kept here so that unbind can detach its listener after the activity's
    // field has been nulled.
    viewImageViewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_close();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HowQiblaWorksActivity target = this.target;
    // unbind clears target first, so a second call fails here rather than running again on views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.toolbar = null;

    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
  }
}
