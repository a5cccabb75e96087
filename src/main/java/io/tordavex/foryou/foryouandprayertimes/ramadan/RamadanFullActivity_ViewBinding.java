/*
 * Connects RamadanFullActivity's view fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, checks its type and stores it on the activity. It
 * also keeps the three clickable views so their listeners can be removed later.
 * card_view_show_hidden serves both as a field and as the Arabic toggle, card_view_share starts
 * sharing, and card_view_fasting starts the fasting action. unbind clears the fields and listeners
 * and can succeed only once.
 */
package io.tordavex.foryou.foryouandprayertimes.ramadan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.foryou.customview.CountDownTimerViewRamadan;
import io.tordavex.ummahcore.foryou.custumview.CircularImageView;
import io.tordavex.ummahcore.foryou.custumview.kenburnsview.KenBurnsView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class RamadanFullActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  public RamadanFullActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  public View cardViewShowHiddenView;

  public View cardViewShareView;

  public View cardViewFastingView;

  public RamadanFullActivity_ViewBinding(final RamadanFullActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with a message naming the field, when the id is absent or the view has
    // another type, so the layout must contain every one of these ids.
    target.textview_countdown_ramadan_time = Utils.findRequiredViewAsType(source, R.id.textview_countdown_ramadan_time, "field 'textview_countdown_ramadan_time'", CountDownTimerViewRamadan.class);
    target.circularImageProgressDetailsFajr = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_details_fajr, "field 'circularImageProgressDetailsFajr'", CircularImageView.class);
    target.circular_image_progress_details_maghrib = Utils.findRequiredViewAsType(source, R.id.circular_image_progress_details_maghrib, "field 'circular_image_progress_details_maghrib'", CircularImageView.class);
    target.imageViewFajr = Utils.findRequiredViewAsType(source, R.id.imageView_fajr, "field 'imageViewFajr'", ImageView.class);
    target.textviewFajr = Utils.findRequiredViewAsType(source, R.id.textview_fajr, "field 'textviewFajr'", TextView.class);
    target.imageViewMaghrib = Utils.findRequiredViewAsType(source, R.id.imageView_maghrib, "field 'imageViewMaghrib'", ImageView.class);
    target.textviewMaghrib = Utils.findRequiredViewAsType(source, R.id.textview_maghrib, "field 'textviewMaghrib'", TextView.class);
    target.textviewLeftUntelDetails = Utils.findRequiredViewAsType(source, R.id.textview_left_untel_details, "field 'textviewLeftUntelDetails'", TextView.class);
    target.textViewBodyRamadanValue = Utils.findRequiredViewAsType(source, R.id.textView_body_ramadan_value, "field 'textViewBodyRamadanValue'", TextView.class);
    target.textViewBodyRamadanArabicValue = Utils.findRequiredViewAsType(source, R.id.textView_body_ramadan_arabic_value, "field 'textViewBodyRamadanArabicValue'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", RelativeLayout.class);
    target.kenBurnsView = Utils.findRequiredViewAsType(source, R.id.imageView_main, "field 'kenBurnsView'", KenBurnsView.class);
    target.textView_show_arabic = Utils.findRequiredViewAsType(source, R.id.textView_show_arabic, "field 'textView_show_arabic'", TextView.class);
    target.textview_number_views = Utils.findRequiredViewAsType(source, R.id.textview_number_views, "field 'textview_number_views'", TextView.class);
    target.linearLayout_share = Utils.findRequiredViewAsType(source, R.id.linearLayout_share, "field 'linearLayout_share'", LinearLayout.class);
    target.linearLayout_fasting = Utils.findRequiredViewAsType(source, R.id.linearLayout_fasting, "field 'linearLayout_fasting'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Looked up once, then cast for the field and given the click listener, so the same view
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.card_view_show_hidden, "field 'card_view_show_hidden' and method 'setOnClick_btn_show_arabic'");
    target.card_view_show_hidden = Utils.castView(view, R.id.card_view_show_hidden, "field 'card_view_show_hidden'", CardView.class);
    cardViewShowHiddenView = view;
    // DebouncingOnClickListener forwards a click to doClick and ignores repeat clicks that arrive
    // before it resets. This keeps a quick double tap from toggling twice or starting two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_btn_show_arabic();
      }
    });
    target.imageView_icon_fasting = Utils.findRequiredViewAsType(source, R.id.imageView_icon_fasting, "field 'imageView_icon_fasting'", ImageView.class);
    target.relativlayout_countdown_ramadan = Utils.findRequiredViewAsType(source, R.id.relativlayout_countdown_ramadan, "field 'relativlayout_countdown_ramadan'", RelativeLayout.class);
    // The share and fasting cards are not stored on the activity. Only this class keeps them, for
    // their listeners.
    view = Utils.findRequiredView(source, R.id.card_view_share, "method 'setOnClikc_fab_share'");
    cardViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClikc_fab_share();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_view_fasting, "method 'setONclick_fab_fasting'");
    cardViewFastingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setONclick_fab_fasting();
      }
    });
  }

  @Override
  public void unbind() {
    RamadanFullActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview_countdown_ramadan_time = null;
    target.circularImageProgressDetailsFajr = null;
    target.circular_image_progress_details_maghrib = null;
    target.imageViewFajr = null;
    target.textviewFajr = null;
    target.imageViewMaghrib = null;
    target.textviewMaghrib = null;
    target.textviewLeftUntelDetails = null;
    target.textViewBodyRamadanValue = null;
    target.textViewBodyRamadanArabicValue = null;
    target.mainContent = null;
    target.kenBurnsView = null;
    target.textView_show_arabic = null;
    target.textview_number_views = null;
    target.linearLayout_share = null;
    target.linearLayout_fasting = null;
    target.progressBar = null;
    target.card_view_show_hidden = null;
    target.imageView_icon_fasting = null;
    target.relativlayout_countdown_ramadan = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    cardViewShowHiddenView.setOnClickListener(null);
    cardViewShowHiddenView = null;
    cardViewShareView.setOnClickListener(null);
    cardViewShareView = null;
    cardViewFastingView.setOnClickListener(null);
    cardViewFastingView = null;
  }
}
