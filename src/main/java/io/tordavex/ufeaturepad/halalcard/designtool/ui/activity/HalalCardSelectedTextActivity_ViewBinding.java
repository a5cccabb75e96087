/*
 * Binds the text selection screen's views to the activity's fields. It routes clicks on close,
 * DONE and cancel to the activity's handler methods through debounced listeners. Each clickable
 * view is also held here so unbind can remove its listener, and unbind nulls the activity's fields
 * and may be called only once.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardSelectedTextActivity_ViewBinding implements Unbinder {
  public HalalCardSelectedTextActivity target;

  public View viewImageViewClose;

  public View viewButtonDone;

  public View viewButtonCancel;

  public HalalCardSelectedTextActivity_ViewBinding(final HalalCardSelectedTextActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once, then both cast into the field and given the click listener.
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
    target.length_limit_on_toolbar = Utils.findRequiredViewAsType(source, R.id.length_limit_on_toolbar, "field 'length_limit_on_toolbar'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_done, "field 'button_done' and method 'setOnClick_button_done'");
    target.button_done = Utils.castView(view, R.id.button_done, "field 'button_done'", Button.class);
    viewButtonDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // setOnClick_button_done posts and finishes only when an item is selected, so a tap with
        // nothing selected has no effect.
        target.setOnClick_button_done();
      }
    });
    // Cancel is bound only for its click, so no activity field receives it and viewButtonCancel is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'setOnClick_button_cancel'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_button_cancel();
      }
    });
  }

  @Override
  public void unbind() {
    HalalCardSelectedTextActivity target = this.target;
    // Fails on a second call, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.toolbar = null;
    target.length_limit_on_toolbar = null;
    target.recyclerView = null;
    target.button_done = null;

    // Listeners are removed so a late tap cannot call into an activity whose fields are cleared.
    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
    viewButtonDone.setOnClickListener(null);
    viewButtonDone = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
