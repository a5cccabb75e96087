/*
 * Shows a user's profile: a header with avatar, names, rating, item count, address and a
 * collapsible bio, a tab pager of shop, saved and optional promotion pages, and pull-to-refresh.
 * onCreateView binds views with ButterKnife and calls setupView. setupView reads the profile id
 * from the arguments, sets up the owner or viewer options icon, creates the presenter and requests
 * the details. showUserProfile fills the header and then builds the tabs. The fragment stays on
 * the shared event bus from onStart to onDestroy for refresh and tab-switch events. It listens to
 * app bar offsets only between onResume and onPause, so pull-to-refresh works only while the
 * header is fully expanded.
 */
package io.tordavex.ushop.userprofile.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.customview.avatar.AvatarView;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import io.tordavex.ummahcore.ui.uemptyview.UEmptyViewHelper;
import io.tordavex.ushop.saved.ui.SavedFragment;
import io.tordavex.ushop.userprofile.presenter.UserProfileContract;
import io.tordavex.ushop.userprofile.ui.activity.EditProfileActivity;
import io.tordavex.ushop.userprofile.ui.activity.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.BaseFragment;
import io.tordavex.base.EventBusEvent;
import unnamed.ClickEvent;
import unnamed.ClickListener;
import com.jaychang.st.Range;
import unnamed.DialogBuilder;
import unnamed.DialogItemClickListener;
import unnamed.DialogListItem;
import unnamed.DialogStyle;
import unnamed.EventBusHolder;
import unnamed.FeatureFlags;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import unnamed.PromotionFragment;
import unnamed.ProfileTab;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SavedPagerAdapter;
import io.tordavex.ushop.home.ui.fragment.ShopFragment;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.SimpleText;
import io.tordavex.R;
import org.greenrobot.eventbus.Subscribe;
import io.tordavex.util.UTextView;
import unnamed.TooltipHelper;
import unnamed.UserProfileDetails;
import unnamed.UserProfilePresenter;
import unnamed.UserSession;

public class UserProfileFragment extends BaseFragment implements UserProfileContract.View, AppBarLayout.OnOffsetChangedListener, ClickListener {

    public static final String TAG = UserProfileFragment.class.getSimpleName();

    /**
     * Read from the arguments in setupView and compared with the signed-in user's id to decide
     * owner versus viewer behaviour.
     */
    public String user_profile_id;

    /**
     * Stays -1 until setupTabs sets it to 0, then tracks the pager position. The refresh handler
     * reloads profile details for -1 and posts events for 0 and 1. Any other value, such as the
     * promotion tab at 2, only stops the spinner.
     */
    public int currentTabSelected = -1;

    /**
     * True only when the viewed profile belongs to the signed-in user; setupView uses it to gate
     * the one-time options tooltip.
     */
    public boolean profileSettingsOn;

    public UserProfilePresenter presenter;

    public ViewPager viewPager_user_profile;
    public TabLayout tabLayoutUserProfile;
    public TextView textViewUsername;

    public TextView textViewProfileName;

    public TextView textViewProfileItems;

    public TextView textViewRatingAvarage;

    public TextView textViewRating;

    public TextView textViewProfileAddress;

    public LottieAnimationView lottieanimationView;

    public TextView textViewProfileDescription;

    public ImageView imageView5;

    public ImageView imageViewRating;

    public SwipeRefreshLayout swiperefresh;

    public ConstraintLayout constraintLayout_userProfile;

    public RelativeLayout empty_view;

    public ImageView imageViewBack;

    public Toolbar toolbar;

    public ImageView imageView_option;

    public AvatarView imageViewUserProfile;

    public AppBarLayout appBarLayout;

    /**
     * Rebuilt on every setupTabs call; it holds one page for viewers and two or three pages for
     * the owner.
     */
    public SavedPagerAdapter pagerAdapter;

    /**
     * The id goes into the arguments under the same key that setupView reads back, so the two
     * strings must stay identical.
     */
    public static UserProfileFragment newInstance(String id) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putString("io.tordavexUSER_PROFILE_ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean checkInternetConnection() {
        // Offline: shows the no-internet empty view with onClick as its action, which does nothing
        // here, and returns false. Online: removes that view and returns true.
        if (!InternetConnectivityReceiver.isConnected(getActivity())) {
            //show empty no internet UI
            addEmptyView(UEmptyViewHelper.getEmptyNoInternetConnectionDefualtModel(getActivity()),
                    empty_view, this::onClick);
            return false;
        } else {
            removeEmptyView(empty_view);
            return true;
        }
    }

