/*
 * Binds the four views of one select-text row to the fields of a
 * SelectTextAdapter.SelectTextViewHolder. The constructor looks each view up by id in the row's
 * root view. unbind sets those fields back to null and drops the holder.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SelectTextAdapter$SelectTextViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public SelectTextAdapter.SelectTextViewHolder target;

  public SelectTextAdapter$SelectTextViewHolder_ViewBinding(SelectTextAdapter.SelectTextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.textViewItemAyahNumber = Utils.findRequiredViewAsType(source, R.id.textView_item_ayah_number, "field 'textViewItemAyahNumber'", TextView.class);
    target.textViewItemContent = Utils.findRequiredViewAsType(source, R.id.textView_item_content, "field 'textViewItemContent'", TextView.class);
    target.imageViewSelectStatus = Utils.findRequiredViewAsType(source, R.id.imageView_select_status, "field 'imageViewSelectStatus'", ImageView.class);
    target.relativLayoutItem = Utils.findRequiredViewAsType(source, R.id.relativLayout_item, "field 'relativLayoutItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectTextAdapter.SelectTextViewHolder target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItemAyahNumber = null;
    target.textViewItemContent = null;
    target.imageViewSelectStatus = null;
    target.relativLayoutItem = null;
  }
}
