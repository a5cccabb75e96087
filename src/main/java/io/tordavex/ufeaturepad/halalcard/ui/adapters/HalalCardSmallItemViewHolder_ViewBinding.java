/*
 * Fills and clears the five view fields of HalalCardSmallItemViewHolder. ButterKnife.bind runs the
 * constructor. unbind nulls each field and target, so a second call fails.
 */
package io.tordavex.ufeaturepad.halalcard.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class HalalCardSmallItemViewHolder_ViewBinding implements Unbinder {
    public HalalCardSmallItemViewHolder target;

    public HalalCardSmallItemViewHolder_ViewBinding(HalalCardSmallItemViewHolder target, View source) {
        this.target = target;

        // These ids differ in spelling from the other rows' ids (imageViewitem_photo,
        // textViewtitle). The quoted field names are used only in error messages when a required
        // view is missing.
        target.imageViewItemPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewitem_photo, "field 'imageViewItemPhoto'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", RelativeLayout.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewtitle, "field 'textViewTitle'", TextView.class);
        target.textView_subtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'textView_subtitle'", TextView.class);
        target.imageViewitem_icon = Utils.findRequiredViewAsType(source, R.id.imageViewitem_icon, "field 'imageViewitem_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        HalalCardSmallItemViewHolder target = this.target;
        // A second unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields so that repeat calls reach the guard.
        this.target = null;

        target.imageViewItemPhoto = null;
        target.cardView = null;
        target.textViewTitle = null;
        target.textView_subtitle = null;
        target.imageViewitem_icon = null;
    }
}
