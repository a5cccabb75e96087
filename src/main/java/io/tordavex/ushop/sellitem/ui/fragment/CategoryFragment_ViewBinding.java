/*
 * Connects CategoryFragment to its layout. The constructor looks up required views by id, assigns
 * them to the fragment's fields and routes back-image clicks through a debouncing listener to
 * setOnclick_imageView_back. unbind releases all of these and may be called only once.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  public View viewSource0;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    viewSource0 = Utils.findRequiredView(source, R.id.imageView_back, "method 'setOnclick_imageView_back'");
    viewSource0.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.setOnclick_imageView_back();
      }
    });
  }

  @Override
  public void unbind() {
    final CategoryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView_title = null;

    viewSource0.setOnClickListener(null);
    viewSource0 = null;
  }
}
