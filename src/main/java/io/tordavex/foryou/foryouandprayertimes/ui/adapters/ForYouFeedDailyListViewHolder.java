package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields for a titled nested feed list, built from the list's row view.
 */
public class ForYouFeedDailyListViewHolder extends RecyclerView.ViewHolder {

	public TextView textView_foryou_feed_list_title;
	public TextView textView_foryou_feed_list_subtitle;
	public RecyclerView recyclerView_foryou_list_feed;

	protected ForYouFeedDailyListViewHolder(View itemView) {
		super(itemView);
	}
}
