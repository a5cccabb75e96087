/*
 * Binds the share row's icon, title and card to a SHareViewHolder and clears them on unbind. It
 * looks up the same three ids as the customize-row binding, because the adapter inflates the same
 * layout for both row types.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardCustomizeAdapter$SHareViewHolder_ViewBinding implements Unbinder {
    public HalalCardCustomizeAdapter.SHareViewHolder target;

    /**
     * Each lookup throws if the inflated layout lacks the id or the view's class differs from the
     * one given.
     */
    public HalalCardCustomizeAdapter$SHareViewHolder_ViewBinding(HalalCardCustomizeAdapter.SHareViewHolder target, View source) {
        this.target = target;

        target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'imageViewIcon'", ImageView.class);
        target.textviewItemTitle = Utils.findRequiredViewAsType(source, R.id.textview_item_title, "field 'textviewItemTitle'", TextView.class);
        target.cardViewItem = Utils.findRequiredViewAsType(source, R.id.card_view_item, "field 'cardViewItem'", CardView.class);
    }

    @Override
    public void unbind() {
        HalalCardCustomizeAdapter.SHareViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewIcon = null;
        target.textviewItemTitle = null;
        target.cardViewItem = null;
    }
}
