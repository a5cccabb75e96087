/*
 * Holds the nine view fields of a feed card row. The constructor only passes the row to
 * RecyclerView.ViewHolder; ForYouFeedDailyItemViewHolder_ViewBinding is what fills the fields.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares the same view fields as ForYouDailyItemAdapter, built from the item's row view.
 */
public class ForYouFeedDailyItemViewHolder extends RecyclerView.ViewHolder {
	public ImageView imageViewItemDailyPost;
	public TextView textviewItemDailyCategory;
	public ImageView imageViewItemSaved;
	public TextView textviewItemDailySubtitle;
	public TextView textviewItemDailyDescription;
	public TextView textViewLikedByPeople;
	public ImageView imageViewItemArrow;
	public CardView cardView;
	public ImageView imageView_foryou_feed_icon;

	/**
	 * Protected, so only code in this package or a subclass can create it.
	 */
	protected ForYouFeedDailyItemViewHolder(View itemView) {
		super(itemView);
	}
}
