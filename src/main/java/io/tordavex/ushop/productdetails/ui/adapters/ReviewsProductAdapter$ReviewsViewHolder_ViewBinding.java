/*
 * Fills a ReviewsProductAdapter$ReviewsViewHolder's rating bar, review text and date-time fields
 * from a row view by id, and nulls all three on unbind. The target is cleared before the fields,
 * so calling unbind a second time throws IllegalStateException instead of clearing again.
 */
package io.tordavex.ushop.productdetails.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.widget.uraitingbar.MaterialRatingBar;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ReviewsProductAdapter$ReviewsViewHolder_ViewBinding implements Unbinder {

    public ReviewsProductAdapter$ReviewsViewHolder target;

    public ReviewsProductAdapter$ReviewsViewHolder_ViewBinding(ReviewsProductAdapter$ReviewsViewHolder target,
                                                               View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has a different type, so a row
        // layout must contain all three views.
        target.uratingbar = Utils.findRequiredViewAsType(source, R.id.uratingbar, "field 'uratingbar'", MaterialRatingBar.class);
        target.textView_review = Utils.findRequiredViewAsType(source, R.id.textView_review, "field 'textView_review'", TextView.class);
        target.textView_datetime = Utils.findRequiredViewAsType(source, R.id.textView_datetime, "field 'textView_datetime'", TextView.class);

    }

    @Override
    public void unbind() {
        ReviewsProductAdapter$ReviewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uratingbar = null;
        target.textView_review = null;
        target.textView_datetime = null;
    }
}
