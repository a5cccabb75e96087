package io.tordavex.ummahcore.ufeaturepad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

/**
 * ButterKnife binding for the regular holder, created by ButterKnife.bind. The constructor finds
 * the icon, title and card views by id in source and fails if one is absent or of another type.
 * unbind clears the three fields and the target. A repeated call throws IllegalStateException
 * because target is already null.
 */
public class UFeaturePadItemViewHolder_ViewBinding implements Unbinder {
  public UFeaturePadItemViewHolder target;

  public UFeaturePadItemViewHolder_ViewBinding(UFeaturePadItemViewHolder target, View source) {
    this.target = target;

    target.imageViewItemIcon = Utils.findRequiredViewAsType(source, R.id.imageView_item_icon, "field 'imageViewItemIcon'", ImageView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    target.relativeLayout_item_featurepad = Utils.findRequiredViewAsType(source, R.id.relativeLayout_item_featurepad, "field 'relativeLayout_item_featurepad'", CardView.class);
  }

  @Override
  public void unbind() {
    UFeaturePadItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewItemIcon = null;
    target.textView_title = null;
    target.relativeLayout_item_featurepad = null;
  }
}
