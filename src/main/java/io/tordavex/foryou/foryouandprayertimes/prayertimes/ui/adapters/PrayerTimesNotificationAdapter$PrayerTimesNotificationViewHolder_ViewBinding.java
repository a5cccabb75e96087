/*
 * Binds the nine child views of one adhan choice row by id into the holder's public fields and
 * clears them on unbind. The constructor runs when the holder is created. unbind may be called
 * once; a second call throws because the target is already null.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class PrayerTimesNotificationAdapter$PrayerTimesNotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  public PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder target;

  public PrayerTimesNotificationAdapter$PrayerTimesNotificationViewHolder_ViewBinding(
      PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout edit that drops or retypes one of these views therefore fails as soon
    // as a row is created.
    target.imageViewAdhansIconDetails = Utils.findRequiredViewAsType(source, R.id.imageView_adhans_icon_details, "field 'imageViewAdhansIconDetails'", ImageView.class);
    target.textViewAdhansName = Utils.findRequiredViewAsType(source, R.id.textView_adhans_name, "field 'textViewAdhansName'", TextView.class);
    target.imageButtonAdhanDownload = Utils.findRequiredViewAsType(source, R.id.imageButton_adhan_download, "field 'imageButtonAdhanDownload'", ImageButton.class);
    target.imageButtonAdhanPlay = Utils.findRequiredViewAsType(source, R.id.imageButton_adhan_play, "field 'imageButtonAdhanPlay'", ImageButton.class);
    // This is the only lookup without a type check, so any kind of view under this id is accepted.
    target.viewPrayertimesFajr = Utils.findRequiredView(source, R.id.view_prayertimes_fajr, "field 'viewPrayertimesFajr'");
    // The adapter toggles this view's visibility and sets its click handler, so the view under
    // this id must remain a RelativeLayout.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", RelativeLayout.class);
    target.imageView_selected = Utils.findRequiredViewAsType(source, R.id.imageView_selected, "field 'imageView_selected'", ImageView.class);
    target.imageButton_adhan_pause = Utils.findRequiredViewAsType(source, R.id.imageButton_adhan_pause, "field 'imageButton_adhan_pause'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAdhansIconDetails = null;
    target.textViewAdhansName = null;
    target.imageButtonAdhanDownload = null;
    target.imageButtonAdhanPlay = null;
    target.viewPrayertimesFajr = null;
    target.card_view = null;
    target.imageView_selected = null;
    target.imageButton_adhan_pause = null;
    target.progressBar = null;
  }
}
