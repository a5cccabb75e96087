/*
 * Binds the three view fields of a condition row holder to views in its inflated row and releases
 * them again. The constructor looks up each id in the source view and stores the view, cast to the
 * field's type, on the holder. unbind nulls the fields and the stored target, so calling it twice
 * throws IllegalStateException.
 */
package io.tordavex.ushop.sellitem.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ConditionAdapter$ConditionViewHolder_ViewBinding implements Unbinder {
  public ConditionAdapter.ConditionViewHolder target;

  @UiThread
  public ConditionAdapter$ConditionViewHolder_ViewBinding(ConditionAdapter.ConditionViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so item_sell_condition must
    // define all three.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.textView_description, "field 'textView_description'", TextView.class);
    target.relativeLayoutCondition = Utils.findRequiredViewAsType(source, R.id.relativeLayout_condition, "field 'relativeLayoutCondition'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionAdapter.ConditionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textView_description = null;
    target.relativeLayoutCondition = null;
  }
}
