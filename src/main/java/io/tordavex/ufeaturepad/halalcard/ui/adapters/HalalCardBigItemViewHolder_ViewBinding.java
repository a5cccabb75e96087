/*
 * Fills and clears the view fields of HalalCardBigItemViewHolder. ButterKnife.bind runs the
 * constructor, which looks up each field by id in the inflated row. unbind sets every field back
 * to null. target holds the link between the two steps and is non-null only from construction
 * until the first unbind.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardBigItemViewHolder_ViewBinding implements Unbinder {
    public HalalCardBigItemViewHolder target;

    public HalalCardBigItemViewHolder_ViewBinding(HalalCardBigItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another type.
        target.textViewCategoryTitle = Utils.findRequiredViewAsType(source, R.id.textView_category_title, "field 'textViewCategoryTitle'", TextView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageView_icon, "field 'imageViewIcon'", ImageView.class);
        target.textViewNumberOfShares = Utils.findRequiredViewAsType(source, R.id.textView_number_of_shares, "field 'textViewNumberOfShares'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.imageView_item_photo = Utils.findRequiredViewAsType(source, R.id.imageView_item_photo, "field 'imageView_item_photo'", ImageView.class);
    }

    @Override
    public void unbind() {
        HalalCardBigItemViewHolder target = this.target;
        // A second unbind fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call hits the guard above.
        this.target = null;

        target.textViewCategoryTitle = null;
        target.textViewTitle = null;
        target.imageViewIcon = null;
        target.textViewNumberOfShares = null;
        target.cardView = null;
        target.imageView_item_photo = null;
    }
}
