/*
 * Connects a PrayerTimesMainViewViewHolder to the views of its inflated item layout. The
 * constructor looks up each view by id under the root view and stores it in the holder's matching
 * public field. unbind later drops those references so the holder no longer reaches the views. The
 * constructor must run first, and unbind may run once per binding.
 */
package io.tordavex.ummahcore.foryou.prayertimes.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.foryou.custumview.CircularImageView;
import io.tordavex.ummahcore.foryou.custumview.CountDownTimerView;
import io.tordavex.ummahcore.foryou.custumview.kenburnsview.KenBurnsView;

import butterknife.internal.Utils;
import io.tordavex.R;

/**
 * Implements ButterKnife's Unbinder; ButterKnife.bind creates one instance for each holder it
 * binds.
 */
public class PrayerTimesMainViewViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null to mark the bindings as cleared.
     */
    public PrayerTimesMainViewViewHolder target;

    /**
     * source is the inflated item's root view, and every id below must exist under it.
     */
    public PrayerTimesMainViewViewHolder_ViewBinding(PrayerTimesMainViewViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view with this id under source and casts it to the given class; a
        // missing id or a different type throws IllegalStateException, whose message uses the
        // quoted field description.
        target.textview_fajr = Utils.findRequiredViewAsType(source, R.id.textview_fajr, "field 'textview_fajr'", TextView.class);
        target.textview_sunrise = Utils.findRequiredViewAsType(source, R.id.textview_sunrise, "field 'textview_sunrise'", TextView.class);
        target.textview_dhuhr = Utils.findRequiredViewAsType(source, R.id.textview_dhuhr, "field 'textview_dhuhr'", TextView.class);
        target.textview_asr = Utils.findRequiredViewAsType(source, R.id.textview_asr, "field 'textview_asr'", TextView.class);
        target.textview_maghrib = Utils.findRequiredViewAsType(source, R.id.textview_maghrib, "field 'textview_maghrib'", TextView.class);
        target.textview_isha = Utils.findRequiredViewAsType(source, R.id.textview_isha, "field 'textview_isha'", TextView.class);
        // Custom view ids must resolve to their exact classes, e.g. this id must be a
        // CountDownTimerView, not a plain TextView.
        target.textview_prayer_countdown_main = Utils.findRequiredViewAsType(source, R.id.textview_prayer_countdown_main, "field 'textview_prayer_countdown_main'", CountDownTimerView.class);
        target.circular_image_progress_main_fajr = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_fajr, "field 'circular_image_progress_main_fajr'", CircularImageView.class);
        target.circular_image_progress_main_dhuher = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_dhuher, "field 'circular_image_progress_main_dhuher'", CircularImageView.class);
        target.circular_image_progress_main_asr = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_asr, "field 'circular_image_progress_main_asr'", CircularImageView.class);
        target.circular_image_progress_main_maghrib = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_maghrib, "field 'circular_image_progress_main_maghrib'", CircularImageView.class);
        target.circular_image_progress_main_ishaa = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_ishaa, "field 'circular_image_progress_main_ishaa'", CircularImageView.class);
        target.textview_set_location = Utils.findRequiredViewAsType(source, R.id.textview_set_location, "field 'textview_set_location'", TextView.class);
        target.relativeLayout_set_location = Utils.findRequiredViewAsType(source, R.id.relativeLayout_set_location, "field 'relativeLayout_set_location'", RelativeLayout.class);
        target.imageView_fajr = Utils.findRequiredViewAsType(source, R.id.imageView_fajr, "field 'imageView_fajr'", ImageView.class);
        target.imageView_sunrise = Utils.findRequiredViewAsType(source, R.id.imageView_sunrise, "field 'imageView_sunrise'", ImageView.class);
        target.imageView_dhuhr = Utils.findRequiredViewAsType(source, R.id.imageView_dhuhr, "field 'imageView_dhuhr'", ImageView.class);
        target.imageView_asr = Utils.findRequiredViewAsType(source, R.id.imageView_asr, "field 'imageView_asr'", ImageView.class);
        target.imageView_maghrib = Utils.findRequiredViewAsType(source, R.id.imageView_maghrib, "field 'imageView_maghrib'", ImageView.class);
        target.imageView_isha = Utils.findRequiredViewAsType(source, R.id.imageView_isha, "field 'imageView_isha'", ImageView.class);
        target.textview_left_until = Utils.findRequiredViewAsType(source, R.id.textview_left_until, "field 'textview_left_until'", TextView.class);
        target.textView_location_name = Utils.findRequiredViewAsType(source, R.id.textView_location_name, "field 'textView_location_name'", TextView.class);
        // The background must be a KenBurnsView, since the holder calls its loadMixing and
        // setPager methods.
        target.imageView_prayertimes_mian_background = Utils.findRequiredViewAsType(source, R.id.imageView_prayertimes_mian_background, "field 'imageView_prayertimes_mian_background'", KenBurnsView.class);
        // view_pager_frame must be a FrameLayout; the holder adds and removes pagers in it.
        target.view_pager_frame = Utils.findRequiredViewAsType(source, R.id.view_pager_frame, "field 'view_pager_frame'", FrameLayout.class);
        target.textview_second_main = Utils.findRequiredViewAsType(source, R.id.textview_second_main, "field 'textview_second_main'", TextView.class);
    }

    @Override
    public void unbind() {
        PrayerTimesMainViewViewHolder target = this.target;
        // A second call finds target null and throws, so each binding can be cleared once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated call fails at the check above instead
        // of clearing the fields again.
        this.target = null;

        // From here on, any holder method that touches these views sees null.
        target.textview_fajr = null;
        target.textview_sunrise = null;
        target.textview_dhuhr = null;
        target.textview_asr = null;
        target.textview_maghrib = null;
        target.textview_isha = null;
        target.textview_prayer_countdown_main = null;
        target.circular_image_progress_main_fajr = null;
        target.circular_image_progress_main_dhuher = null;
        target.circular_image_progress_main_asr = null;
        target.circular_image_progress_main_maghrib = null;
        target.circular_image_progress_main_ishaa = null;
        target.textview_set_location = null;
        target.relativeLayout_set_location = null;
        target.imageView_fajr = null;
        target.imageView_sunrise = null;
        target.imageView_dhuhr = null;
        target.imageView_asr = null;
        target.imageView_maghrib = null;
        target.imageView_isha = null;
        target.textview_left_until = null;
        target.textView_location_name = null;
        target.imageView_prayertimes_mian_background = null;
        target.view_pager_frame = null;
        target.textview_second_main = null;
    }
}
