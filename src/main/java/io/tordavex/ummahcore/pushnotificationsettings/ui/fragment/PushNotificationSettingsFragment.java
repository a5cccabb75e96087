/*
 * Shows nine on/off switches for push notification categories and keeps them in step with local
 * shared preferences, the server and a presenter. onCreateView binds the views, then setupView
 * hides the scroll layout, fills each switch from AppSharedPref and attaches change listeners, and
 * only after that readPreferences picks a source. With no connection it keeps the stored values
 * and locks every switch; otherwise it fetches the server's preferences on a background thread and
 * applies them on the main thread. Each listener writes its new value to AppSharedPref and passes
 * it to the presenter, so values applied after setupView can reach those listeners.
 */
package io.tordavex.ummahcore.pushnotificationsettings.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.InternetConnectivityReceiver;

import unnamed.PreferenceKeys;
import io.reactivex.schedulers.Schedulers;
import unnamed.NotificationPreferences;
import unnamed.ApiClient;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.UserSession;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.tordavex.R;
import io.reactivex.Observer;
import unnamed.BaseFragment;
import unnamed.PushNotificationSettingsPresenter;
import unnamed.PushNotificationSettingsView;

/**
 * Acts as the PushNotificationSettingsView handed to the presenter that setupView creates.
 */
public class PushNotificationSettingsFragment extends BaseFragment implements PushNotificationSettingsView {

/*<Fields>*/
    public Switch switchDailyContent;
    /**
     * Each Switch field here, like the one above it, is assigned by the binding class from a
     * required view id and set back to null in unbind, so it is only usable between onCreateView
     * and unbind.
     */
    public Switch switch_surah_kahf;
    public Switch switch_salawat;
    public Switch switch_product_announcement;
    public Switch switch_marketplace_comments;
    public Switch switch_marketplace_review;
    public Switch switch_new_offer;
    public Switch switch_cancel_deal;
    public Switch switch_accept_order;
    /**
     * Kept GONE from setupView until readPreferences reaches an end state (the offline branch,
     * onError or onComplete), so the switches are not shown while a fetch may still change them.
     */
    public ScrollView rootLayout;

    /*<Presenters>*/
    public PushNotificationSettingsPresenter presenter;

/*</Fields>*/

