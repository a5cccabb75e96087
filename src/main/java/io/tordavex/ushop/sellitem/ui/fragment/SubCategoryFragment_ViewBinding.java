/*
 * Connects the subcategory layout's list and title to fields on a SubCategoryFragment and sends
 * back arrow taps to setOnclick_imageView_back. unbind() clears those fields and detaches the
 * listener. It throws if called a second time.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class SubCategoryFragment_ViewBinding implements Unbinder {
  public SubCategoryFragment target;

  public View viewImageViewBack;

  public SubCategoryFragment_ViewBinding(final SubCategoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    // The back arrow gets a click handler but no fragment field, so only this binding holds it.
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'setOnclick_imageView_back'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_back();
      }
    });
  }

  @Override
  public void unbind() {
    SubCategoryFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind() fails here.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.recyclerView = null;
    target.textView_title = null;

    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
