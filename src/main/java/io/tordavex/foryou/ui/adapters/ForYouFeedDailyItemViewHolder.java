/*
 * Holds the views of one feed card that ForYouDailyItemAdapter fills and attaches card, arrow and
 * save tap handlers to. ButterKnife.bind in the constructor assigns each annotated field from the
 * card layout by id.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;

public class ForYouFeedDailyItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imageViewItemDailyPost)
        ImageView imageViewItemDailyPost;
        @BindView(R.id.textviewItemDailyCategory)
       TextView textviewItemDailyCategory;
        @BindView(R.id.imageViewItemSaved)
        ImageView imageViewItemSaved;
        @BindView(R.id.textviewItemDailySubtitle)
        TextView textviewItemDailySubtitle;
        @BindView(R.id.textviewItemDailyDescription)
       TextView textviewItemDailyDescription;
        @BindView(R.id.textViewLikedByPeople)
        TextView textViewLikedByPeople;
        @BindView(R.id.imageViewItemArrow)
      ImageView imageViewItemArrow;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.imageView_foryou_feed_icon)
        ImageView imageView_foryou_feed_icon;


         /**
          * Fields are package-private so ForYouFeedDailyItemViewHolder_ViewBinding can assign
          * them; a card layout lacking one of the ids makes this constructor throw.
          */
         public ForYouFeedDailyItemViewHolder(View view) {
             super(view);
             ButterKnife.bind(this, view);

         }
     }