    //<editor-fold desc="Fragment Implementation">
    public static PushNotificationSettingsFragment newInstance() {
        PushNotificationSettingsFragment fragment = new PushNotificationSettingsFragment();
        // An empty arguments Bundle is attached, so no values are passed in.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //</editor-fold>

    /*<ViewInjectedMethods>*/
    public void onBackClicked() {
        // Called from the back image click that the binding class wires up; it needs the fragment
        // to be attached, since getActivity() is dereferenced directly.
        getActivity().onBackPressed();
    }
    /*</ViewInjectedMethods>*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.push_notification_settings_fragment, container, false);
        // Binds the views of this fragment
        ButterKnife.bind(this, view);
        // setupView has to run before readPreferences: it creates the presenter and attaches the
        // listeners, and the GONE visibility it sets is what the readPreferences callbacks later
        // undo.
        setupView();
        // Runs on every view creation, so each recreation checks connectivity again and, when
        // online, sends a new request.
        readPreferences();

        return view;
    }

    public void readPreferences() {
        // Connectivity is checked once here, and the branch taken decides whether the switches
        // stay tappable.
        if (!InternetConnectivityReceiver.isConnected(getActivity())) {
            // Offline: show the locally stored values and lock all switches
            showMessage(R.string.no_internet_connection);
            // These stored values equal the ones setupView just applied, so setChecked leaves the
            // state unchanged and no change listener fires; setClickable(false) stops taps from
            // toggling any of the nine switches while offline.
            switchDailyContent.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.DAILY_CONTENT_ID,false));
            switchDailyContent.setClickable(false);
            switch_surah_kahf.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.SURAH_KAHF_ID,false));
            switch_surah_kahf.setClickable(false);
            switch_salawat.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.SALAWAT_ID,false));
            switch_salawat.setClickable(false);
            switch_product_announcement.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.PRODUCT_ANNOUNCEMENTS_ID, false));
            switch_product_announcement.setClickable(false);
            switch_marketplace_comments.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.MARKETPLACE_COMMENTS_ID, false));
            switch_marketplace_comments.setClickable(false);
            switch_marketplace_review.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.MARKETPLACE_REVIEW_ID,false));
            switch_marketplace_review.setClickable(false);
            switch_new_offer.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.PRODUCT_NEW_OFFER_ID,false));
            switch_new_offer.setClickable(false);
            switch_cancel_deal.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.PRODUCT_CANCEL_OFFER_ID,false));
            switch_cancel_deal.setClickable(false);
            switch_accept_order.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.MARKETPLACE_ACCEPT_ORDER_ID,false));
            switch_accept_order.setClickable(false);
            // The layout is revealed at once here because no request is made and no loading
            // indicator was shown.
            rootLayout.setVisibility(View.VISIBLE);

        } else {
            // subscribeOn puts the request on the io scheduler and observeOn delivers every
            // callback on the main thread, which the callbacks need because they touch views.
            ApiClient
                    .getApiClientInstance()
                    .getApiService()
                    .readNotificationPreferences()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<NotificationPreferences>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading indicator appears as soon as the subscription starts. It
                            // is hidden in onComplete or onError.
                            showLoading("", true);
                        }

                        @Override
                        public void onNext(NotificationPreferences notificationPreferences) {
                            // A null item changes nothing, leaving the stored values from
                            // setupView; the layout is still revealed by onComplete.
                            if (notificationPreferences != null) {
                                // The listeners from setupView are already attached, so a server
                                // value that differs from the stored one fires its listener, which
                                // writes it to AppSharedPref and calls presenter.updatePreference
                                // with it; equal values cause no callback.
                                switchDailyContent.setChecked(notificationPreferences.getReadDailyContent());
                                switch_surah_kahf.setChecked(notificationPreferences.getReadSurahKahf());
                                switch_salawat.setChecked(notificationPreferences.getRemindToSendSalawat());
                                switch_product_announcement.setChecked(notificationPreferences.getInformAboutFeatures());
                                switch_marketplace_comments.setChecked(notificationPreferences.getProductCommentNotify());
                                switch_marketplace_review.setChecked(notificationPreferences.getProductReviewNotify());
                                switch_new_offer.setChecked(notificationPreferences.getProductOfferMakeNotify());
                                switch_cancel_deal.setChecked(notificationPreferences.getProductOfferCancelledNotify());
                                switch_accept_order.setChecked(notificationPreferences.getProductOfferAcceptNotify());

                                // When no user is signed in, only the Surah Kahf and Salawat
                                // switches stay tappable; for a signed-in user no switch's
                                // clickable state is changed here.
                                if (!UserSession.getInstance(getContext()).isUserSigIn()) {
                                    switchDailyContent.setClickable(false);
                                    switch_surah_kahf.setClickable(true);
                                    switch_salawat.setClickable(true);
                                    switch_product_announcement.setClickable(false);
                                    switch_marketplace_comments.setClickable(false);
                                    switch_marketplace_review.setClickable(false);
                                    switch_new_offer.setClickable(false);
                                    switch_cancel_deal.setClickable(false);
                                    switch_accept_order.setClickable(false);
                                }
                            }
                        }

                        // The sign-in check in onNext never runs on this path, so every switch
                        // keeps the clickable state the layout gives it, and no message is shown
                        // to the user.
                        @Override
                        public void onError(Throwable e) {
                            // The switches keep the stored values applied in setupView.
                            rootLayout.setVisibility(View.VISIBLE);
                            // Pairs with showLoading in onSubscribe.
                            hideLoading();
                        }

                        @Override
                        public void onComplete() {
                            // The layout hidden in setupView is revealed only after the fetch
                            // ends.
                            rootLayout.setVisibility(View.VISIBLE);
                            // Pairs with showLoading in onSubscribe; onComplete and onError are
                            // exclusive, so the indicator is hidden once.
                            hideLoading();

                        }
                    });
        }
    }

    /**
     * Must run after ButterKnife.bind because it dereferences the bound fields; the presenter is
     * built from the activity and this fragment as its view.
     */
    public void setupView() {
        presenter = new PushNotificationSettingsPresenter(getActivity(), this);
        rootLayout.setVisibility(View.GONE);
        // Each getBoolean falls back to false, so a category that was never saved shows as off.
        switchDailyContent.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.DAILY_CONTENT_ID,false));
        switch_surah_kahf.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.SURAH_KAHF_ID,false));
        switch_salawat.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.SALAWAT_ID,false));
        switch_product_announcement.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.PRODUCT_ANNOUNCEMENTS_ID,false));
        switch_marketplace_comments.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.MARKETPLACE_COMMENTS_ID,false));
        switch_marketplace_review.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.MARKETPLACE_REVIEW_ID,false));
        switch_new_offer.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.PRODUCT_NEW_OFFER_ID,false));
        switch_cancel_deal.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.PRODUCT_CANCEL_OFFER_ID,false));
        switch_accept_order.setChecked(AppSharedPref.getAppSharedPrefInstance().getBoolean(PreferenceKeys.MARKETPLACE_ACCEPT_ORDER_ID,false));
        // Every listener below follows one pattern: store the new value locally first, then pass
        // the same key and value to the presenter. The local write does not depend on what
        // updatePreference returns. Listeners fire on any state change, including programmatic
        // setChecked calls such as those in onNext, not just on taps.
        switchDailyContent.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.DAILY_CONTENT_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.DAILY_CONTENT_ID, isChecked)) {
                switchDailyContent.setChecked(isChecked);
            }
        });
        switch_surah_kahf.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.SURAH_KAHF_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.SURAH_KAHF_ID, isChecked)) {
                switch_surah_kahf.setChecked(isChecked);
            }
        });
        switch_salawat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.SALAWAT_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.SALAWAT_ID, isChecked)) {
                switch_salawat.setChecked(isChecked);
            }
        });
        switch_product_announcement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.PRODUCT_ANNOUNCEMENTS_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.PRODUCT_ANNOUNCEMENTS_ID, isChecked)) {
                switch_product_announcement.setChecked(isChecked);
            }
        });
        switch_marketplace_comments.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.MARKETPLACE_COMMENTS_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.MARKETPLACE_COMMENTS_ID, isChecked)) {
                switch_marketplace_comments.setChecked(isChecked);
            }
        });
        switch_marketplace_review.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.MARKETPLACE_REVIEW_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.MARKETPLACE_REVIEW_ID, isChecked)) {
                switch_marketplace_review.setChecked(isChecked);
            }
        });
        switch_new_offer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.PRODUCT_NEW_OFFER_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.PRODUCT_NEW_OFFER_ID, isChecked)) {
                switch_new_offer.setChecked(isChecked);
            }
        });
        switch_cancel_deal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.PRODUCT_CANCEL_OFFER_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.PRODUCT_CANCEL_OFFER_ID, isChecked)) {
                switch_cancel_deal.setChecked(isChecked);
            }
        });
        switch_accept_order.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppSharedPref.getAppSharedPrefInstance().putBoolean(PreferenceKeys.MARKETPLACE_ACCEPT_ORDER_ID, isChecked);
            if (presenter.updatePreference(PreferenceKeys.MARKETPLACE_ACCEPT_ORDER_ID, isChecked)) {
                switch_accept_order.setChecked(isChecked);
            }
        });

    }

    /**
     * Uses getContext(), so it only works while the fragment is attached.
     */
    public final void showMessage(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }
}
