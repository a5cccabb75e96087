/*
 * Holds one day row's title, subtitle and inner list, which
 * ForYouFeedAdapter.onBindForYouDailyFeedList fills; ButterKnife.bind in the constructor assigns
 * them by id.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;

public class ForYouFeedDailyListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView_foryou_feed_list_title)
        TextView textView_foryou_feed_list_title;
        @BindView(R.id.textView_foryou_feed_list_subtitle)
        TextView textView_foryou_feed_list_subtitle;
        /**
         * Receives a new ForYouDailyItemAdapter on every bind of the row.
         */
        @BindView(R.id.recyclerView_foryou_list_feed)
        RecyclerView recyclerView_foryou_list_feed;

        public ForYouFeedDailyListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
