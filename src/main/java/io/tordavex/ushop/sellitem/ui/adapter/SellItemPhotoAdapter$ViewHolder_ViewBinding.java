/*
 * Binds the four view fields of a photo slot holder to views in its inflated row and releases them
 * again. The constructor looks up each id in the source view and stores the view, cast to the
 * field's type, on the holder. unbind nulls the fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package io.tordavex.ushop.sellitem.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class SellItemPhotoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SellItemPhotoAdapter.ViewHolder target;

  @UiThread
  public SellItemPhotoAdapter$ViewHolder_ViewBinding(SellItemPhotoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws when item_sell_photo lacks the id or holds another view type under it.
    target.imageView_photo = Utils.findRequiredViewAsType(source, R.id.imageView_photo, "field 'imageView_photo'", ImageView.class);
    target.imageView_icon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'imageView_icon'", ImageView.class);
    target.relativeLayout_root = Utils.findRequiredViewAsType(source, R.id.relativeLayout_root, "field 'relativeLayout_root'", RelativeLayout.class);
    target.image_close = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'image_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellItemPhotoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_photo = null;
    target.imageView_icon = null;
    target.relativeLayout_root = null;
    target.image_close = null;
  }
}
