/*
 * Connects a SignInMainActivity to views found under a source view: it puts the terms, privacy and
 * background views into the activity's fields, and sends clicks on the terms, privacy, google,
 * facebook and guest views to the activity's handler methods. The constructor does every lookup at
 * once, and unbind later undoes it. Each clickable view is kept in a private field only so that
 * unbind can remove its listener. After unbind has run, the binding holds no target, and calling
 * unbind again throws.
 */
package io.tordavex.userprofile.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class SignInMainActivity_ViewBinding<T extends SignInMainActivity> implements Unbinder {
  protected T target;

  private View view2131361870;

  private View view2131361869;

  private View view2131361865;

  private View view2131362376;

  private View view2131362373;

  public SignInMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with this description in its message, if the source has no such
    // view. A layout missing any of these ids therefore fails at bind time, not at the first
    // click.
    view = Utils.findRequiredView(source, R.id.textview_terms, "field 'textViewTerms' and method 'setOnClick_terms'");
    target.textViewTerms = Utils.castView(view, R.id.textview_terms, "field 'textViewTerms'", TextView.class);
    view2131362376 = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a fast double tap calls setOnClick_terms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_terms();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_privacy, "field 'textViewPrivacy' and method 'setOnClick_privacy'");
    target.textViewPrivacy = Utils.castView(view, R.id.textview_privacy, "field 'textViewPrivacy'", TextView.class);
    view2131362373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_privacy();
      }
    });
    // The background image is only assigned and gets no click handler, so no private view field is
    // kept for it.
    target.imageView_background = Utils.findRequiredViewAsType(source, R.id.imageview_profile_page_backgound, "field 'imageView_background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_google, "method 'setONClick_google'");
    view2131361870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setONClick_google();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_facebook, "method 'setOnClick_facebook'");
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_facebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guest, "method 'setOnClick_guest'");
    view2131361865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_guest();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTerms = null;
    target.textViewPrivacy = null;
    target.imageView_background = null;

    // Each listener is removed before its field is dropped. The anonymous listener holds the
    // activity, and the view would otherwise keep the activity reachable.
    view2131362376.setOnClickListener(null);
    view2131362376 = null;
    view2131362373.setOnClickListener(null);
    view2131362373 = null;
    view2131361870.setOnClickListener(null);
    view2131361870 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131361865.setOnClickListener(null);
    view2131361865 = null;

    this.target = null;
  }
}
