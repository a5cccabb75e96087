/*
 * Fills the view fields of a ForYouDailyItemAdapter from its row view and clears them again. The
 * constructor looks up eight views by resource ID with Utils.findRequiredViewAsType, which fails
 * with the quoted field description when a view is missing or has the wrong type. unbind drops the
 * holder reference and sets the same eight fields to null.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouDailyItemAdapter_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  public ForYouDailyItemAdapter target;

  public ForYouDailyItemAdapter_ViewBinding(ForYouDailyItemAdapter target, View source) {
    this.target = target;

    // imageViewItemDailyPost is not bound here; the holder's own constructor looks it up.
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
    ForYouDailyItemAdapter target = this.target;
    // unbind works once: the first call clears target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