    @Override
    public void initSwipeToRefresh() {
        // Each pull chooses its action from currentTabSelected rather than reloading everything.
        swiperefresh.setOnRefreshListener(

                () -> {
                    // Before the tabs exist, only the header can be refreshed, so the empty view
                    // is cleared and the initial request is repeated with the same true flag.
                    if (currentTabSelected == -1) {
                        removeEmptyView(empty_view);
                        presenter.getUserProfileDetails(user_profile_id,true);
                    } else if (currentTabSelected == 0) {
                        // The first tab is refreshed by posting an event with action 707 and shop
                        // page id "-1" on the bus instead of calling the presenter.
                        EventBusEvent event = new EventBusEvent();
                        event.setAction_id(707);
                        event.setShop_page_id("-1");
                        EventBusHolder.getBus().post(event);
                    } else if (currentTabSelected == 1) {
                        // The second tab uses the same mechanism with action 709.
                        EventBusEvent event = new EventBusEvent();
                        event.setAction_id(709);
                        event.setShop_page_id("-1");
                        EventBusHolder.getBus().post(event);
                    }
                    // The spinner is stopped right after dispatch, not when the reloaded data
                    // arrives.
                    swiperefresh.setRefreshing(false);
                }
        );
    }

    @Override
    public void onClick(ClickEvent event) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);

        // Binding has to come before setupView, which reads the bound fields such as
        // imageView_option, swiperefresh and the pager.
        ButterKnife.bind(this, view);

        setupView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onStart; the isRegistered guard keeps this from running for a
        // fragment that never registered.
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }

    /**
     * Delivered on the main thread so it can touch views. It accepts Object, so every posted type
     * arrives here and is filtered with instanceof.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof EventBusEvent) {
            // Action 1006 reloads the profile with the flag set to false, unlike the true used for
            // the first load and for pulls before the tabs exist.
            if (((EventBusEvent) object).getAction_id() == 1006) {
                presenter.getUserProfileDetails(user_profile_id,false);
            }
        } else if (object instanceof ProfileTab) {
            // YOUR selects page 0 and SAVED selects page 1; any other tab value is ignored.
            switch ((ProfileTab) object) {
                case YOUR:
                    viewPager_user_profile.setCurrentItem(0);
                    break;
                case SAVED:
                    viewPager_user_profile.setCurrentItem(1);
                    break;
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is the app bar's vertical offset, and 0 means fully expanded. Any collapse, such as
        // -120, disables pull-to-refresh until the bar is back at 0.
        if (i == 0) {
            swiperefresh.setEnabled(true);
        } else {
            swiperefresh.setEnabled(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the add in onResume, so offsets are only handled while the fragment is
        // resumed.
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects registering the same subscriber twice, so the guard lets onStart run
        // again without error.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setOnClick_imageViewUserProfile() {
        // TextUtils.equals accepts nulls on either side; only the profile's owner is sent to the
        // edit screen.
        if (TextUtils.equals(UserSession.getInstance(getActivity()).getUserId(), user_profile_id)) {
            EditProfileActivity.startActivity(getActivity());
        }
    }

    public void setOnclick_imageView_back() {
        getActivity().finish();
    }

    public void setOnclick_imageView_option() {
        // The owner opens profile settings, and anyone else gets the report menu.
        if (user_profile_id.equals(getUserId())) {
            startActivity(new Intent(getActivity(), ProfileSettingsActivity.class));
        } else {
            showMenuForUserProfile();
        }
    }

    @Override
    public void setupIconForUserAsOwnerAndAsViewer() {
        // Sets both the icon and profileSettingsOn; for viewers the options button is hidden
        // entirely.
        if (user_profile_id != null && user_profile_id.equals(getUserId())) {
            imageView_option.setImageResource(R.drawable.ic_prayer_settings);
            this.profileSettingsOn = true;
        } else {
            imageView_option.setVisibility(View.GONE);
            this.profileSettingsOn = false;
        }

        // The back button is made visible only inside UserProfileActivity; in any other host the
        // layout's own visibility is kept.
        if (getActivity() instanceof UserProfileActivity) {
            imageViewBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupTabs() {
        // Marks the tabs as present, which switches the refresh handler from reloading the header
        // to posting page events.
        currentTabSelected = 0;

        // The owner gets shop and saved pages, plus promotion when the feature flag allows it. A
        // viewer gets only the shop page, still titled with the your_shop string.
        if (user_profile_id.equals(getUserId())) {
            tabLayoutUserProfile.setVisibility(View.VISIBLE);
            pagerAdapter = new SavedPagerAdapter(getChildFragmentManager());

            ShopFragment shopFragment =
                    ShopFragment.newInstance("1",true, user_profile_id);
            pagerAdapter.addFragment(shopFragment, getString(R.string.your_shop));
            pagerAdapter.addFragment(SavedFragment.newInstance("", "", true),
                    getString(R.string.saved));

            if (FeatureFlags.getInstance(getUpdatedContext())
                    .getAbilities()
                    .getAndroid_display_product_promotion()) {
                pagerAdapter.addFragment(new PromotionFragment(),
                        getString(R.string.promotion));
            }

        } else {
            pagerAdapter = new SavedPagerAdapter(getChildFragmentManager());
            pagerAdapter.addFragment(ShopFragment.newInstance("1",true, user_profile_id),
                    getString(R.string.your_shop));
        }

        viewPager_user_profile.setAdapter(pagerAdapter);
        // The limit equals the page count, so with three pages all of them stay alive while
        // switching tabs.
        viewPager_user_profile.setOffscreenPageLimit(pagerAdapter.getCount());
        // Tab labels come from the titles given to addFragment above.
        tabLayoutUserProfile.setupWithViewPager(viewPager_user_profile);
    }

    @Override
    public void setupView() {

        user_profile_id = getArguments().getString("io.tordavexUSER_PROFILE_ID");

        // Must run before the tooltip check at the end, because it is what sets profileSettingsOn.
        setupIconForUserAsOwnerAndAsViewer();

        presenter = new UserProfilePresenter(getActivity(), this);
        presenter.getUserProfileDetails(user_profile_id,true);

        initSwipeToRefresh();

        viewPager_user_profile.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated while dragging, so the value follows the left-hand page mid-swipe and
                // not only settled selections.
                currentTabSelected = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The preference defaults to true and is set false before the tooltip is shown. The
        // tooltip therefore appears at most once for the owner, and later setups skip it.
        if (profileSettingsOn && AppSharedPref.getAppSharedPrefInstance().getBoolean("FIRST_TIME_PROFILE", true)) {
            AppSharedPref.getAppSharedPrefInstance().putBoolean("FIRST_TIME_PROFILE", false);
            TooltipHelper.INSTANCE.showTooltip(getUpdatedContext(), imageView_option, TooltipHelper.TOOLTIP_PROFILE_OPTIONS);
        }
    }

    @Override
    public void showDescription(final String full_description, boolean little) {
        // Any exception is caught and ignored; a null description, for example, fails on length()
        // and leaves the text view unchanged.
        try {
            // Only descriptions longer than one character count; an empty or single-character bio
            // shows the "no description" text.
            if (full_description.length() > 1) {
              if (little) {
                  textViewProfileDescription.setVisibility(View.GONE);
                  String description;
                  // A 250-character bio shows its first 100 characters with a "more" link; an
                  // 80-character bio is shown whole, with no link.
                  if (full_description.length() > 100) {
                      description = full_description.substring(0, 100);
                  } else {
                      description = full_description;
                  }

                  textViewProfileDescription.setText(description);

                  // True only when the text was cut, because the view now holds the shorter
                  // description.
                  if (textViewProfileDescription.getText().length() < full_description.length()) {
                      textViewProfileDescription.setVisibility(View.VISIBLE);
                      SimpleText builder =
                              SimpleText.from(description + getString(R.string.more_with_dots),
                                      getActivity());
                      builder.allStartWith("@", "...");
                      // Each selection call is followed by the styles for that range: regular font
                      // for the text, and bold coral with a click handler for the trailing link.
                      builder.first(description);
                      builder.fontFromAssets(R.font.opensans_regular,
                                      "fonts/opensans_regular.ttf");
                      builder.last(getString(R.string.more_with_dots));
                      builder.fontFromAssets(R.font.circularstd_bold, "fonts/circularstd_bold.otf");
                      builder.textColor(R.color.tordavex_coral);
                      builder.onClick(textViewProfileDescription, new OnTextClickListener() {
                          @Override
                          public void onClicked(CharSequence charSequence, Range clickedSpan,
                                                Object o) {
                              // Tapping "more" redraws the same bio in expanded form.
                              showDescription(full_description, false);
                          }
                      });
                      textViewProfileDescription.setText(builder);
                  } else {
                      textViewProfileDescription.setVisibility(View.VISIBLE);
                  }
              } else {
                  // Expanded form: the full text followed by a "less" link that calls back with
                  // little set to true to collapse it again.
                  textViewProfileDescription.setVisibility(View.VISIBLE);
                  textViewProfileDescription.setText(full_description);
                  SimpleText buidler =
                          SimpleText.from(full_description + getString(R.string.less_with_dots),
                                  getActivity());
                  buidler.allStartWith("@", "...");
                  buidler.first(full_description);
                  buidler.fontFromAssets(R.font.opensans_regular, "fonts/opensans_regular.ttf");
                  buidler.last(getString(R.string.less_with_dots));
                  buidler.fontFromAssets(R.font.circularstd_bold, "fonts/circularstd_bold.otf");
                  buidler.textColor(R.color.tordavex_coral);
                  buidler.onClick(textViewProfileDescription, new OnTextClickListener() {
                      @Override
                      public void onClicked(CharSequence charSequence, Range clickedSpan,
                                            Object o) {
                          showDescription(full_description, true);
                      }
                  });
                  textViewProfileDescription.setText(buidler);
              }
            } else {
                // Visibility is left untouched here, unlike the other branches.
                textViewProfileDescription.setText(getString(R.string.no_description_provided));
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            lottieanimationView.setVisibility(View.VISIBLE);
            lottieanimationView.playAnimation();
        } else {
            lottieanimationView.cancelAnimation();
            lottieanimationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMenuForUserProfile() {
        // A single Report entry with id 501. Choosing it only dismisses the dialog.
        List<DialogListItem> solditemPopup = new ArrayList<>();
        solditemPopup.add(new DialogListItem(501, getString(R.string.report), "",
                        "#ff3f3f", -1));

        DialogBuilder.Builder builder1 = new DialogBuilder.Builder(getActivity());
        builder1.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder1.setCancelable(true);
        builder1.setListOfItems(solditemPopup);
        builder1.onListItemClick(new DialogItemClickListener() {
            @Override
            public void onClickItem(DialogListItem dialogItem, Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder1.show();
    }

    @Override
    public void showUserProfile(UserProfileDetails userProfileModel) {
        // A null model is ignored, leaving the layout as it was.
        if (userProfileModel != null) {
            constraintLayout_userProfile.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> request = Glide.with(getActivity())
                    .load(userProfileModel.getImage_url())
                    .apply(new RequestOptions().circleCrop());
            request.placeholder(R.drawable.ic_placeholder_circle);
            request.into(imageViewUserProfile);

            textViewUsername.setText("@" + userProfileModel.getUsername());
            textViewProfileName.setText("");
            textViewProfileName.setText(userProfileModel.getDisplay_name());

            textViewRatingAvarage.setText(String.valueOf(userProfileModel.getAvg_reviews()));
            // For example, a reviews_no of 12 produces the rating label followed by " (12)".
            textViewRating.setText(getString(R.string.raiting) + " ("
                    + String.valueOf(userProfileModel.getReviews_no()) + ")");
            textViewProfileItems.setText(userProfileModel.getItems_no() + " " + getString(R.string.items));
            textViewProfileAddress.setText(userProfileModel.getLocation_full_address());
            // The address is clipped to one line and ends with dots when longer.
            UTextView.setMaxLinesWithThreeDots(textViewProfileAddress, 1);

            showDescription(userProfileModel.getBio(), true);
            // Runs each time details arrive, such as after a refresh or event 1006, so the adapter
            // and tabs are replaced and currentTabSelected resets to 0.
            setupTabs();
        }
    }

}
