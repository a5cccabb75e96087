/*
 * Binds the views of a for-you prayer-times screen to fields of its target fragment and wires four
 * of those views to click handlers on that fragment. The constructor looks up every view in the
 * given source view and casts it to the field's type. For the four clickable views it also keeps
 * the view and attaches a debounced listener. unbind reverses this: it nulls every field, detaches
 * the four listeners and clears the target, so it can run only once per binding.
 */
package io.tordavex.foryou.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.R;
import io.tordavex.customview.CircularImageView;
import io.tordavex.customview.CountDownTimerView;
import io.tordavex.customview.kenburnsview.KenBurnsView;

public class ForYouFragment_ViewBinding<T extends ForYouFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. Being null is what marks this binding
   * as already unbound.
   */
  protected T target;

  /**
   * This and the three fields below hold the only clickable views, so unbind can detach their
   * listeners. Each is null before the constructor assigns it and again after unbind.
   */
  private View view2131362232;

  private View view2131362359;

  private View view2131362051;

  private View view2131362050;

  /**
   * Any required id missing from source, or a view of the wrong type, throws from the Utils call
   * and stops the binding. Fields assigned before that point stay set. target is final because the
   * click listeners below capture it.
   */
  public ForYouFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message Utils builds when the view is
    // missing or its type does not match.
    target.linearLayoutPrayertimesProgresDetails = Utils.findRequiredViewAsType(source, R.id.linearLayout_prayertimes_progres_details, "field 'linearLayoutPrayertimesProgresDetails'", LinearLayout.class);
    target.linearLayoutPrayertimesIconMain = Utils.findRequiredViewAsType(source, R.id.linearLayout_prayertimes_icon_main, "field 'linearLayoutPrayertimesIconMain'", LinearLayout.class);
    target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
    target.textview_second_main = Utils.findRequiredViewAsType(source, R.id.textview_second_main, "field 'textview_second_main'", TextView.class);
    target.relativlayoutMainList = Utils.findRequiredViewAsType(source, R.id.relativlayout_main_list, "field 'relativlayoutMainList'", RelativeLayout.class);
    target.detailContent = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'detailContent'", CoordinatorLayout.class);
    target.recyclerview_foryou_daily = Utils.findRequiredViewAsType(source, R.id.recyclerview_foryou_daily, "field 'recyclerview_foryou_daily'", RecyclerView.class);
    target.textview_fajr = Utils.findRequiredViewAsType(source, R.id.textview_fajr, "field 'textview_fajr'", TextView.class);
    target.textview_sunrise = Utils.findRequiredViewAsType(source, R.id.textview_sunrise, "field 'textview_sunrise'", TextView.class);
    target.textview_dhuhr = Utils.findRequiredViewAsType(source, R.id.textview_dhuhr, "field 'textview_dhuhr'", TextView.class);
    target.textview_asr = Utils.findRequiredViewAsType(source, R.id.textview_asr, "field 'textview_asr'", TextView.class);
    target.textview_maghrib = Utils.findRequiredViewAsType(source, R.id.textview_maghrib, "field 'textview_maghrib'", TextView.class);
    target.textview_isha = Utils.findRequiredViewAsType(source, R.id.textview_isha, "field 'textview_isha'", TextView.class);
    target.appbar_foryou = Utils.findRequiredViewAsType(source, R.id.appbar_foryou, "field 'appbar_foryou'", AppBarLayout.class);
    target.swipe_refreshLayout_foryou = Utils.findRequiredViewAsType(source, R.id.swipe_refreshLayout_foryou, "field 'swipe_refreshLayout_foryou'", SwipeRefreshLayout.class);
    target.textview_prayer_countdown_main = Utils.findRequiredViewAsType(source, R.id.textview_prayer_countdown_main, "field 'textview_prayer_countdown_main'", CountDownTimerView.class);
    target.circular_image_progress_main_fajr = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_fajr, "field 'circular_image_progress_main_fajr'", CircularImageView.class);
    target.circular_image_progress_main_dhuher = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_dhuher, "field 'circular_image_progress_main_dhuher'", CircularImageView.class);
    target.circular_image_progress_main_asr = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main, "field 'circular_image_progress_main_asr'", CircularImageView.class);
    target.circular_image_progress_main_maghrib = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_maghrib, "field 'circular_image_progress_main_maghrib'", CircularImageView.class);
    target.circular_image_progress_main_ishaa = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_main_ishaa, "field 'circular_image_progress_main_ishaa'", CircularImageView.class);
    target.textview_set_location = Utils.findRequiredViewAsType(source, R.id.textview_set_location, "field 'textview_set_location'", TextView.class);
    // The lookup and the cast are split because the plain view is also needed for the listener and
    // for unbind. The description names both the field and the handler, so a failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.relativeLayout_set_location, "field 'relativeLayout_set_location' and method 'setOnClick_relativlayout_location'");
    target.relativeLayout_set_location = Utils.castView(view, R.id.relativeLayout_set_location, "field 'relativeLayout_set_location'", RelativeLayout.class);
    // Kept so unbind can remove this listener later. Clearing only
    // target.relativeLayout_set_location would leave the listener attached.
    view2131362232 = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured from the constructor parameter, not this.target. It stays
        // callable only while the listener is attached, which lasts until unbind.
        target.setOnClick_relativlayout_location();
      }
    });
    target.imageView_fajr = Utils.findRequiredViewAsType(source, R.id.imageView_fajr, "field 'imageView_fajr'", ImageView.class);
    target.imageView_sunrise = Utils.findRequiredViewAsType(source, R.id.imageView_sunrise, "field 'imageView_sunrise'", ImageView.class);
    target.imageView_dhuhr = Utils.findRequiredViewAsType(source, R.id.imageView_duhur, "field 'imageView_dhuhr'", ImageView.class);
    target.imageView_asr = Utils.findRequiredViewAsType(source, R.id.imageView_asr, "field 'imageView_asr'", ImageView.class);
    target.imageView_maghrib = Utils.findRequiredViewAsType(source, R.id.imageView_maghrib, "field 'imageView_maghrib'", ImageView.class);
    target.imageView_isha = Utils.findRequiredViewAsType(source, R.id.imageView_isha, "field 'imageView_isha'", ImageView.class);
    target.textview_left_until = Utils.findRequiredViewAsType(source, R.id.textview_left_until, "field 'textview_left_until'", TextView.class);
    // Same find, cast, store and listen pattern as the location layout above. Clicks here go to
    // setOnClick_textView_location_name.
    view = Utils.findRequiredView(source, R.id.textView_location_name, "field 'textView_location_name' and method 'setOnClick_textView_location_name'");
    target.textView_location_name = Utils.castView(view, R.id.textView_location_name, "field 'textView_location_name'", TextView.class);
    view2131362359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_textView_location_name();
      }
    });
    target.imageView_prayertimes_mian_background = Utils.findRequiredViewAsType(source, R.id.imageView_prayertimes_mian_background, "field 'imageView_prayertimes_mian_background'", KenBurnsView.class);
    target.animation_view_loader = Utils.findRequiredViewAsType(source, R.id.animation_view_loader, "field 'animation_view_loader'", LottieAnimationView.class);
    target.view_pager_frame = Utils.findRequiredViewAsType(source, R.id.view_pager_frame, "field 'view_pager_frame'", FrameLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    // Same pattern again. This view's click runs setOnClick_imageView_imageView_goto_qibla on the
    // target.
    view = Utils.findRequiredView(source, R.id.imageView_goto_qibla, "field 'imageView_goto_qibla' and method 'setOnClick_imageView_imageView_goto_qibla'");
    target.imageView_goto_qibla = Utils.castView(view, R.id.imageView_goto_qibla, "field 'imageView_goto_qibla'", ImageView.class);
    view2131362051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_imageView_goto_qibla();
      }
    });
    // Last of the four clickable views. Its stored reference is view2131362050, which unbind
    // detaches last.
    view = Utils.findRequiredView(source, R.id.imageView_goto_prayerdetails, "field 'imageView_goto_prayerdetails' and method 'setOnClick_imageView_goto_prayerdetails'");
    target.imageView_goto_prayerdetails = Utils.castView(view, R.id.imageView_goto_prayerdetails, "field 'imageView_goto_prayerdetails'", ImageView.class);
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_goto_prayerdetails();
      }
    });
  }

  /**
   * Must be called at most once per binding. A second call finds target null and throws
   * IllegalStateException before touching any view.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the guard and all the nulling below work on one reference.
    // this.target is cleared only at the very end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is nulled here, so the fragment holds no views from this
    // layout once unbind returns. A field added to the constructor needs a matching line here.
    target.linearLayoutPrayertimesProgresDetails = null;
    target.linearLayoutPrayertimesIconMain = null;
    target.layoutTime = null;
    target.textview_second_main = null;
    target.relativlayoutMainList = null;
    target.detailContent = null;
    target.recyclerview_foryou_daily = null;
    target.textview_fajr = null;
    target.textview_sunrise = null;
    target.textview_dhuhr = null;
    target.textview_asr = null;
    target.textview_maghrib = null;
    target.textview_isha = null;
    target.appbar_foryou = null;
    target.swipe_refreshLayout_foryou = null;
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
    target.animation_view_loader = null;
    target.view_pager_frame = null;
    target.nestedscrollview = null;
    target.imageView_goto_qibla = null;
    target.imageView_goto_prayerdetails = null;

    // The listener must be removed before the reference is dropped. Otherwise the view keeps the
    // anonymous listener, which still holds the fragment through its captured target.
    view2131362232.setOnClickListener(null);
    view2131362232 = null;
    view2131362359.setOnClickListener(null);
    view2131362359 = null;
    view2131362051.setOnClickListener(null);
    view2131362051 = null;
    view2131362050.setOnClickListener(null);
    view2131362050 = null;

    // Cleared last so the guard above rejects any later call. This also lets go of the fragment.
    this.target = null;
  }
}
