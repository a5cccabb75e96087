/*
 * View holder for one review row, holding a rating bar, the review text and a date-time text. The
 * constructor does not set these fields, so they stay null until a binding fills them.
 */
package io.tordavex.ushop.productdetails.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.ummahcore.ui.widget.uraitingbar.MaterialRatingBar;

public class ReviewsProductAdapter$ReviewsViewHolder extends RecyclerView.ViewHolder {
    public MaterialRatingBar uratingbar;
    public TextView textView_review;
    public TextView textView_datetime;

    protected ReviewsProductAdapter$ReviewsViewHolder(View itemView) {
        super(itemView);
    }
}
