package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares the same view fields as ForYouDailyItemAdapter, but with a null item view, so it cannot
 * be used as a real RecyclerView holder.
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

	protected ForYouFeedDailyItemViewHolder() {
		super(null);
	}
}
