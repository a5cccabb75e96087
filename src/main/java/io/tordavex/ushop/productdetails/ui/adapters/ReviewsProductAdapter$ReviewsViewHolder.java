package io.tordavex.ushop.productdetails.ui.adapters;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.ummahcore.ui.widget.uraitingbar.MaterialRatingBar;

/**
 * Holds the rating bar and review text views for one review row.
 */
public class ReviewsProductAdapter$ReviewsViewHolder extends RecyclerView.ViewHolder {
    public MaterialRatingBar uratingbar;
    public TextView textView_review;
    public TextView textView_datetime;

    protected ReviewsProductAdapter$ReviewsViewHolder() {
        // Passes a null item view; RecyclerView.ViewHolder rejects this, so the constructor cannot
        // complete.
        super(null);
    }
}
