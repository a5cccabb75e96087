/*
 * Holds the twelve views of one daily feed card as public fields, so binding code can fill them by
 * id and adapter code can set their content directly. The constructor only hands the row view to
 * RecyclerView.ViewHolder and looks nothing up. The fields are set by
 * ForYouRecyclerViewAdapter$ForYouDailyViewHolder_ViewBinding.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import io.tordavex.foryou.customview.ImageViewFit;
import io.tordavex.ummahcore.customview.avatar.AvatarView;

/**
 * A field holder for one daily feed card, built from the card's row view.
 */
public class ForYouRecyclerViewAdapter$ForYouDailyViewHolder extends RecyclerView.ViewHolder {
    public AvatarView imageView_foryou_item_icon;

    public TextView textView_foryou_title_details;
    public TextView textView_foryou_subtitle_details;
    public TextView textView_post_foryou_timestamp_details;

    public ImageViewFit imageView_item_daily_post;

    public ImageView imageView_item_like;
    public ImageView imageView_item_share;
    public TextView textView_post_item_description_daily;

    public TextView textView_post_foryou_day_details;
    public TextView textView_liked_by_people;
    public CardView card_view;

    public ImageView imageView_item_saved;

    protected ForYouRecyclerViewAdapter$ForYouDailyViewHolder(View itemView) {
        super(itemView);
    }
}
