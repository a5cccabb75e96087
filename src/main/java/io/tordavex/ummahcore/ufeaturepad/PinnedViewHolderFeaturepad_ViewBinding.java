package io.tordavex.ummahcore.ufeaturepad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

/**
 * ButterKnife binding for the pinned holder, created by ButterKnife.bind. The constructor looks up
 * the icon, text and card views by id in source and throws if one is missing or of another type.
 * unbind nulls the three fields and the target. A second call finds target already null and throws
 * IllegalStateException.
 */
public class PinnedViewHolderFeaturepad_ViewBinding implements Unbinder {
  public PinnedViewHolderFeaturepad target;

  public PinnedViewHolderFeaturepad_ViewBinding(PinnedViewHolderFeaturepad target, View source) {
    this.target = target;

    target.imageViewItemIcon = Utils.findRequiredViewAsType(source, R.id.pinned_icon, "field 'imageViewItemIcon'", ImageView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.pinned_text, "field 'textView_title'", TextView.class);
    target.relativeLayout_item_featurepad = Utils.findRequiredViewAsType(source, R.id.relativeLayout_item_featurepad, "field 'relativeLayout_item_featurepad'", CardView.class);
  }

  @Override
  public void unbind() {
    PinnedViewHolderFeaturepad target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewItemIcon = null;
    target.textView_title = null;
    target.relativeLayout_item_featurepad = null;
  }
}
