/*
 * Binds the views of a profile screen's layout to the fields of a UserProfileFragment and connects
 * three of them to its click handlers. The constructor looks up each view by id under the given
 * root view, checks its type and stores it on the fragment. The back, avatar and option views are
 * also kept in this object's own fields so that unbind can detach their listeners later. unbind
 * clears every bound field on the fragment and may be called only once per binding; a second call
 * throws.
 */
package io.tordavex.ushop.userprofile.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.tordavex.ummahcore.customview.avatar.AvatarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses the null as the sign that the bindings were already
   * cleared.
   */
  public UserProfileFragment target;

  /**
   * This and the two fields below keep the clickable views themselves, because unbind nulls the
   * fragment's fields before it detaches the listeners.
   */
  public View imageViewBackView;

  public View imageViewUserProfileView;

  public View imageViewOptionView;

  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up first as a plain View, so the same reference
    // can be cast into the fragment field, remembered here and given a listener.
    View view;
    // The description string is only used in the error thrown when no view with this id exists in
    // the layout, so a missing view fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'setOnclick_imageView_back'");
    target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // The debouncing listener collapses a burst of rapid taps into one call. It captures the
    // constructor's final target parameter, not this.target, so it keeps reaching the fragment
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_back();
      }
    });
    // Views without a click handler are looked up and type-checked in one call, and no reference
    // to them is kept here.
    target.textViewUsername = Utils.findRequiredViewAsType(source, R.id.textView_username, "field 'textViewUsername'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imageViewUserProfile, "field 'imageViewUserProfile' and method 'setOnClick_imageViewUserProfile'");
    target.imageViewUserProfile = Utils.castView(view, R.id.imageViewUserProfile, "field 'imageViewUserProfile'", AvatarView.class);
    imageViewUserProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageViewUserProfile();
      }
    });
    target.textViewProfileName = Utils.findRequiredViewAsType(source, R.id.textView_profile_name, "field 'textViewProfileName'", TextView.class);
    target.textViewProfileAddress = Utils.findRequiredViewAsType(source, R.id.textView_profile_address, "field 'textViewProfileAddress'", TextView.class);
    target.textViewProfileDescription = Utils.findRequiredViewAsType(source, R.id.textView_profile_description, "field 'textViewProfileDescription'", TextView.class);
    target.imageViewRating = Utils.findRequiredViewAsType(source, R.id.imageView_rating, "field 'imageViewRating'", ImageView.class);
    target.textViewRatingAvarage = Utils.findRequiredViewAsType(source, R.id.textView_rating_avarage, "field 'textViewRatingAvarage'", TextView.class);
    target.textViewProfileItems = Utils.findRequiredViewAsType(source, R.id.textView_profile_items, "field 'textViewProfileItems'", TextView.class);
    target.textViewRating = Utils.findRequiredViewAsType(source, R.id.textView_rating, "field 'textViewRating'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.tabLayoutUserProfile = Utils.findRequiredViewAsType(source, R.id.tabLayout_user_profile, "field 'tabLayoutUserProfile'", TabLayout.class);
    target.viewPager_user_profile = Utils.findRequiredViewAsType(source, R.id.viewPager_user_profile, "field 'viewPager_user_profile'", ViewPager.class);
    target.constraintLayout_userProfile = Utils.findRequiredViewAsType(source, R.id.constraintLayout_userProfile, "field 'constraintLayout_userProfile'", ConstraintLayout.class);
    target.lottieanimationView = Utils.findRequiredViewAsType(source, R.id.lottieanimationView, "field 'lottieanimationView'", LottieAnimationView.class);
    // Same lookup, cast and listener pattern as the back and avatar views above.
    view = Utils.findRequiredView(source, R.id.imageView_option, "field 'imageView_option' and method 'setOnclick_imageView_option'");
    target.imageView_option = Utils.castView(view, R.id.imageView_option, "field 'imageView_option'", ImageView.class);
    imageViewOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_option();
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the view fields that the first
    // call already set to null.
    if (target == null    ) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields, so the binding counts as released from this point on.
    this.target = null;

    target.imageViewBack = null;
    target.textViewUsername = null;
    target.toolbar = null;
    target.imageViewUserProfile = null;
    target.textViewProfileName = null;
    target.textViewProfileAddress = null;
    target.textViewProfileDescription = null;
    target.imageViewRating = null;
    target.textViewRatingAvarage = null;
    target.textViewProfileItems = null;
    target.textViewRating = null;
    target.imageView5 = null;
    target.tabLayoutUserProfile = null;
    target.viewPager_user_profile = null;
    target.constraintLayout_userProfile = null;
    target.lottieanimationView = null;
    target.imageView_option = null;
    target.appBarLayout = null;
    target.swiperefresh = null;
    target.empty_view = null;

    // Removing each listener is needed because the listeners hold the fragment directly and would
    // keep calling it after its fields have been cleared.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    imageViewUserProfileView.setOnClickListener(null);
    imageViewUserProfileView = null;
    imageViewOptionView.setOnClickListener(null);
    imageViewOptionView = null;
  }
}
