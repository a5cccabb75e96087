/*
 * Connects the fragment to its layout: finds the recycler view and title text view in source and
 * stores them in the target's fields, and wires the back image to setOnclick_imageView_back
 * through a debouncing click listener. unbind detaches that listener and clears the fields.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class UFortressMuslimCategoryFragment_ViewBinding implements Unbinder {
  public UFortressMuslimCategoryFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back image.
   */
  public View viewBack;

  public UFortressMuslimCategoryFragment_ViewBinding(final UFortressMuslimCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'setOnclick_imageView_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_back();
      }
    });
  }

  @Override
  public void unbind() {
    UFortressMuslimCategoryFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

  }
}
