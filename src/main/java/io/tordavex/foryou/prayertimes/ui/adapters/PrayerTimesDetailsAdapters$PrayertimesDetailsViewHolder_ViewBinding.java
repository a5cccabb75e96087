/*
 * ButterKnife binding for one row holder of the prayer-times details list. The constructor finds
 * each required view by id in the row view and stores it in the holder's field. unbind clears the
 * five view fields and then the target, so a second call returns at once. Each lookup throws if
 * its id is missing or the view is not of the stated type, naming the field in the message.
 */
package io.tordavex.foryou.prayertimes.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class PrayerTimesDetailsAdapters$PrayertimesDetailsViewHolder_ViewBinding<T extends PrayerTimesDetailsAdapters.PrayertimesDetailsViewHolder> implements Unbinder {
    protected T target;

    public PrayerTimesDetailsAdapters$PrayertimesDetailsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView_prayertimes_icon_details = Utils.findRequiredViewAsType(source, R.id.imageView_prayertimes_icon_details, "field 'imageView_prayertimes_icon_details'", ImageView.class);
        target.textView_prayertimes_name_details = Utils.findRequiredViewAsType(source, R.id.textView_prayertimes_name_details, "field 'textView_prayertimes_name_details'", TextView.class);
        target.textView_prayertimes_result_details = Utils.findRequiredViewAsType(source, R.id.textView_prayertimes_result_details, "field 'textView_prayertimes_result_details'", TextView.class);
        target.imageview_prayertimes_status_icon = Utils.findRequiredViewAsType(source, R.id.imageview_prayertimes_status_icon, "field 'imageview_prayertimes_status_icon'", ImageView.class);
        // The view with this id is looked up as a RelativeLayout, so the row layout must use that
        // type even though the field name says linear layout.
        target.linearLayout_item_prayer_times = Utils.findRequiredViewAsType(source, R.id.linearLayout_item_prayer_times, "field 'linearLayout_item_prayer_times'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (target == null) return;

        // Views are cleared first and the target last, because the early return tests target.
        target.imageView_prayertimes_icon_details = null;
        target.textView_prayertimes_name_details = null;
        target.textView_prayertimes_result_details = null;
        target.imageview_prayertimes_status_icon = null;
        target.linearLayout_item_prayer_times = null;
        target = null;
    }
}
