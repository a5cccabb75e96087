/*
 * Fills all nine view fields of a ForYouFeedDailyItemViewHolder from a row view and clears them on
 * unbind. Unlike the binding for ForYouDailyItemAdapter, it also sets the post image field. Each
 * Utils.findRequiredViewAsType call looks the ID up under source and checks the view's type, and
 * it fails with the quoted field description if either check fails. The row layout must therefore
 * contain all nine IDs.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouFeedDailyItemViewHolder_ViewBinding implements Unbinder {
  public ForYouFeedDailyItemViewHolder target;

  public ForYouFeedDailyItemViewHolder_ViewBinding(ForYouFeedDailyItemViewHolder target,
      View source) {
    // Kept so unbind can reach the same holder; unbind sets it back to null.
    this.target = target;

    target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source, R.id.imageView_item_daily_post, "field 'imageViewItemDailyPost'", ImageView.class);
    target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textviewItemDailyCategory'", TextView.class);
    target.imageViewItemSaved = Utils.findRequiredViewAsType(source, R.id.imageView_item_saved, "field 'imageViewItemSaved'", ImageView.class);
    target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textviewItemDailySubtitle'", TextView.class);
    target.textviewItemDailyDescription = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_description, "field 'textviewItemDailyDescription'", TextView.class);
    target.textViewLikedByPeople = Utils.findRequiredViewAsType(source, R.id.textView_liked_by_people, "field 'textViewLikedByPeople'", TextView.class);
    target.imageViewItemArrow = Utils.findRequiredViewAsType(source, R.id.imageView_item_arrow, "field 'imageViewItemArrow'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imageView_foryou_feed_icon = Utils.findRequiredViewAsType(source, R.id.imageView_foryou_feed_icon, "field 'imageView_foryou_feed_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForYouFeedDailyItemViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.imageViewItemDailyPost = null;
    target.textviewItemDailyCategory = null;
    target.imageViewItemSaved = null;
    target.textviewItemDailySubtitle = null;
    target.textviewItemDailyDescription = null;
    target.textViewLikedByPeople = null;
    target.imageViewItemArrow = null;
    target.cardView = null;
    target.imageView_foryou_feed_icon = null;
  }
}
