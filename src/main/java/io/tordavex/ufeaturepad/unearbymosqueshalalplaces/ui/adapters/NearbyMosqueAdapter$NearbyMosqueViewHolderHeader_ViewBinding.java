/*
 * Binds the header row's two text views, looked up by id in the inflated row, into the holder's
 * fields; Utils.findRequiredViewAsType throws if a view is absent or of another type. unbind nulls
 * those fields and the target, so it can run only once, and a second call throws
 * IllegalStateException.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class NearbyMosqueAdapter$NearbyMosqueViewHolderHeader_ViewBinding implements Unbinder {
  public NearbyMosqueAdapter.NearbyMosqueViewHolderHeader target;

  public NearbyMosqueAdapter$NearbyMosqueViewHolderHeader_ViewBinding(NearbyMosqueAdapter.NearbyMosqueViewHolderHeader target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.mosques_title, "field 'textViewTitle'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.list_mosques_subtitle, "field 'textView_description'", TextView.class);
  }

  @Override
  public void unbind() {
    NearbyMosqueAdapter.NearbyMosqueViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textView_description = null;
  }
}
