/*
 * Binds an EditProfileFragment's widget fields to views in an inflated layout and routes taps on
 * five of those views to fragment methods. unbind later reverses all of this. The constructor
 * looks up each id under source and stores the view in the fragment. For each clickable view it
 * also keeps its own reference and attaches a listener that calls back into the target. unbind may
 * run only once, because it nulls target first and throws on any later call. Both the profile
 * picture and the attach icon lead to onAttachImage.
 */
package io.tordavex.ushop.userprofile.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.ummahcore.customview.avatar.AvatarView;
import io.tordavex.ummahcore.ui.widget.ForegroundRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind is detected and rejected.
   */
  public EditProfileFragment target;

  /**
   * Held apart from target.imageViewBack so unbind can still detach the listener after the
   * fragment's fields have been nulled.
   */
  public View viewImageViewBack;

  public View viewImageViewDone;

  public View viewImageViewProfilePic;

  public View viewAttachImageIcon;

  /**
   * The location row has no matching fragment field, so this reference is the only handle unbind
   * has for removing its listener.
   */
  public View viewRelativLayoutLocation;

  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    // Reused for each lookup that needs both a field cast and a click listener.
    View view;
    target.textViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_title, "field 'textViewToolbarTitle'", TextView.class);
    // The description names both the field and the method, so a missing id produces a failure
    // message that says what needed it.
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'setOnClick_imageView_back'");
    target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    viewImageViewBack = view;
    // The debouncing listener filters rapid repeat taps before doClick forwards to the fragment;
    // the anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_back();
      }
    });
    // Same pattern as the back button: find, cast, remember, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.imageView_done, "field 'imageViewDone' and method 'onDoneViewClicked'");
    target.imageViewDone = Utils.castView(view, R.id.imageView_done, "field 'imageViewDone'", ImageView.class);
    viewImageViewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Cast to AvatarView, so a layout with another view type under this id fails here at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.imageView_profile_pic, "field 'imageViewProfilePic' and method 'onAttachImage'");
    target.imageViewProfilePic = Utils.castView(view, R.id.imageView_profile_pic, "field 'imageViewProfilePic'", AvatarView.class);
    viewImageViewProfilePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachImage();
      }
    });
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'editTextUsername'", EditText.class);
    // Wired to the same handler as the profile picture, so tapping either view starts the same
    // attach flow.
    view = Utils.findRequiredView(source, R.id.attachImageIcon, "field 'attachImageIcon' and method 'onAttachImage'");
    target.attachImageIcon = Utils.castView(view, R.id.attachImageIcon, "field 'attachImageIcon'", ImageView.class);
    viewAttachImageIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachImage();
      }
    });
    // Plain field lookups with no listener; each one throws if its id is absent from source or has
    // the wrong type.
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'editTextFirstName'", EditText.class);
    target.editTextBio = Utils.findRequiredViewAsType(source, R.id.editText_bio, "field 'editTextBio'", EditText.class);
    target.editTextLastname = Utils.findRequiredViewAsType(source, R.id.editText_lastname, "field 'editTextLastname'", EditText.class);
    target.editText_shop = Utils.findRequiredViewAsType(source, R.id.editText_shop, "field 'editText_shop'", EditText.class);
    target.relativLayoutBio = Utils.findRequiredViewAsType(source, R.id.relativLayout_bio, "field 'relativLayoutBio'", RelativeLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editText_email, "field 'editTextEmail'", EditText.class);
    target.editTextPhonenumber = Utils.findRequiredViewAsType(source, R.id.editText_phonenumber, "field 'editTextPhonenumber'", EditText.class);
    target.recyclerView_currency = Utils.findRequiredViewAsType(source, R.id.recyclerView_currency, "field 'recyclerView_currency'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ForegroundRelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.errorView_username = Utils.findRequiredViewAsType(source, R.id.errorView_username, "field 'errorView_username'", TextView.class);
    target.editProfile_location_value = Utils.findRequiredViewAsType(source, R.id.editProfile_location_value, "field 'editProfile_location_value'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieanimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // Listener only, with no field cast, but findRequiredView still throws if the row is missing.
    view = Utils.findRequiredView(source, R.id.relativLayout_location, "method 'onSetLocation'");
    viewRelativLayoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetLocation();
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the fragment's fields can still be cleared after this.target is set to null.
    EditProfileFragment target = this.target;
    // A second unbind fails loudly instead of hitting the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewToolbarTitle = null;
    target.imageViewBack = null;
    target.imageViewDone = null;
    target.toolbar = null;
    target.imageViewProfilePic = null;
    target.editTextUsername = null;
    target.attachImageIcon = null;
    target.editTextFirstName = null;
    target.editTextBio = null;
    target.editTextLastname = null;
    target.editText_shop = null;
    target.relativLayoutBio = null;
    target.editTextEmail = null;
    target.editTextPhonenumber = null;
    target.recyclerView_currency = null;
    target.rootLayout = null;
    target.scrollView = null;
    target.errorView_username = null;
    target.editProfile_location_value = null;
    target.lottieAnimationView = null;

    // Listeners are removed so these views no longer reach the fragment through the anonymous
    // classes that captured it.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewImageViewDone.setOnClickListener(null);
    viewImageViewDone = null;
    viewImageViewProfilePic.setOnClickListener(null);
    viewImageViewProfilePic = null;
    viewAttachImageIcon.setOnClickListener(null);
    viewAttachImageIcon = null;
    viewRelativLayoutLocation.setOnClickListener(null);
    viewRelativLayoutLocation = null;
  }
}
