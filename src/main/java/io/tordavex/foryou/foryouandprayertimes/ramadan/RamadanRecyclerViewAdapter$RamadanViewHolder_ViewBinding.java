/*
 * Binds the four view fields of a Ramadan row holder to views looked up by id in a source view,
 * and later clears them. The constructor does all lookups at once and fails on any id that is
 * absent or has the wrong type. unbind() drops the holder reference before nulling its fields, so
 * a second call throws instead of running twice.
 */
package io.tordavex.foryou.foryouandprayertimes.ramadan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class RamadanRecyclerViewAdapter$RamadanViewHolder_ViewBinding implements Unbinder {
  public RamadanRecyclerViewAdapter.RamadanViewHolder target;

  public RamadanRecyclerViewAdapter$RamadanViewHolder_ViewBinding(RamadanRecyclerViewAdapter.RamadanViewHolder target,
      View source) {
    this.target = target;

    target.textView_item_ramadan_title = Utils.findRequiredViewAsType(source, R.id.textView_item_ramadan_title, "field 'textView_item_ramadan_title'", TextView.class);
    target.imageView_ramadan_status = Utils.findRequiredViewAsType(source, R.id.imageView_ramadan_status, "field 'imageView_ramadan_status'", ImageView.class);
    target.imageView_ramadan_background = Utils.findRequiredViewAsType(source, R.id.imageView_ramadan_background, "field 'imageView_ramadan_background'", ImageView.class);
    target.relativlayout_ramadan_view = Utils.findRequiredViewAsType(source, R.id.relativlayout_ramadan_image_view, "field 'relativlayout_ramadan_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RamadanRecyclerViewAdapter.RamadanViewHolder target = this.target;
    // A null target means unbind() already ran, so this guard turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_item_ramadan_title = null;
    target.imageView_ramadan_status = null;
    target.imageView_ramadan_background = null;
    target.relativlayout_ramadan_view = null;
  }
}
