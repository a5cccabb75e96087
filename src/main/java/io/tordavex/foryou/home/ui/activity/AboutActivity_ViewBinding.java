/*
 * Connects the About screen's five tappable views to AboutActivity's click handlers through
 * debouncing listeners, and removes those listeners on unbind. No activity fields are injected, so
 * the View fields exist only to let unbind detach each listener. The binding must be constructed
 * after the layout is set, and unbind may run once.
 */
package io.tordavex.foryou.home.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View viewInstagram;

  public View viewFacebook;

  public View viewTwitter;

  public View viewWebsite;

  public View viewClose;

  /**
   * Each findRequiredView call throws if the id is absent from source, naming the handler from its
   * description string.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relativLayout_insta, "method 'setOnClick_instagram'");
    viewInstagram = view;
    // Debouncing means a quick second tap is ignored, so a link is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_instagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativLayout_fb, "method 'setOnClick_fb'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_fb();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativLayout_twitter, "method 'setOnClick_twitter'");
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_twitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativLayout_tordavex_web, "method 'setOnClick_tordavex_web'");
    viewWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_tordavex_web();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_close, "method 'setOnClick_close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_close();
      }
    });
  }

  @Override
  public void unbind() {
    // No local copy of target is needed because nothing on the activity is reset. A second call
    // throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
    viewWebsite.setOnClickListener(null);
    viewWebsite = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
