/*
 * Shows five e-mail notification switches and keeps them in step with local shared preferences and
 * the server. onCreateView binds the views, then setupView creates the presenter, hides the scroll
 * view, fills each switch from AppSharedPref and attaches its listener. readPreferences then
 * either falls back to the stored values when offline or fetches NotificationPreferences from the
 * API. Each listener stores the new state locally and passes it to presenter.updatePreference.
 * Because the listeners are attached before readPreferences runs, a server value that differs from
 * the stored one also goes through its listener.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.InternetConnectivityReceiver;

import io.reactivex.schedulers.Schedulers;
import unnamed.NotificationPreferences;
import unnamed.EmailSettingsView;
import unnamed.EmailSettingsPresenter;
import io.reactivex.Observer;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.tordavex.R;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.PreferenceKeys;

public class EmailSettingsFragment extends BaseFragment implements EmailSettingsView {

    public ImageView imageViewBack;
    public Toolbar toolbar;
    public Switch switchInformNewFeaturesEmail;
    public Switch switchReviewOnYourItemsEmail;
    public Switch switchNewOfferEmail;
    public Switch switchCancelDealEmail;
    public Switch switchAcceptOrderEmail;
    public ScrollView scrollView;

    /**
     * Created in setupView; the switch listeners call it, so it must exist before any switch
     * changes state.
     */
    public EmailSettingsPresenter presenter;

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static EmailSettingsFragment newInstance() {
        EmailSettingsFragment emailSettingsFragment = new EmailSettingsFragment();
        Bundle args = new Bundle();
        emailSettingsFragment.setArguments(args);
        return emailSettingsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.email_settings_fragment, container, false);
        ButterKnife.bind(this, root);
        // setupView must run before readPreferences: it creates the presenter, attaches the
        // listeners that the server values may trigger, and hides the scroll view that each read
        // path later shows.
        setupView();
        readPreferences();
        return root;
    }

    /**
     * Called by the ButterKnife binding when the back image is tapped; it hands off to the host
     * activity's back handling.
     */
    public void onViewClicked() {
        getActivity().onBackPressed();
    }

    /**
     * message_id is a string resource id, not text.
     */
    public final void showMessage(int message_id) {
        Toast.makeText(getActivity(), message_id, Toast.LENGTH_SHORT).show();
    }

    //reading notification preferences from server, or from local preferences when offline
    public void readPreferences() {
        // Offline path: no request is made, and setClickable(false) stops taps from toggling the
        // switches while setChecked still works.
        if (!InternetConnectivityReceiver.isConnected(getActivity())) {
            showMessage(R.string.no_internet_connection);

            // These values match what setupView just set from the same keys, so setChecked leaves
            // each state unchanged and no listener runs; a key never stored reads as false.
            switchInformNewFeaturesEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_INFORM_ABOUT_FEATURE, false));
            switchInformNewFeaturesEmail.setClickable(false);

            switchReviewOnYourItemsEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_REVIEW_ON_ITEMS, false));
            switchReviewOnYourItemsEmail.setClickable(false);

            switchNewOfferEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_PRODUCT_OFFER, false));
            switchNewOfferEmail.setClickable(false);

            switchCancelDealEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_PRODUCT_CANCELLED, false));
            switchCancelDealEmail.setClickable(false);

            switchAcceptOrderEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_PRODUCT_ACCEPTED, false));
            switchAcceptOrderEmail.setClickable(false);

            // Shown here directly because without a request neither onComplete nor onError will
            // show it.
            scrollView.setVisibility(View.VISIBLE);
        } else {
            // The request runs on the io scheduler and results are delivered on the main thread,
            // where changing the switches and scroll view is allowed.
            ApiClient.getApiClientInstance()
                    .getApiService()
                    .readNotificationPreferences()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<NotificationPreferences>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading("", true);
                        }

                        @Override
                        public void onNext(NotificationPreferences notificationPreferences) {
                            // When a server value differs from the stored one, setChecked fires
                            // that switch's listener, which writes the value to AppSharedPref and
                            // calls presenter.updatePreference; matching values fire nothing.
                            // Example: stored false, server true, so the listener stores true and
                            // sends true. A null result leaves the setupView values.
                            if (notificationPreferences != null) {
                                //e-mail
                                switchInformNewFeaturesEmail.setChecked(notificationPreferences.getInformAboutFeaturesEmail());
                                switchReviewOnYourItemsEmail.setChecked(notificationPreferences.getProductReviewEmail());
                                switchNewOfferEmail.setChecked(notificationPreferences.getProductOfferMakeEmail());
                                switchCancelDealEmail.setChecked(notificationPreferences.getProductOfferCancelledEmail());
                                switchAcceptOrderEmail.setChecked(notificationPreferences.getProductOfferAcceptEmail());

                                // Signed-out users see the server values but cannot toggle them;
                                // signed-in users keep the switches clickable.
                                if (!UserSession.getInstance(getContext()).isUserSigIn()) {
                                    switchInformNewFeaturesEmail.setClickable(false);
                                    switchReviewOnYourItemsEmail.setClickable(false);
                                    switchNewOfferEmail.setClickable(false);
                                    switchCancelDealEmail.setClickable(false);
                                    switchAcceptOrderEmail.setClickable(false);

                                }

                            }
                        }

                        // On error the loading indicator is hidden and the scroll view is shown
                        // with the local values set in setupView.
                        @Override
                        public void onError(Throwable e) {
                            scrollView.setVisibility(View.VISIBLE);
                            hideLoading();
                        }

                        @Override
                        public void onComplete() {
                            // Both end callbacks show the scroll view, so it becomes visible
                            // whether or not a result arrived.
                            scrollView.setVisibility(View.VISIBLE);
                            hideLoading();
                        }
                    });
        }

    }


    //setting up view
    public void setupView() {
        // The presenter receives this fragment as its EmailSettingsView.
        presenter = new EmailSettingsPresenter(getActivity(), this);
        // Hidden until readPreferences finishes one of its paths, so the stored values set below
        // are not shown before the read.
        scrollView.setVisibility(View.GONE);

        //e-mail notifications
        switchInformNewFeaturesEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_INFORM_ABOUT_FEATURE, false));
        switchReviewOnYourItemsEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_REVIEW_ON_ITEMS, false));
        switchNewOfferEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_PRODUCT_OFFER, false));
        switchCancelDealEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_PRODUCT_CANCELLED, false));
        switchAcceptOrderEmail.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.EMAIL_PRODUCT_ACCEPTED, false));


        // The local write happens before presenter.updatePreference, so AppSharedPref holds the
        // new value whatever that call returns. When it returns true, setChecked(isChecked)
        // matches the current state and does not fire this listener again.
        switchInformNewFeaturesEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.EMAIL_INFORM_ABOUT_FEATURE, isChecked);
            if (presenter.updatePreference(PreferenceKeys.EMAIL_INFORM_ABOUT_FEATURE, isChecked)) {
                switchInformNewFeaturesEmail.setChecked(isChecked);
            }

        });


        // Same store-then-update pattern, for EMAIL_REVIEW_ON_ITEMS.
        switchReviewOnYourItemsEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.EMAIL_REVIEW_ON_ITEMS, isChecked);
            if (presenter.updatePreference(PreferenceKeys.EMAIL_REVIEW_ON_ITEMS, isChecked)) {
                switchReviewOnYourItemsEmail.setChecked(isChecked);
            }

        });

        // Same pattern, for EMAIL_PRODUCT_OFFER.
        switchNewOfferEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.EMAIL_PRODUCT_OFFER, isChecked);
            if (presenter.updatePreference(PreferenceKeys.EMAIL_PRODUCT_OFFER, isChecked)) {
                switchNewOfferEmail.setChecked(isChecked);
            }

        });

        // Same pattern, for EMAIL_PRODUCT_CANCELLED.
        switchCancelDealEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.EMAIL_PRODUCT_CANCELLED, isChecked);
            if (presenter.updatePreference(PreferenceKeys.EMAIL_PRODUCT_CANCELLED, isChecked)) {
                switchCancelDealEmail.setChecked(isChecked);
            }

        });

        // Same pattern, for EMAIL_PRODUCT_ACCEPTED.
        switchAcceptOrderEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.EMAIL_PRODUCT_ACCEPTED, isChecked);
            if (presenter.updatePreference(PreferenceKeys.EMAIL_PRODUCT_ACCEPTED, isChecked)) {
                switchAcceptOrderEmail.setChecked(isChecked);
            }

        });
    }
}
