/*
 * Binds the four view fields of a category row holder to views in its inflated row and releases
 * them again. The constructor looks up each id in the source view and stores the view, cast to the
 * field's type, on the holder. unbind nulls those fields and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package io.tordavex.ushop.sellitem.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class CategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  public CategoryAdapter.CategoryViewHolder target;

  @UiThread
  public CategoryAdapter$CategoryViewHolder_ViewBinding(CategoryAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row or names a view of another type, so
    // item_category must provide all four ids.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageView_status, "field 'imageViewStatus'", ImageView.class);
    target.relativeLayoutRoot = Utils.findRequiredViewAsType(source, R.id.relativeLayout_root, "field 'relativeLayoutRoot'", RelativeLayout.class);
    target.imageView_status2 = Utils.findRequiredViewAsType(source, R.id.imageView_status2, "field 'imageView_status2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.imageViewStatus = null;
    target.relativeLayoutRoot = null;
    target.imageView_status2 = null;
  }
}
