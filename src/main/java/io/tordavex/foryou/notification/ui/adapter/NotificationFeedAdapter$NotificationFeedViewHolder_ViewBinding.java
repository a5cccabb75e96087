/*
 * Finds the four views of a feed section row by resource id and stores them in the section
 * holder's fields; unbind clears them and drops the target. It must be constructed against an
 * inflated section row, and unbind can run only once.
 */
package io.tordavex.foryou.notification.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class NotificationFeedAdapter$NotificationFeedViewHolder_ViewBinding<T extends NotificationFeedAdapter.NotificationFeedViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each view is required, so a missing id or a wrong view class fails here instead of leaving a
   * null field. The quoted name appears in that error.
   */
  public NotificationFeedAdapter$NotificationFeedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textViewNotificationFeedListTitle = Utils.findRequiredViewAsType(source, R.id.textView_notification_feed_list_title, "field 'textViewNotificationFeedListTitle'", TextView.class);
    target.recyclerViewForyouListFeed = Utils.findRequiredViewAsType(source, R.id.recyclerView_foryou_list_feed, "field 'recyclerViewForyouListFeed'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", RelativeLayout.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewNotificationFeedListTitle = null;
    target.recyclerViewForyouListFeed = null;
    target.cardView = null;
    target.view_line1 = null;

    this.target = null;
  }
}
