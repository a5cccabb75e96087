/*
 * Binds the nine views of a place row into the holder's fields by id, each through
 * Utils.findRequiredViewAsType, which throws when the layout lacks the id or holds another view
 * type. unbind releases the target and every field it set. It works only once, because it clears
 * the target before nulling the views.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.widget.uraitingbar.MaterialRatingBar;

import io.tordavex.R;
import butterknife.internal.Utils;

public class NearbyMosqueAdapter$NearbyMosqueViewHolder_ViewBinding implements Unbinder {
  public NearbyMosqueAdapter.NearbyMosqueViewHolder target;

  public NearbyMosqueAdapter$NearbyMosqueViewHolder_ViewBinding(NearbyMosqueAdapter.NearbyMosqueViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.mosque_title, "field 'textViewTitle'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.mosque_address, "field 'textView_description'", TextView.class);
    // The direction button is bound as a CardView, so the adapter toggles visibility and attaches
    // the click listener on the whole card.
    target.getDirectionButton = Utils.findRequiredViewAsType(source, R.id.getDirectionButton, "field 'getDirectionButton'", CardView.class);
    target.mosque_near_location = Utils.findRequiredViewAsType(source, R.id.mosque_near_location, "field 'mosque_near_location'", TextView.class);
    target.mosqueImage = Utils.findRequiredViewAsType(source, R.id.mosque_image, "field 'mosqueImage'", ImageView.class);
    target.imageStatusProduct = Utils.findRequiredViewAsType(source, R.id.imageStatusProduct, "field 'imageStatusProduct'", ImageView.class);
    target.layoutRation = Utils.findRequiredViewAsType(source, R.id.layout_ration, "field 'layoutRation'", LinearLayout.class);
    target.txtRation = Utils.findRequiredViewAsType(source, R.id.txt_ration, "field 'txtRation'", TextView.class);
    // The lookup type here is the library's MaterialRatingBar, so the layout must hold that class
    // at bar_ration or the lookup throws.
    target.barRation = Utils.findRequiredViewAsType(source, R.id.bar_ration, "field 'barRation'", MaterialRatingBar.class);
  }

  @Override
  public void unbind() {
    NearbyMosqueAdapter.NearbyMosqueViewHolder target = this.target;
    // Clearing this.target first makes a repeated unbind fail at this check instead of running
    // again on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textView_description = null;
    target.getDirectionButton = null;
    target.mosque_near_location = null;
    target.mosqueImage = null;
    target.imageStatusProduct = null;
    target.layoutRation = null;
    target.txtRation = null;
    target.barRation = null;
  }
}
