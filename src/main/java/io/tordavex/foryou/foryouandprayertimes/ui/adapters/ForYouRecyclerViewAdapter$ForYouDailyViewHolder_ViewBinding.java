/*
 * Fills all twelve view fields of a ForYouRecyclerViewAdapter$ForYouDailyViewHolder from a card's
 * row view by id, and nulls each of them again on unbind. Each lookup checks the found view
 * against the field's class, including the custom AvatarView and ImageViewFit, so the card layout
 * must give every id a view of that class. The binding keeps the holder in target until unbind,
 * which clears target first so a repeated call throws.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.foryou.customview.ImageViewFit;
import io.tordavex.ummahcore.customview.avatar.AvatarView;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouRecyclerViewAdapter$ForYouDailyViewHolder_ViewBinding implements Unbinder {
    public ForYouRecyclerViewAdapter$ForYouDailyViewHolder target;

    public ForYouRecyclerViewAdapter$ForYouDailyViewHolder_ViewBinding(ForYouRecyclerViewAdapter$ForYouDailyViewHolder target,
            View source) {
        this.target = target;

        // The quoted string names the field in the error raised when the id is missing or its view
        // has another class.
        target.imageView_foryou_item_icon = Utils.findRequiredViewAsType(source, R.id.imageView_foryou_item_icon, "field 'imageView_foryou_item_icon'", AvatarView.class);
        target.textView_foryou_title_details = Utils.findRequiredViewAsType(source, R.id.textView_foryou_title_details, "field 'textView_foryou_title_details'", TextView.class);
        target.textView_foryou_subtitle_details = Utils.findRequiredViewAsType(source, R.id.textView_foryou_subtitle_details, "field 'textView_foryou_subtitle_details'", TextView.class);
        target.textView_post_foryou_timestamp_details = Utils.findRequiredViewAsType(source, R.id.textView_post_foryou_timestamp_details, "field 'textView_post_foryou_timestamp_details'", TextView.class);
        // The post image must be an ImageViewFit, so an ordinary ImageView under this id fails the
        // type check.
        target.imageView_item_daily_post = Utils.findRequiredViewAsType(source, R.id.imageView_item_daily_post, "field 'imageView_item_daily_post'", ImageViewFit.class);
        target.imageView_item_like = Utils.findRequiredViewAsType(source, R.id.imageView_item_like, "field 'imageView_item_like'", ImageView.class);
        target.imageView_item_share = Utils.findRequiredViewAsType(source, R.id.imageView_item_share, "field 'imageView_item_share'", ImageView.class);
        target.textView_post_item_description_daily = Utils.findRequiredViewAsType(source, R.id.textView_post_item_description_daily, "field 'textView_post_item_description_daily'", TextView.class);
        target.textView_post_foryou_day_details = Utils.findRequiredViewAsType(source, R.id.textView_post_foryou_day_details, "field 'textView_post_foryou_day_details'", TextView.class);
        target.textView_liked_by_people = Utils.findRequiredViewAsType(source, R.id.textView_liked_by_people, "field 'textView_liked_by_people'", TextView.class);
        target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
        target.imageView_item_saved = Utils.findRequiredViewAsType(source, R.id.imageView_item_saved, "field 'imageView_item_saved'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after target is set to null.
        ForYouRecyclerViewAdapter$ForYouDailyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the views be released while the holder object lives on. A
        // field set in the constructor needs a matching line here.
        target.imageView_foryou_item_icon = null;
        target.textView_foryou_title_details = null;
        target.textView_foryou_subtitle_details = null;
        target.textView_post_foryou_timestamp_details = null;
        target.imageView_item_daily_post = null;
        target.imageView_item_like = null;
        target.imageView_item_share = null;
        target.textView_post_item_description_daily = null;
        target.textView_post_foryou_day_details = null;
        target.textView_liked_by_people = null;
        target.card_view = null;
        target.imageView_item_saved = null;
    }
}
