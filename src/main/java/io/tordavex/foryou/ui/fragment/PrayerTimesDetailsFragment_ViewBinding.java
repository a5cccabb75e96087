/*
 * Connects a PrayerTimesDetailsFragment to the views inside its inflated layout. The constructor
 * looks up each required view by id and stores it in the fragment's fields, and for four views it
 * installs click listeners that forward to the fragment's handler methods. Those four clicked
 * views are also kept in this object so that unbind can detach their listeners later. A binding is
 * used once: construct it, then call unbind once, after which the fragment's view fields are null
 * and a second unbind throws.
 */
package io.tordavex.foryou.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.adonisarifi.aweekcalendarlib.view.AweekCalendarView;

import io.tordavex.R;
import io.tordavex.customview.CountDownTimerView;

/**
 * T extends PrayerTimesDetailsFragment, so the same binding also serves subclasses of the
 * fragment.
 */
public class PrayerTimesDetailsFragment_ViewBinding<T extends PrayerTimesDetailsFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each of these four fields keeps a clicked view so unbind can remove its listener; two of them
   * are also stored on the fragment, while the two image views are held only here.
   */
  private View view2131362232;

  private View view2131362359;

  private View view2131362048;

  private View view2131362049;

  public PrayerTimesDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given type, and the quoted text names the field in that error.
    target.textview_left_until = Utils.findRequiredViewAsType(source, R.id.textview_left_until, "field 'textview_left_until'", TextView.class);
    target.textview_second_main = Utils.findRequiredViewAsType(source, R.id.textview_second_main, "field 'textview_second_main'", TextView.class);
    target.textview_prayer_countdown_main = Utils.findRequiredViewAsType(source, R.id.textview_prayer_countdown_main, "field 'textview_prayer_countdown_main'", CountDownTimerView.class);
    target.swipe_refreshLayout_prayertimes = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout_prayertimes, "field 'swipe_refreshLayout_prayertimes'", SwipeRefreshLayout.class);
    target.recyclerView_prayer_times_details = Utils.findRequiredViewAsType(source, R.id.recyclerview_prayer_times_details, "field 'recyclerView_prayer_times_details'", RecyclerView.class);
    target.appbar_prayer_times_details = Utils.findRequiredViewAsType(source, R.id.appbar_prayer_times_details, "field 'appbar_prayer_times_details'", AppBarLayout.class);
    // For a view that is both a field and a click target, the lookup and cast are split:
    // findRequiredView fetches the plain View and castView then checks its type, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.relativLayout_set_location, "field 'relativeLayout_set_location' and method 'setOnClick_relativlayout_location'");
    target.relativeLayout_set_location = Utils.castView(view, R.id.relativLayout_set_location, "field 'relativeLayout_set_location'", RelativeLayout.class);
    view2131362232 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which forwards
    // to the fragment's no-argument handler; target is final so the anonymous class can capture
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_relativlayout_location();
      }
    });
    target.textview_set_location = Utils.findRequiredViewAsType(source, R.id.textview_set_location, "field 'textview_set_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_location_name, "field 'textView_location_name' and method 'setOnClick_textView_location_name'");
    target.textView_location_name = Utils.castView(view, R.id.textView_location_name, "field 'textView_location_name'", TextView.class);
    view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_textView_location_name();
      }
    });
    target.aweekCalendarView = Utils.findRequiredViewAsType(source, R.id.aweekCalendarView, "field 'aweekCalendarView'", AweekCalendarView.class);
    // The two image views are only click targets, so no field on the fragment is assigned and the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.imageView_goto_home, "method 'setOnclick_imageView_goto_home'");
    view2131362048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick_imageView_goto_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_goto_prayer_settings, "method 'setOnClick_imageView_goto_prayer_settings'");
    view2131362049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_goto_prayer_settings();
      }
    });
  }

  /**
   * Reverses the constructor by nulling each field it set, detaching the four listeners and
   * dropping the fragment reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call fails here instead of dereferencing views
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    view2131362232.setOnClickListener(null);
    view2131362232 = null;
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362048.setOnClickListener(null);
    view2131362048 = null;
    view2131362049.setOnClickListener(null);
    view2131362049 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
