/*
 * Looks up the five child views of one prayer-times details row by id and stores them in the
 * holder's public fields, then sets those fields back to null on unbind. The constructor runs once
 * per holder, before any data is bound. unbind works only once: a second call finds the target
 * already null and throws.
 */
package io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import io.tordavex.R;

public class PrayerTimesDetailsAdapters$PrayertimesDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row holder until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  public PrayerTimesDetailsAdapters.PrayertimesDetailsViewHolder target;

  public PrayerTimesDetailsAdapters$PrayertimesDetailsViewHolder_ViewBinding(
      PrayerTimesDetailsAdapters.PrayertimesDetailsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the inflated row
    // or the view is of another type, so a layout edit surfaces as soon as a row is created. The
    // last one casts to RelativeLayout, so the view under that id must stay one.
    target.imageView_prayertimes_icon_details = Utils.findRequiredViewAsType(source, R.id.imageView_prayertimes_icon_details, "field 'imageView_prayertimes_icon_details'", ImageView.class);
    target.textView_prayertimes_name_details = Utils.findRequiredViewAsType(source, R.id.textView_prayertimes_name_details, "field 'textView_prayertimes_name_details'", TextView.class);
    target.textView_prayertimes_result_details = Utils.findRequiredViewAsType(source, R.id.textView_prayertimes_result_details, "field 'textView_prayertimes_result_details'", TextView.class);
    target.imageview_prayertimes_status_icon = Utils.findRequiredViewAsType(source, R.id.imageview_prayertimes_status_icon, "field 'imageview_prayertimes_status_icon'", ImageView.class);
    target.linearLayout_item_prayer_times = Utils.findRequiredViewAsType(source, R.id.linearLayout_item_prayer_times, "field 'linearLayout_item_prayer_times'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrayerTimesDetailsAdapters.PrayertimesDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_prayertimes_icon_details = null;
    target.textView_prayertimes_name_details = null;
    target.textView_prayertimes_result_details = null;
    target.imageview_prayertimes_status_icon = null;
    target.linearLayout_item_prayer_times = null;
  }
}
