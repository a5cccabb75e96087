/*
 * Fills each view field of the row holder from the inflated row, and clears those fields again.
 * The constructor looks up every child by its resource id and, through ButterKnife's Utils, fails
 * at bind time if a view is missing or has another type; the quoted string only names the field in
 * that error. unbind nulls every field and then the stored target, so a second call throws.
 */
package io.tordavex.foryou.prayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrayerTimesNotificationAdapter$PrayerTimesNotificationViewHolder_ViewBinding<T extends PrayerTimesNotificationAdapter.PrayerTimesNotificationViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  protected T target;

  public PrayerTimesNotificationAdapter$PrayerTimesNotificationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageViewAdhansIconDetails = Utils.findRequiredViewAsType(source, 2131362027, "field 'imageViewAdhansIconDetails'", ImageView.class);
    target.textViewAdhansName = Utils.findRequiredViewAsType(source, 2131362339, "field 'textViewAdhansName'", TextView.class);
    target.imageButtonAdhanDownload = Utils.findRequiredViewAsType(source, 2131362023, "field 'imageButtonAdhanDownload'", ImageButton.class);
    target.imageButtonAdhanPlay = Utils.findRequiredViewAsType(source, 2131362025, "field 'imageButtonAdhanPlay'", ImageButton.class);
    // The field is a plain View, so no type cast or type check is needed here.
    target.viewPrayertimesFajr = Utils.findRequiredView(source, 2131362485, "field 'viewPrayertimesFajr'");
    target.card_view = Utils.findRequiredViewAsType(source, 2131361891, "field 'card_view'", RelativeLayout.class);
    target.imageView_selected = Utils.findRequiredViewAsType(source, 2131362081, "field 'imageView_selected'", ImageView.class);
    target.imageButton_adhan_pause = Utils.findRequiredViewAsType(source, 2131362024, "field 'imageButton_adhan_pause'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131362207, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewAdhansIconDetails = null;
    target.textViewAdhansName = null;
    target.imageButtonAdhanDownload = null;
    target.imageButtonAdhanPlay = null;
    target.viewPrayertimesFajr = null;
    target.card_view = null;
    target.imageView_selected = null;
    target.imageButton_adhan_pause = null;
    target.progressBar = null;

    // This is cleared last, so the null check above catches any repeated unbind.
    this.target = null;
  }
}
