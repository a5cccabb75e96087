/*
 * Looks up each view that the notification row holder needs by its resource id inside the row
 * view, and stores it in the matching holder field. It can later clear those fields again. The
 * constructor runs once against an inflated row, and unbind empties all seven fields and drops the
 * target. A second call to unbind therefore throws instead of clearing twice.
 */
package io.tordavex.foryou.notification.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class NotificationAdapter$NotificationViewHolder_ViewBinding<T extends NotificationAdapter.NotificationViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is a required one: a missing id, or a view that is not the named class, fails here
   * instead of leaving a null field. The quoted field name is used in that failure's message.
   * Every field is set before the holder uses any of them.
   */
  public NotificationAdapter$NotificationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageviewNotificationDetails = Utils.findRequiredViewAsType(source, R.id.imageview_notification_details, "field 'imageviewNotificationDetails'", ImageView.class);
    target.cardViewNotificationDetails = Utils.findRequiredViewAsType(source, R.id.cardView_Notification_Details, "field 'cardViewNotificationDetails'", RelativeLayout.class);
    target.imageviewCategory = Utils.findRequiredViewAsType(source, R.id.imageview_category, "field 'imageviewCategory'", ImageView.class);
    target.textviewNotificationTitle = Utils.findRequiredViewAsType(source, R.id.textview_notification_title, "field 'textviewNotificationTitle'", TextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    target.textView_notification_time = Utils.findRequiredViewAsType(source, R.id.textView_notification_time, "field 'textView_notification_time'", TextView.class);
    target.relativlayout_notification = Utils.findRequiredViewAsType(source, R.id.relativlayout_notification, "field 'relativlayout_notification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the same set that the constructor filled, so the holder keeps no
    // reference to the row's views.
    target.imageviewNotificationDetails = null;
    target.cardViewNotificationDetails = null;
    target.imageviewCategory = null;
    target.textviewNotificationTitle = null;
    target.viewLine2 = null;
    target.textView_notification_time = null;
    target.relativlayout_notification = null;

    this.target = null;
  }
}
