/*
 * Connects the views of the FragmentHalalCardDesignTool layout to the fragment's fields and routes
 * taps on eleven of them to the fragment's click methods. The constructor finds each view in
 * source by resource id. For each clickable view it also keeps that view in a field of this
 * binding and installs a DebouncingOnClickListener that calls the matching fragment method. unbind
 * undoes all of this: it nulls each fragment field it assigned, removes the eleven listeners and
 * drops the kept views. The binding must therefore exist before the fragment reads those fields,
 * and it may be unbound only once.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ufeaturepad.halalcard.FadingTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class FragmentHalalCardDesignTool_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; it is set to null by unbind, which marks the binding as
   * cleared.
   */
  public FragmentHalalCardDesignTool target;

  /**
   * Kept so that unbind can detach the close listener; each of the other ten ...ClickView fields
   * below serves the same purpose for its own view.
   */
  public View closeClickView;

  public View shareClickView;

  public View fontsPlusClickView;

  public View fontsMinusClickView;

  public View downBrightnessClickView;

  public View upBrightnessClickView;

  public View alignLeftClickView;

  public View editClickView;

  public View alignCenterClickView;

  public View alignRightClickView;

  public View closeLayoutTypeClickView;

  public FragmentHalalCardDesignTool_ViewBinding(final FragmentHalalCardDesignTool target,
      View source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain View, so one lookup serves both the typed field
    // and the listener. The message names the field and the method for the error thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    // castView throws if the found view is not an ImageView, and the error names the field.
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    closeClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling the current one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_close();
      }
    });
    // Same find, cast, keep and listen steps as the close button, calling
    // setOnClick_textView_share instead.
    view = Utils.findRequiredView(source, R.id.textView_share, "field 'textViewShare' and method 'setOnClick_textView_share'");
    target.textViewShare = Utils.castView(view, R.id.textView_share, "field 'textViewShare'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_textView_share();
      }
    });
    // Views without click handlers are found and type-checked in one call. Each call throws if the
    // id is missing or the class differs.
    target.relativeLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.relativeLayout_toolbar, "field 'relativeLayoutToolbar'", RelativeLayout.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'imageViewBackground'", ImageView.class);
    target.imageViewHalalCardIcon = Utils.findRequiredViewAsType(source, R.id.imageView_halal_card_icon, "field 'imageViewHalalCardIcon'", ImageView.class);
    // The body is bound as a FadingTextView, so the layout must declare that view with that class
    // or the type check fails.
    target.textViewHalalCardBody = Utils.findRequiredViewAsType(source, R.id.textView_halal_card_body, "field 'textViewHalalCardBody'", FadingTextView.class);
    target.textViewHalalCardTitle = Utils.findRequiredViewAsType(source, R.id.textView_halal_card_title, "field 'textViewHalalCardTitle'", TextView.class);
    // The logo image is only bound for the fragment's use, with no listener attached.
    target.imageViewTordavexLogo = Utils.findRequiredViewAsType(source, R.id.imageView_tordavex_logo, "field 'imageViewTordavexLogo'", ImageView.class);
    target.relativeLayoutHalalCard = Utils.findRequiredViewAsType(source, R.id.relativeLayout_halal_card, "field 'relativeLayoutHalalCard'", RelativeLayout.class);
    target.linearLayoutCustomizeType = Utils.findRequiredViewAsType(source, R.id.linearLayout_customize_type, "field 'linearLayoutCustomizeType'", LinearLayout.class);
    // The handler is spelled setOnclick here and for fonts minus; the call must match the
    // fragment's method name exactly or the code does not compile.
    view = Utils.findRequiredView(source, R.id.imageView_fonts_plus, "field 'imageViewFontsPlus' and method 'setOnclick_imageView_fonts_plus'");
    target.imageViewFontsPlus = Utils.castView(view, R.id.imageView_fonts_plus, "field 'imageViewFontsPlus'", ImageView.class);
    fontsPlusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_fonts_plus();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_fonts_minus, "field 'imageViewFontsMinus' and method 'setOnclick_imageView_fonts_minus'");
    target.imageViewFontsMinus = Utils.castView(view, R.id.imageView_fonts_minus, "field 'imageViewFontsMinus'", ImageView.class);
    fontsMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_fonts_minus();
      }
    });
    target.relativeLayoutFontsOption = Utils.findRequiredViewAsType(source, R.id.relativeLayout_fonts_option, "field 'relativeLayoutFontsOption'", RelativeLayout.class);
    // The lookups do not depend on one another. Their order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.imageView_down_brightness, "field 'imageViewDownBrightness' and method 'setOnClick_imageView_down_brightness'");
    target.imageViewDownBrightness = Utils.castView(view, R.id.imageView_down_brightness, "field 'imageViewDownBrightness'", ImageView.class);
    downBrightnessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_down_brightness();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_up_brightness, "field 'imageViewUpBrightness' and method 'setOnClick_imageView_up_brightness'");
    target.imageViewUpBrightness = Utils.castView(view, R.id.imageView_up_brightness, "field 'imageViewUpBrightness'", ImageView.class);
    upBrightnessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_up_brightness();
      }
    });
    // The photos and general option containers are bound as RelativeLayout; a different class in
    // the layout fails the check.
    target.relativeLayoutPhotosOption = Utils.findRequiredViewAsType(source, R.id.relativeLayout_photos_option, "field 'relativeLayoutPhotosOption'", RelativeLayout.class);
    target.relativeLayoutOption = Utils.findRequiredViewAsType(source, R.id.relativeLayout_option, "field 'relativeLayoutOption'", RelativeLayout.class);
    // Two separate RecyclerViews are bound: recyclerView here and recyclerView_customizetype
    // further down, each under its own id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relativeLayoutType = Utils.findRequiredViewAsType(source, R.id.relativeLayout_type, "field 'relativeLayoutType'", RelativeLayout.class);
    // The toolbar title is also a FadingTextView, stored in title_on_toolbar.
    target.title_on_toolbar = Utils.findRequiredViewAsType(source, R.id.textView_title_on_toolbar, "field 'title_on_toolbar'", FadingTextView.class);
    // view_halal_card is kept as a plain View, so no type check is made and any view class with
    // this id is accepted.
    target.view_halal_card = Utils.findRequiredView(source, R.id.view_halal_card, "field 'view_halal_card'");
    // The seek bar is only bound here, and this binding attaches no listener to it.
    target.seek_bar_photo = Utils.findRequiredViewAsType(source, R.id.seek_bar_photo, "field 'seek_bar_photo'", SeekBar.class);
    // Alignment buttons for left, center and right each get their own listener and kept view,
    // although they are spread through the constructor.
    view = Utils.findRequiredView(source, R.id.imageView_align_left, "field 'imageView_align_left' and method 'setOnClick_imageView_align_left'");
    target.imageView_align_left = Utils.castView(view, R.id.imageView_align_left, "field 'imageView_align_left'", ImageView.class);
    alignLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_align_left();
      }
    });
    target.recyclerView_customizetype = Utils.findRequiredViewAsType(source, R.id.recyclerView_customizetype, "field 'recyclerView_customizetype'", RecyclerView.class);
    // The edit control is a TextView; next to share, it is one of the two clickable views that are
    // not ImageViews.
    view = Utils.findRequiredView(source, R.id.textView_edit, "field 'textView_edit' and method 'setOnClick_textView_edit'");
    target.textView_edit = Utils.castView(view, R.id.textView_edit, "field 'textView_edit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_textView_edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_align_center, "field 'imageViewAlignCenter' and method 'setOnClick_imageView_align_center'");
    target.imageViewAlignCenter = Utils.castView(view, R.id.imageView_align_center, "field 'imageViewAlignCenter'", ImageView.class);
    alignCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_align_center();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_align_right, "field 'imageViewAlignRight' and method 'setOnClick_imageView_align_right'");
    target.imageViewAlignRight = Utils.castView(view, R.id.imageView_align_right, "field 'imageViewAlignRight'", ImageView.class);
    alignRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_align_right();
      }
    });
    // This is the last of the eleven clickable views, and its listener calls
    // setOnClick_imageView_close_layout_type.
    view = Utils.findRequiredView(source, R.id.imageView_close_layout_type, "field 'imageViewCloseLayoutType' and method 'setOnClick_imageView_close_layout_type'");
    target.imageViewCloseLayoutType = Utils.castView(view, R.id.imageView_close_layout_type, "field 'imageViewCloseLayoutType'", ImageView.class);
    closeLayoutTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_close_layout_type();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHalalCardDesignTool target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a failure partway through still leaves the
    // binding marked as cleared.
    this.target = null;

    // After this, the fragment no longer references the view hierarchy, and any of these fields
    // read later is null.
    target.imageViewClose = null;
    target.textViewShare = null;
    target.relativeLayoutToolbar = null;
    target.imageViewBackground = null;
    target.imageViewHalalCardIcon = null;
    target.textViewHalalCardBody = null;
    target.textViewHalalCardTitle = null;
    target.imageViewTordavexLogo = null;
    target.relativeLayoutHalalCard = null;
    target.linearLayoutCustomizeType = null;
    target.imageViewFontsPlus = null;
    target.imageViewFontsMinus = null;
    target.relativeLayoutFontsOption = null;
    target.imageViewDownBrightness = null;
    target.imageViewUpBrightness = null;
    target.relativeLayoutPhotosOption = null;
    target.relativeLayoutOption = null;
    target.recyclerView = null;
    target.relativeLayoutType = null;
    target.title_on_toolbar = null;
    target.view_halal_card = null;
    target.seek_bar_photo = null;
    target.imageView_align_left = null;
    target.recyclerView_customizetype = null;
    target.textView_edit = null;
    target.imageViewAlignCenter = null;
    target.imageViewAlignRight = null;
    target.imageViewCloseLayoutType = null;

    // Each listener is removed before its view is dropped, because the listener refers to the
    // fragment. After this, a tap on a still-attached view does nothing.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    fontsPlusClickView.setOnClickListener(null);
    fontsPlusClickView = null;
    fontsMinusClickView.setOnClickListener(null);
    fontsMinusClickView = null;
    downBrightnessClickView.setOnClickListener(null);
    downBrightnessClickView = null;
    upBrightnessClickView.setOnClickListener(null);
    upBrightnessClickView = null;
    alignLeftClickView.setOnClickListener(null);
    alignLeftClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    alignCenterClickView.setOnClickListener(null);
    alignCenterClickView = null;
    alignRightClickView.setOnClickListener(null);
    alignRightClickView = null;
    closeLayoutTypeClickView.setOnClickListener(null);
    closeLayoutTypeClickView = null;
  }
}
