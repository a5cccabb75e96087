/*
 * Connects a ForYouFeedDailyListViewHolder to its title, its subtitle and its nested RecyclerView
 * by resource ID, and releases them on unbind.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class ForYouFeedDailyListViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which allows only one call.
   */
  public ForYouFeedDailyListViewHolder target;

  public ForYouFeedDailyListViewHolder_ViewBinding(ForYouFeedDailyListViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the row view lacks the ID
    // or holds a view of another type.
    target.textView_foryou_feed_list_title = Utils.findRequiredViewAsType(source, R.id.textView_foryou_feed_list_title, "field 'textView_foryou_feed_list_title'", TextView.class);
    target.textView_foryou_feed_list_subtitle = Utils.findRequiredViewAsType(source, R.id.textView_foryou_feed_list_subtitle, "field 'textView_foryou_feed_list_subtitle'", TextView.class);
    target.recyclerView_foryou_list_feed = Utils.findRequiredViewAsType(source, R.id.recyclerView_foryou_list_feed, "field 'recyclerView_foryou_list_feed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ForYouFeedDailyListViewHolder target = this.target;
    // unbind can run once; a second call sees a null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_foryou_feed_list_title = null;
    target.textView_foryou_feed_list_subtitle = null;
    target.recyclerView_foryou_list_feed = null;
  }
}
