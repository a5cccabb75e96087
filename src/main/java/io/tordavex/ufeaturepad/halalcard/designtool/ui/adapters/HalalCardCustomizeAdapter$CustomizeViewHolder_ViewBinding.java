/*
 * Connects a CustomizeViewHolder's public view fields to the views in its row and releases them
 * later. The constructor fills the three fields from the row view, and unbind clears them; unbind
 * may run only once.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardCustomizeAdapter$CustomizeViewHolder_ViewBinding implements Unbinder {
    public HalalCardCustomizeAdapter.CustomizeViewHolder target;

    /**
     * Each lookup throws if the row has no view with that id or the view is not of the given
     * class. The quoted string names the field in that error.
     */
    public HalalCardCustomizeAdapter$CustomizeViewHolder_ViewBinding(HalalCardCustomizeAdapter.CustomizeViewHolder target, View source) {
        this.target = target;

        target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'imageViewIcon'", ImageView.class);
        target.textviewItemTitle = Utils.findRequiredViewAsType(source, R.id.textview_item_title, "field 'textviewItemTitle'", TextView.class);
        target.cardViewItem = Utils.findRequiredViewAsType(source, R.id.card_view_item, "field 'cardViewItem'", CardView.class);
    }

    @Override
    public void unbind() {
        HalalCardCustomizeAdapter.CustomizeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewIcon = null;
        target.textviewItemTitle = null;
        target.cardViewItem = null;
    }
}
