/*
 * Last intro screen: it shows a localized title and subtitle, and when the finish button is
 * pressed it writes default notification settings for six prayer ids plus default adhans, stores
 * false under the first-open key and starts MainActivity. Views are injected by ButterKnife in
 * onCreateView, so updateString, called from onResume, runs only after they are bound. The finish
 * handler keeps a fixed order: defaults are stored before the flag is written and before the
 * activity is replaced.
 */
package io.tordavex.home.intro;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.tordavex.R;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.model.AdhansModel;
import io.tordavex.MainActivity;
import io.tordavex.util.LanguageHelper;
import io.tordavex.util.sharedpreferences.AppSharedPref;

public class FragmentDailyContentntro extends Fragment {

    private static final String TAG = "FragmentDailyContentntro";

    @BindView(R.id.imageView_ilustration)
    ImageView imageViewIlustration;
    @BindView(R.id.textView_intro_title)
    TextView textViewIntroTitle;
    @BindView(R.id.textView_intro_subtitle)
    TextView textViewIntroSubtitle;
    @BindView(R.id.button_finish_intro)
    Button button_finish_intro;
    /**
     * Reassigned for each notification row and closed after that row's commit.
     */
    private Realm realm;
    private boolean isLocation = false;

    public static FragmentDailyContentntro newInstance() {
        return new FragmentDailyContentntro();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home_intro, container, false);
        // Binds the @BindView fields and the @OnClick handler against root.
        ButterKnife.bind(this, root);

        return root;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateString();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Uses getActivity() as the context, so it needs the fragment attached, as it is during
     * onResume.
     */
    public void updateString() {

        textViewIntroTitle.setText(LanguageHelper.getLocaleStringResource(R.string.intro_app_title, getActivity()));
        textViewIntroSubtitle.setText(LanguageHelper.getLocaleStringResource(R.string.into_app_subtitle, getActivity()));

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick(R.id.button_finish_intro)
    public void onClick_button_finish_intro() {

        setupView();

        AppSharedPref.getAppSharedPrefInstance(getActivity()).putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false);

        startActivity(new Intent(getActivity(), MainActivity.class));

        // Finishing the host activity removes the intro from the back stack, so Back from
        // MainActivity does not return here.
        getActivity().finish();


    }

    /**
     * Writes six PrayerNotificationData rows, one for each id from 14355 to 14360 and each in its
     * own transaction, then the adhan defaults.
     */
    public void setupView() {

        // One notification entry per prayer id
        addDefaultValueToNotification(14355);
        addDefaultValueToNotification(14356);
        addDefaultValueToNotification(14357);
        addDefaultValueToNotification(14358);
        addDefaultValueToNotification(14359);
        addDefaultValueToNotification(14360);

        AdhansModel.addDefaultValueToAdhan(getActivity());
    }

    /**
     * Opens a Realm, stores one row for prayer_type with insertOrUpdate inside a transaction, and
     * closes the Realm.
     */
    public void addDefaultValueToNotification(int prayer_type) {

        try {
            realm = Realm.getDefaultInstance();

            realm.beginTransaction();
            PrayerNotificationData prayerNotificationData = new PrayerNotificationData();
            prayerNotificationData.setPrayer_id(prayer_type);

            // Id 14356 gets adhan 1 with notifications off; all others adhan 3 with notifications on
            if (prayer_type == 14356) {
                prayerNotificationData.setAdhan_id(1);
                prayerNotificationData.setNotificationEnable(false);
            } else {
                prayerNotificationData.setAdhan_id(3);
                prayerNotificationData.setNotificationEnable(true);
            }

            realm.insertOrUpdate(prayerNotificationData);
            realm.commitTransaction();
            realm.close();

        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
