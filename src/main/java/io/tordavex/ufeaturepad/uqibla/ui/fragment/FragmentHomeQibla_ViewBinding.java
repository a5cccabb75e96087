/*
 * Connects FragmentHomeQibla to its inflated layout. The constructor fills seven view fields on
 * the fragment and attaches click listeners that forward to six handler methods. It keeps each
 * clicked view so that unbind can detach it. Only btn_letsgo is both a field and a click target;
 * the other click targets are held only here.
 */
package io.tordavex.ufeaturepad.uqibla.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class FragmentHomeQibla_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks the binding as already released.
   */
  public FragmentHomeQibla target;

  public View viewBtnLetsgo;

  public View viewImageViewBack;

  public View viewImageViewQiblaHow;

  public View viewImageViewQiblaGuide;

  public View viewImageViewWriteFeedback;

  public View viewImageViewQiblaCalibrate;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with an
   * IllegalStateException that names the field or method. This happens before the fragment's
   * setupView runs.
   */
  public FragmentHomeQibla_ViewBinding(final FragmentHomeQibla target, View source) {
    this.target = target;

    View view;
    // The start button is looked up once, then both stored on the fragment and wired to
    // startQiblaFragment.
    view = Utils.findRequiredView(source, R.id.btn_letsgo, "field 'btn_letsgo' and method 'startQiblaFragment'");
    target.btn_letsgo = Utils.castView(view, R.id.btn_letsgo, "field 'btn_letsgo'", Button.class);
    viewBtnLetsgo = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one. A double tap therefore does not request permissions or start activities twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startQiblaFragment();
      }
    });
    // The fragment only reads these views, so they are fetched with a type check and get no
    // listener.
    target.container_main_qibla = Utils.findRequiredViewAsType(source, R.id.container_main_qibla, "field 'container_main_qibla'", FrameLayout.class);
    target.relativLayout_main = Utils.findRequiredViewAsType(source, R.id.relativLayout_main, "field 'relativLayout_main'", RelativeLayout.class);
    target.animation_qibla_intro = Utils.findRequiredViewAsType(source, R.id.animation_qibla_intro, "field 'animation_qibla_intro'", LottieAnimationView.class);
    target.switch_button_camera_on_of = Utils.findRequiredViewAsType(source, R.id.switch_button_camera_on_of, "field 'switch_button_camera_on_of'", SwitchButton.class);
    target.imageView_no_compass = Utils.findRequiredViewAsType(source, R.id.imageView_no_compass, "field 'imageView_no_compass'", ImageView.class);
    target.relativlayout_no_compass = Utils.findRequiredViewAsType(source, R.id.relativlayout_no_compass, "field 'relativlayout_no_compass'", RelativeLayout.class);
    // The five icon handlers have no matching fields. The shared view variable is reused for each
    // lookup and copied into its own field for unbind.
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'setOnClick_imageView_goto_home'");
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_goto_home();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_qibla_how, "method 'setOnClick_imageView_qibla_how'");
    viewImageViewQiblaHow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_qibla_how();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_qibla_guide, "method 'setOnClick_imageView_qibla_guide'");
    viewImageViewQiblaGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_qibla_guide();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_write_feedback, "method 'setOnClick_imageView_write_feedback'");
    viewImageViewWriteFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_write_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_qibla_calibrate, "method 'setOnClick_qibla_calibrate'");
    viewImageViewQiblaCalibrate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_qibla_calibrate();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHomeQibla target = this.target;
    // A second unbind throws here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer keeps references to this layout.
    target.btn_letsgo = null;
    target.container_main_qibla = null;
    target.relativLayout_main = null;
    target.animation_qibla_intro = null;
    target.switch_button_camera_on_of = null;
    target.imageView_no_compass = null;
    target.relativlayout_no_compass = null;

    // Each kept view loses its listener before its reference is dropped, so the views stop calling
    // back into the fragment.
    viewBtnLetsgo.setOnClickListener(null);
    viewBtnLetsgo = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewImageViewQiblaHow.setOnClickListener(null);
    viewImageViewQiblaHow = null;
    viewImageViewQiblaGuide.setOnClickListener(null);
    viewImageViewQiblaGuide = null;
    viewImageViewWriteFeedback.setOnClickListener(null);
    viewImageViewWriteFeedback = null;
    viewImageViewQiblaCalibrate.setOnClickListener(null);
    viewImageViewQiblaCalibrate = null;
  }
}
