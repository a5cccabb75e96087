/*
 * Connects FragmentHomeQibla to its inflated view: the constructor finds each required view under
 * source, fills the fragment's eight view fields, and routes clicks on six views to the fragment's
 * handler methods. Views that only carry a click handler are kept in private fields so unbind can
 * clear their listeners. unbind nulls the fragment's fields and these references, and it can run
 * only once.
 */
package io.tordavex.qibla.ui.fragment;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;

import io.tordavex.R;

public class FragmentHomeQibla_ViewBinding<T extends FragmentHomeQibla> implements Unbinder {
  protected T target;

  private View btnLetsgoView;

  private View imageViewGoForwardView;

  private View qiblaHowView;

  private View qiblaGuideView;

  private View writeFeedbackView;

  private View calibrateView;

  public FragmentHomeQibla_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // btn_letsgo is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbind; the string names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_letsgo, "field 'btn_letsgo' and method 'startQiblaFragment'");
    target.btn_letsgo = Utils.castView(view, R.id.btn_letsgo, "field 'btn_letsgo'", Button.class);
    btnLetsgoView = view;
    // After one click fires, clicks on any debounced view are dropped until the main thread's next
    // pass, so a double tap starts the permission request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.startQiblaFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_goForWard, "field 'imageViewGoForward' and method 'setOnClick_imageView_goto_home'");
    target.imageViewGoForward = Utils.castView(view, R.id.imageView_goForWard, "field 'imageViewGoForward'", ImageView.class);
    imageViewGoForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClick_imageView_goto_home();
      }
    });
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class.
    target.container_main_qibla = Utils.findRequiredViewAsType(source, R.id.container_main_qibla, "field 'container_main_qibla'", FrameLayout.class);
    target.relativLayout_main = Utils.findRequiredViewAsType(source, R.id.relativLayout_main, "field 'relativLayout_main'", RelativeLayout.class);
    target.animation_qibla_intro = Utils.findRequiredViewAsType(source, R.id.animation_qibla_intro, "field 'animation_qibla_intro'", LottieAnimationView.class);
    target.switch_button_camera_on_of = Utils.findRequiredViewAsType(source, R.id.switch_button_camera_on_of, "field 'switch_button_camera_on_of'", SwitchButton.class);
    target.imageView_no_compass = Utils.findRequiredViewAsType(source, R.id.imageView_no_compass, "field 'imageView_no_compass'", ImageView.class);
    target.relativlayout_no_compass = Utils.findRequiredViewAsType(source, R.id.relativlayout_no_compass, "field 'relativlayout_no_compass'", RelativeLayout.class);
    // The help, guide, feedback and calibrate views have no fields on the fragment, so their only
    // references are kept here.
    view = Utils.findRequiredView(source, R.id.imageView_qibla_how, "method 'setOnClick_imageView_qibla_how'");
    qiblaHowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClick_imageView_qibla_how();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_qibla_guide, "method 'setOnClick_imageView_qibla_guide'");
    qiblaGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClick_imageView_qibla_guide();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_write_feedback, "method 'setOnClick_imageView_write_feedback'");
    writeFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClick_imageView_write_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_calibrate, "method 'setOnClick_qibla_calibrate'");
    calibrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.setOnClick_qibla_calibrate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment's view fields read null, which setMenuVisibility's null check on
    // animation_qibla_intro relies on.
    target.btn_letsgo = null;
    target.imageViewGoForward = null;
    target.container_main_qibla = null;
    target.relativLayout_main = null;
    target.animation_qibla_intro = null;
    target.switch_button_camera_on_of = null;
    target.imageView_no_compass = null;
    target.relativlayout_no_compass = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the fragment.
    btnLetsgoView.setOnClickListener(null);
    btnLetsgoView = null;
    imageViewGoForwardView.setOnClickListener(null);
    imageViewGoForwardView = null;
    qiblaHowView.setOnClickListener(null);
    qiblaHowView = null;
    qiblaGuideView.setOnClickListener(null);
    qiblaGuideView = null;
    writeFeedbackView.setOnClickListener(null);
    writeFeedbackView = null;
    calibrateView.setOnClickListener(null);
    calibrateView = null;

    this.target = null;
  }
}
