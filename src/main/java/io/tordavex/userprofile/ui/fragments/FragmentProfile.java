/*
 * Shows the signed-in user's name and photo at the top of a profile screen, or a guest label and
 * default icon, and opens other screens from the rows below. After inflation the views are bound,
 * a ProfilePresenter is created with this fragment as its view, and the header is filled from the
 * user kept in UserSession. The fragment stays subscribed to the event bus from its first start
 * until it is destroyed, and it refills the header when a matching event arrives. The user-details
 * and saved rows check sign-in first, and four rows also send a log entry with a fixed numeric
 * code through ULogsHelper.
 */
package io.tordavex.userprofile.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;

import io.tordavex.R;
import unnamed.BaseFragment;
import io.tordavex.base.EventBusEvent;
import io.tordavex.ummahcore.customview.avatar.AvatarView;
import io.tordavex.foryou.customview.ummahwebview.TordavexWebView;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayerTimesSettingsActivity;
import io.tordavex.home.presenter.ProfileContract;
import io.tordavex.home.presenter.ProfilePresenter;
import io.tordavex.foryou.home.ui.activity.AboutActivity;
import io.tordavex.foryou.home.ui.activity.PrivacyLicensesActivity;
import io.tordavex.foryou.home.ui.activity.ReleaseNotesActivity;
import io.tordavex.home.ui.activity.SettingsActivity;
import io.tordavex.foryou.saved.ui.activity.SavedActivity;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.UserSession;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import io.tordavex.ushop.userprofile.ui.activity.EditProfileActivity;
import io.tordavex.ummahsignin.SignInActivity;
import unnamed.EventBusHolder;
import unnamed.ShareHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentProfile extends BaseFragment implements ProfileContract.View {

    private static final String TAG = "FragmentProfile";
    private FirebaseAuth mAuth;



    @BindView(R.id.textviewSigninName)
    TextView textviewSigninName;
    @BindView(R.id.textviewViewAndEditProfile)
    TextView textviewViewAndEditProfile;

    @BindView(R.id.userPhotoProfile)
    AvatarView userPhotoProfile;
    ProfilePresenter presenter;


    /**
     * Attaches an empty argument bundle, so no value is passed in to the fragment.
     */
    public static FragmentProfile newInstance() {
        FragmentProfile fragment = new FragmentProfile();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before setupView, because setUserDataToView writes to
        // textviewSigninName and userPhotoProfile, which stay null until ButterKnife assigns them.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    public void setupView() {
        mAuth = FirebaseAuth.getInstance();
        // The presenter is given the host activity, so setupView must run while the fragment is
        // attached. Here it runs from onCreateView.
        presenter = new ProfilePresenter(getActivity(),this);
        setUserDataToView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus refuses to register the same subscriber twice, and onStart runs again each time
        // the fragment returns to view. This check keeps a second start from throwing.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment unregisters only here, so events still reach it while it is stopped. The
        // guard covers a destroy that had no earlier start.
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }

    public void openSignIn() {
        startActivity(new Intent(getActivity(), SignInActivity.class));
    }

    public void setUserDataToView() {
        // The header is filled from the stored user model, not from FirebaseAuth. A null model is
        // shown as a guest.
        UserModel userModel = UserSession.getInstance(getActivity()).getUser();
        if (userModel != null) {
            String firstname = userModel.getFirst_name();
            String lastname = userModel.getLast_name();
            String email = userModel.getEmail();
            String photourl = userModel.getImage_url();
            // With first name "A" and last name "B", the label reads "A B", joined by one space.
            textviewSigninName.setText(firstname + " " + lastname);
            // Glide loads the image URL asynchronously into the avatar. Glide.with(this) ties the
            // request to this fragment's lifecycle.
            Glide.with(this).load(photourl).into(userPhotoProfile);
        } else {
            textviewSigninName.setText(getString(R.string.sting_gest));
            Glide.with(this).load(R.drawable.iconfinder_user).into(userPhotoProfile);
        }
    }

    @OnClick(R.id.relativlayout_user_details)
    public void setOnClikc_relativlayout_user_details() {
        // Here a stored user model counts as being signed in and leads to profile editing. Without
        // one, the sign-in screen opens through openSignIn.
        UserModel userModel = UserSession.getInstance(getActivity()).getUser();
        if (userModel != null) {
            startActivity(new Intent(getActivity(), EditProfileActivity.class));
        } else {
            openSignIn();
        }
    }

    @OnClick(R.id.relativlayout_generalsettings)
    public void setOnClick_relativlayout_generalsettings() {
        startActivity(new Intent(getActivity(), SettingsActivity.class));
        // startActivity only queues the new screen, so the log entry is still sent from this same
        // click. Each logging row passes its own fixed code with getUserId().
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 16, "onclick");

    }


    @OnClick(R.id.relativlayout_prayerssettings)
    public void setOnClick_prayerssettings() {
        startActivity(new Intent(getActivity(), PrayerTimesSettingsActivity.class));
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 3, "onclick");

    }


    @OnClick(R.id.relativlayout_saved)
    public void setOnClick_relativlayout_saved() {
        // This row checks isUserSigIn instead of the stored model, and opens sign-in through
        // UserSession rather than openSignIn.
        boolean userSingIn = UserSession.getInstance(getActivity()).isUserSigIn();
        if (userSingIn) {
            startActivity(new Intent(getActivity(), SavedActivity.class));
        } else {
            UserSession.startSigInActivity();
        }
    }


    @OnClick(R.id.relativlayout_share_with_friends)
    public void setOnClick_relativlayout_share_with_friends() {
        // This row logs before sharing. The share text and the link both come from string
        // resources, and null is passed in place of an image.
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 18, "onclick");
        ShareHelper.getInstance(getContext()).shareTextAndImage(getString(R.string.sting_share_with_frind_app),
                null,getString(R.string.google_link), true);
    }


    @OnClick(R.id.relativlayout_contact_us)
    public void setOnClick_relativlayout_contact_us() {
        // Opens the web view activity with no extras.
        startActivity(new Intent(getActivity(), TordavexWebView.class));

    }



    @OnClick(R.id.relativlayout_about_us)
    public void setOnClick_relativlayout_about_us() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 17, "onclick");

    }


    @OnClick(R.id.relativlayout_releaseNotes)
    public void setOnClick_relativlayout_release_notes() {
        startActivity(new Intent(getActivity(), ReleaseNotesActivity.class));
    }


    @OnClick(R.id.relativlayout_license)
    public void setOnclick_relativlayout_license() {
        startActivity(new Intent(getActivity(), PrivacyLicensesActivity.class));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Because the parameter is Object, EventBus's default event inheritance delivers every posted
     * event here. MAIN delivery lets the method update views directly, and the type and id checks
     * drop all other events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventBusEvent) {
            // refresh the shown profile once the user data has changed
            if (((EventBusEvent) event).getId() == 324243234) {
                setUserDataToView();
            }
        }

    }

}
