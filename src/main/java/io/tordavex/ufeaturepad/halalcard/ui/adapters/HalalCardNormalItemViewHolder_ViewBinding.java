/*
 * Fills and clears the seven view fields of HalalCardNormalItemViewHolder. The constructor, run
 * through ButterKnife.bind, looks up each field by id in the row. unbind nulls them all and drops
 * target, so it can succeed only once per binding.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardNormalItemViewHolder_ViewBinding implements Unbinder {
    public HalalCardNormalItemViewHolder target;

    public HalalCardNormalItemViewHolder_ViewBinding(HalalCardNormalItemViewHolder target, View source) {
        this.target = target;

        // Every lookup here is required, so the layout must contain all seven ids with matching
        // view types, or construction throws IllegalStateException naming the quoted field.
        target.imageViewItemPhoto = Utils.findRequiredViewAsType(source, R.id.imageView_item_photo, "field 'imageViewItemPhoto'", ImageView.class);
        target.imageViewHalalCardIcon = Utils.findRequiredViewAsType(source, R.id.imageView_halal_card_icon, "field 'imageViewHalalCardIcon'", ImageView.class);
        target.textViewNumberOfShares = Utils.findRequiredViewAsType(source, R.id.textView_number_of_shares, "field 'textViewNumberOfShares'", TextView.class);
        target.relativeLayoutPhoto = Utils.findRequiredViewAsType(source, R.id.relativeLayout_photo, "field 'relativeLayoutPhoto'", RelativeLayout.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.textViewCategoryTitle = Utils.findRequiredViewAsType(source, R.id.textView_category_title, "field 'textViewCategoryTitle'", TextView.class);
        // card_view is expected to be a RelativeLayout here, so a layout that uses another view
        // type for this id fails the type check.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HalalCardNormalItemViewHolder target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind hits the guard.
        this.target = null;

        target.imageViewItemPhoto = null;
        target.imageViewHalalCardIcon = null;
        target.textViewNumberOfShares = null;
        target.relativeLayoutPhoto = null;
        target.textViewTitle = null;
        target.textViewCategoryTitle = null;
        target.cardView = null;
    }
}
