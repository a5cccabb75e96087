/*
 * Ends the walkthrough. It shows localized title and body text. When its button is clicked, it
 * writes default prayer-notification rows and adhan defaults to Realm, clears the first-run flags,
 * finishes the host activity and opens MainActivity. It listens on the shared EventBus from
 * onStart to onDestroy, so a language-change event can reload the texts. Its views are injected by
 * its binding class, so setDataToView works only after ButterKnife.bind.
 */
package io.tordavex.home.walkthrough.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.tordavex.MainActivity;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.UserSession;
import io.realm.Realm;
import unnamed.EventBusHolder;
import io.tordavex.util.AppConstants;
import io.tordavex.util.LanguageHelper;
import unnamed.BaseFragment;

import io.tordavex.R;

public class WalkthroughBismilahFragment extends BaseFragment {

    public TextView walkthrough_bismilah_title_text;

    public TextView walkthrough_bismilah_body_text;

    public Button walkthrough_bismilah_btn;

    /**
     * Holds the Realm instance opened by the most recent addDefaultValueToNotification call.
     */
    public Realm realm;


    public static WalkthroughBismilahFragment newInstance() {
        return new WalkthroughBismilahFragment();
    }

    public WalkthroughBismilahFragment() { }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.walkthrough_bismilah, container, false);
        ButterKnife.bind(this, root);
        setDataToView();
        // If the session has no user id yet, a temporary one is requested, the same way the host
        // activity does on creation.
        if (!UserSession.getInstance(getActivity()).hasUserId()) {
            getTempUserId();
        }
        return root;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Unregister EventBus
        EventBusHolder.getBus().unregister(this);
    }

    //Override onStart and register EventBus
    @Override
    public void onStart() {
        super.onStart();
        //Register EventBus
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }


    public void onClickBismilah() {
        openMainActivity();

    }

    public void openMainActivity() {
        try {
            // Six consecutive prayer ids get default notification rows. Each call opens and
            // commits its own transaction, so rows written earlier stay committed even if a later
            // call fails.
            addDefaultValueToNotification(14355);
            addDefaultValueToNotification(14356);
            addDefaultValueToNotification(14357);
            addDefaultValueToNotification(14358);
            addDefaultValueToNotification(14359);
            addDefaultValueToNotification(14360);
            AdhansModel.addDefaultValueToAdhan(getActivity());
            // An exception from any step in this try skips the remaining steps, including these
            // flag writes and the navigation.
            AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false);
            AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_4_SHARED_KEY", false);
            // The host activity is finished before MainActivity starts, so Back from MainActivity
            // does not return to the walkthrough.
            getActivity().finish();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    public void addDefaultValueToNotification(int prayerId) {
        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            PrayerNotificationData notification = new PrayerNotificationData();
            notification.setPrayer_id(prayerId);
            // Prayer id 14356 gets adhan 1, notifications off and status 1. Every other id gets
            // adhan 3, notifications on and status 3; for example, 14355 is stored as (3, true,
            // 3).
            if (prayerId == 14356) {
                notification.setAdhan_id(1);
                notification.setNotificationEnable(false);
                notification.setPrayer_notification_status(1);
            } else {
                notification.setAdhan_id(3);
                notification.setNotificationEnable(true);
                notification.setPrayer_notification_status(3);
            }
            // copyToRealmOrUpdate replaces an existing row with the same primary key instead of
            // adding a second one, so running this again resets the defaults.
            realm.copyToRealmOrUpdate(notification);
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(HashMap<Integer, Boolean> map) {
        try {
            // A map without this key returns null, and unboxing that null throws. The catch then
            // drops the event, so only maps whose flag is true refresh the texts.
            if (map.get(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE)) {
                setDataToView();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void setDataToView() {
        // Both strings are looked up through LanguageHelper with the activity. This method runs
        // again when a language-change event arrives.
        walkthrough_bismilah_title_text.setText(LanguageHelper.getLocaleStringResource(R.string.walkthrough_bismilah_title, getActivity()));
        walkthrough_bismilah_body_text.setText(LanguageHelper.getLocaleStringResource(R.string.walkthrough_bismilah_body, getActivity()));
    }


    public void getTempUserId() {
        UserSession.getInstance(getActivity()).getTempUserId();
    }

}
