/*
 * Fills a CategoryViewHolder's three view fields by looking up required views in the given row
 * view, and nulls them on unbind. Unbind works once: a second call finds the target already
 * cleared and throws IllegalStateException.
 */
package io.tordavex.ushop.sellitem.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SubCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  public SubCategoryAdapter.CategoryViewHolder target;

  public SubCategoryAdapter$CategoryViewHolder_ViewBinding(SubCategoryAdapter.CategoryViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the string names the
    // field in that error.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.imageViewStatus = Utils.findRequiredViewAsType(source, R.id.imageView_status, "field 'imageViewStatus'", ImageView.class);
    target.relativeLayoutRoot = Utils.findRequiredViewAsType(source, R.id.relativeLayout_root, "field 'relativeLayoutRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubCategoryAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind fails at the null
    // check above.
    this.target = null;

    target.textViewName = null;
    target.imageViewStatus = null;
    target.relativeLayoutRoot = null;
  }
}
