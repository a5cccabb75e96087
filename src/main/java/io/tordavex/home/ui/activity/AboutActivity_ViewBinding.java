/*
 * ButterKnife binding for AboutActivity. The constructor finds the close icon and toolbar and
 * stores them in the activity's fields. It then attaches click listeners to the close icon, the
 * three social icons and the web link, each forwarding to the matching activity method. It keeps
 * its own reference to every clicked view so unbind can detach the listeners, then clears the
 * activity's fields and its target.
 */
package io.tordavex.home.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View imageViewCloseView;

  private View instagramView;

  private View fbView;

  private View twitterView;

  private View tordavexWebView;

  /**
   * target is final so the anonymous listeners can capture it and call the activity directly.
   */
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    imageViewCloseView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a quick double tap does not start the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_close();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // These views only carry click methods, so the binding holds them and the activity gets no
    // field.
    view = Utils.findRequiredView(source, R.id.img_instagram, "method 'setOnClick_instagram'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_instagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_fb, "method 'setOnClick_fb'");
    fbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_fb();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_twitter, "method 'setOnClick_twitter'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_twitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtView_tordavex_web, "method 'setOnClick_tordavex_web'");
    tordavexWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_tordavex_web();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewClose = null;
    target.toolbar = null;

    // Removing the listeners ends their hold on the activity through the captured target before
    // the references are dropped.
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    fbView.setOnClickListener(null);
    fbView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    tordavexWebView.setOnClickListener(null);
    tordavexWebView = null;

    this.target = null;
  }
}
