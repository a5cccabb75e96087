/*
 * Wires a prayer-times details fragment to its inflated layout. The constructor looks up each
 * required view in the source hierarchy, stores it in the fragment's fields, and attaches click
 * listeners that forward to the fragment's handler methods. unbind reverses all of this. The four
 * View fields keep the clickable views so their listeners can be removed later, including two
 * views that have no matching fragment field. Construction must happen after the layout exists,
 * and unbind may run only once per binding.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.adonisarifi.aweekcalendarlib.view.AweekCalendarView;
import com.google.android.material.appbar.AppBarLayout;

import io.tordavex.ummahcore.foryou.custumview.CountDownTimerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class PrayerTimesDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  public PrayerTimesDetailsFragment target;

  /**
   * Held only so unbind can detach the listener; it is the same object stored in the fragment's
   * relativeLayout_set_location field.
   */
  public View viewSetLocation;

  public View viewLocationName;

  public View viewGotoHome;

  public View viewGotoPrayerSettings;

  /**
   * Each lookup throws if the id is missing from source or the view has an incompatible type, and
   * the quoted description names the field or method in the message. A layout change therefore
   * fails here rather than leaving a field null for later.
   */
  public PrayerTimesDetailsFragment_ViewBinding(final PrayerTimesDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.textview_left_until = Utils.findRequiredViewAsType(source, R.id.textview_left_until, "field 'textview_left_until'", TextView.class);
    target.textview_second_main = Utils.findRequiredViewAsType(source, R.id.textview_second_main, "field 'textview_second_main'", TextView.class);
    target.textview_prayer_countdown_main = Utils.findRequiredViewAsType(source, R.id.textview_prayer_countdown_main, "field 'textview_prayer_countdown_main'", CountDownTimerView.class);
    target.swipe_refreshLayout_prayertimes = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout_prayertimes, "field 'swipe_refreshLayout_prayertimes'", SwipeRefreshLayout.class);
    target.recyclerView_prayer_times_details = Utils.findRequiredViewAsType(source, R.id.recyclerView_prayer_times_details, "field 'recyclerView_prayer_times_details'", RecyclerView.class);
    target.appbar_prayer_times_details = Utils.findRequiredViewAsType(source, R.id.appbar_prayer_times_details, "field 'appbar_prayer_times_details'", AppBarLayout.class);
    // For views that are both a field and a click target, the view is found once, then cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.relativeLayout_set_location, "field 'relativeLayout_set_location' and method 'setOnClick_relativlayout_location'");
    target.relativeLayout_set_location = Utils.castView(view, R.id.relativeLayout_set_location, "field 'relativeLayout_set_location'", RelativeLayout.class);
    viewSetLocation = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_relativlayout_location();
      }
    });
    target.textview_set_location = Utils.findRequiredViewAsType(source, R.id.textview_set_location, "field 'textview_set_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_location_name, "field 'textView_location_name' and method 'setOnClick_textView_location_name'");
    target.textView_location_name = Utils.castView(view, R.id.textView_location_name, "field 'textView_location_name'", TextView.class);
    viewLocationName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_textView_location_name();
      }
    });
    target.aweekCalendarView = Utils.findRequiredViewAsType(source, R.id.aweekcalendar, "field 'aweekCalendarView'", AweekCalendarView.class);
    // No fragment field is set here; the view is reachable only through viewGotoHome, for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.imageView_goto_home, "method 'setOnclick_imageView_goto_home'");
    viewGotoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_goto_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_goto_prayer_settings, "method 'setOnClick_imageView_goto_prayer_settings'");
    viewGotoPrayerSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_goto_prayer_settings();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    PrayerTimesDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview_left_until = null;
    target.textview_second_main = null;
    target.textview_prayer_countdown_main = null;
    target.swipe_refreshLayout_prayertimes = null;
    target.recyclerView_prayer_times_details = null;
    target.appbar_prayer_times_details = null;
    target.relativeLayout_set_location = null;
    target.textview_set_location = null;
    target.textView_location_name = null;
    target.aweekCalendarView = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which reference
    // the fragment.
    viewSetLocation.setOnClickListener(null);
    viewSetLocation = null;
    viewLocationName.setOnClickListener(null);
    viewLocationName = null;
    viewGotoHome.setOnClickListener(null);
    viewGotoHome = null;
    viewGotoPrayerSettings.setOnClickListener(null);
    viewGotoPrayerSettings = null;
  }
}
