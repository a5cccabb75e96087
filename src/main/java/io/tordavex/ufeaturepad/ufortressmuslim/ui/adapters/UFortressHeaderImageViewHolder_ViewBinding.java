/*
 * Points UFortressHeaderImageViewHolder's image field at the imageView_header view of a row, and
 * unbind() clears that field again.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UFortressHeaderImageViewHolder_ViewBinding implements Unbinder {
  public UFortressHeaderImageViewHolder target;

  public UFortressHeaderImageViewHolder_ViewBinding(UFortressHeaderImageViewHolder target,
      View source) {
    this.target = target;

    target.imageView_image = Utils.findRequiredViewAsType(source, R.id.imageView_header, "field 'imageView_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UFortressHeaderImageViewHolder target = this.target;
    // target is nulled by the first unbind(), so a second call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_image = null;
  }
}
