/*
 * Connects a FragmentProfile to views found under a source view. It puts the sign-in name label,
 * the view-and-edit label and the avatar into the fragment's fields, and sends clicks on nine row
 * views to the fragment's matching handlers. The constructor does every lookup and listener
 * assignment in one pass, and keeps each clickable row in a private field only so that unbind can
 * detach its listener later. unbind clears the fragment's fields, detaches and drops each row,
 * then lets go of the fragment, after which the binding cannot be used again.
 */
package io.tordavex.userprofile.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;
import io.tordavex.ummahcore.customview.avatar.AvatarView;

public class FragmentProfile_ViewBinding<T extends FragmentProfile> implements Unbinder {
  protected T target;

  private View view2131362265;

  private View view2131362241;

  private View view2131362256;

  private View view2131362263;

  private View view2131362264;

  private View view2131362237;

  private View view2131362234;

  private View view2131362261;

  private View view2131362246;

  public FragmentProfile_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view. It throws with the given description
    // if the id is missing or the view is of another class, so the fragment never receives a view
    // of the wrong type.
    target.textviewSigninName = Utils.findRequiredViewAsType(source, R.id.textviewSigninName, "field 'textviewSigninName'", TextView.class);
    // This label is only assigned and gets no listener, so no private field is kept for it.
    target.textviewViewAndEditProfile = Utils.findRequiredViewAsType(source, R.id.textviewViewAndEditProfile, "field 'textviewViewAndEditProfile'", TextView.class);
    target.userPhotoProfile = Utils.findRequiredViewAsType(source, R.id.userPhotoProfile, "field 'userPhotoProfile'", AvatarView.class);
    View view;
    // Every row follows the same three steps: find the view, store it in its own field, and set a
    // debounced listener that calls the fragment's handler. The description string names that
    // handler in any error message.
    view = Utils.findRequiredView(source, R.id.relativlayout_user_details, "method 'setOnClikc_relativlayout_user_details'");
    view2131362265 = view;
    // The debounced listener ignores a click that lands before the previous one has been handled,
    // so a double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClikc_relativlayout_user_details();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_generalsettings, "method 'setOnClick_relativlayout_generalsettings'");
    view2131362241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_relativlayout_generalsettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_prayerssettings, "method 'setOnClick_prayerssettings'");
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_prayerssettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_saved, "method 'setOnClick_relativlayout_saved'");
    view2131362263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_relativlayout_saved();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_share_with_friends, "method 'setOnClick_relativlayout_share_with_friends'");
    view2131362264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_relativlayout_share_with_friends();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_contact_us, "method 'setOnClick_relativlayout_contact_us'");
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_relativlayout_contact_us();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_about_us, "method 'setOnClick_relativlayout_about_us'");
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_relativlayout_about_us();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_releaseNotes, "method 'setOnClick_relativlayout_release_notes'");
    view2131362261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_relativlayout_release_notes();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativlayout_license, "method 'setOnclick_relativlayout_license'");
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick_relativlayout_license();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textviewSigninName = null;
    target.textviewViewAndEditProfile = null;
    target.userPhotoProfile = null;

    // Each listener is removed before its field is dropped. The anonymous listener captures the
    // fragment, and the row view would otherwise keep the fragment reachable.
    view2131362265.setOnClickListener(null);
    view2131362265 = null;
    view2131362241.setOnClickListener(null);
    view2131362241 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131362263.setOnClickListener(null);
    view2131362263 = null;
    view2131362264.setOnClickListener(null);
    view2131362264 = null;
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
    view2131362261.setOnClickListener(null);
    view2131362261 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;

    // target is cleared last, so the null check above shows that every binding has been released.
    this.target = null;
  }
}
