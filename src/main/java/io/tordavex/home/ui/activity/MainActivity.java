/*
 * Runs the home screen, where a bottom navigation bar of three icon items drives a
 * HomeBottomNViewPager filled by HomeBottomNPagerAdapter. onCreate checks the first-launch flags,
 * binds the views, lets setupView create the presenter, navigation items, badge view and Realm,
 * and then wires the tab listener, the adapter and the launching intent in that order. On each
 * resume the presenter is asked for the main configuration with parameters built from prayer-time
 * settings, preferences and device details, and updateMainConfiguration may clear cached data or
 * show a new-notification badge on tab 1. Between onStart and onDestroy the activity listens on
 * the global event bus, where Integer events report the For You pager's page and EventBusEvent ids
 * clear a badge or switch tabs.
 */
package io.tordavex.home.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;
import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.base.EventBusEvent;
import io.tordavex.foryou.ForYouSwipeEnum;
import io.tordavex.foryou.model.MainConfigurationResult;
import io.tordavex.foryou.prayertimes.PrayerTimesConfig;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.prayertimes.data.PrayersTimeSettingsData;
import io.tordavex.home.intro.IntroMainActivity;
import io.tordavex.home.presenter.HomeContract;
import io.tordavex.home.presenter.HomePresenter;
import io.tordavex.home.ui.adapters.HomeBottomNPagerAdapter;
import io.tordavex.home.ui.adapters.HomeBottomNViewPager;
import io.tordavex.ulogs.ULogsHelper;
import io.tordavex.userprofile.UserHelper;
import io.tordavex.util.GlobalBus;
import io.tordavex.util.LocaleHelper;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements HomeContract.View {

    private static final String TAG = "MainActivity";
    /**
     * Opened in setupView only when null and closed and nulled in onDestroy;
     * getForYouConfigUpdatParameters reads the saved prayer location settings through it, so it
     * must be open before onResume runs.
     */
    private Realm realm;

    //butter knife
    @BindView(R.id.bottom_n_MainActivity)
    AHBottomNavigation bottomNavigation;

    @BindView(R.id.viewpager_HomeActivity)
    HomeBottomNViewPager viewPager;

    //butter knife Bind Arrays
    @BindArray(R.array.bottom_n)
    String[] TABS;

    /**
     * initUI appends the three items here and passes the whole list to the navigation bar in a
     * single addItems call.
     */
    private ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();

    private HomeBottomNPagerAdapter homeBottomNPagerAdapter;
    private int bottom_menu_item_selected = -1;
    /**
     * The fragment the adapter reports as current; the tab listener reads it again after a page
     * switch, but only once it is non-null.
     */
    private Fragment currentFragment;
    private int current_selected_tab = 0;
    /**
     * The last Integer received on the bus, treated as the For You pager's page; it starts at 1, 0
     * hides the navigation bar, and with tab 0 current any value other than 1 makes back swipe
     * that pager home.
     */
    private int for_you_view_current = 1;
    /**
     * Inflated from view_notification and added to the navigation bar as an extra child in
     * setupView.
     */
    private View notificationBadge;
    /**
     * Created in setupView with this activity as both context and view; onResume uses it, so
     * setupView must run first.
     */
    private HomePresenter presenter;

    /**
     * The order matters: views must be bound before setupView fills the navigation bar, and the
     * listener and adapter are set before onNewIntent so a tab chosen by the launching intent has
     * pages to move to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ifAppOpenForFirstTime clears every shared preference whenever it returns true, so this
        // check has side effects beyond starting the intro screen.
        if (ifAppOpenForFirstTime()) {
            startActivity(new Intent(this, IntroMainActivity.class));
            finish();

        }

        // Set before setContentView so vector drawables referenced from the layout can be inflated
        // through the support library.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        setupView();

        // Every path of the listener returns true, so each tap is accepted as a selection.
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // The adapter may have had no current fragment when onCreate first read it, so the
                // first selection tries again.
                if (currentFragment == null) {
                    currentFragment = homeBottomNPagerAdapter.getCurrentFragment();

                }

                // A tap on the tab already shown never changes the page; only position 0 reacts to
                // it at all.
                if (wasSelected) {
                    // re-selecting the first tab posts an event to the fragment shown in it

                    if (position == 0) {
                        EventBusEvent eventBusEvent = new EventBusEvent();
                        eventBusEvent.setId(987);
                        eventBusEvent.setAction(true);
                        GlobalBus.getBus().post(eventBusEvent);
                    }

                    return true;
                }


                // Tapping position 2 saves an onclick log entry with code 13 under the current
                // user id before the page switches.
                if (position == 2) {
                    ULogsHelper
                        .getInstance(getApplicationContext())
                        .saveLogsToServer(getUserId_2(), 13, "onclick");
                }


                // The pager index is taken straight from the navigation position, so navigation
                // items and adapter pages must stay in the same order; false turns off the smooth
                // scroll.
                viewPager.setCurrentItem(position, false);

                // While currentFragment is still null the refresh is skipped; otherwise it is read
                // again after setCurrentItem.
                if (currentFragment == null) {
                    return true;
                }
                currentFragment = homeBottomNPagerAdapter.getCurrentFragment();

                return true;
            }
        });

        // Up to four pages on each side of the current one stay created, so switching between the
        // three tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        homeBottomNPagerAdapter = new HomeBottomNPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(homeBottomNPagerAdapter);
        // This first read may give null, a case the tab listener handles.
        currentFragment = homeBottomNPagerAdapter.getCurrentFragment();

        // The launching intent is passed through onNewIntent so a notification extra selects its
        // tab on a cold start too; the bottom navigation must already be bound and filled by
        // setupView, and the tab listener and pager adapter must already be set.
        onNewIntent(getIntent());

        // Only whether a token exists is logged, never the token value.
        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "FirebaseToken: " + (firebaseToken != null ? "available" : "null"));

    }

    /**
     * Builds the news feed, trending and contact items from string and drawable resources and
     * styles the bar; setupView calls it once during onCreate.
     */
    public void initUI() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }

        // Create items
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.news_feed,
            R.drawable.ic_action_news_feed_icon, R.color.green_x);
        AHBottomNavigationItem item2 =
            new AHBottomNavigationItem(R.string.trending, R.drawable.trending_icon_24px,
                R.color.green_x);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.contact,
            R.drawable.ic_action_contacts, R.color.green_x);

        // Add items
        bottomNavigationItems.add(item1);
        bottomNavigationItems.add(item2);
        bottomNavigationItems.add(item3);


        // Positions 0, 1 and 2 follow this insertion order, and they are the indexes used by the
        // tab listener, onMessageEvent, onNewIntent and the notification badge.
        bottomNavigation.addItems(bottomNavigationItems);

        // Change colors
        bottomNavigation.setAccentColor(R.color.green_x);
        bottomNavigation.setSelectedBackgroundVisible(false);
        // Titles are hidden, so only the icons tell the tabs apart.
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
        bottomNavigation.setItemDisableColor(getResources().getColor(R.color.grey_dark));

        bottomNavigation.setAccentColor(Color.parseColor("#FC3C3C3C"));
        bottomNavigation.setInactiveColor(Color.parseColor("#B7B1C0"));
        // With scroll translation off, the bar moves only when onMessageEvent hides or restores
        // it.
        bottomNavigation.setBehaviorTranslationEnabled(false);

    }

    /**
     * Reads the tab index as a decimal string from the notification extra and selects that
     * navigation item; for example an extra of "2" selects the contact tab. Intents without extras
     * or without the key change nothing, while a non-numeric value makes Integer.parseInt throw
     * NumberFormatException. onCreate also routes the launching intent through here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        // checking for type intent filter
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA")) {
                String fragment_transaction_name =
                    extras.getString("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA");
                bottomNavigation.setCurrentItem(Integer.parseInt(fragment_transaction_name));
            }
        }
    }


    /**
     * The presenter is created first, then the navigation items, status bar tint and badge view;
     * Realm is opened only when not already open, so a repeated call reuses the same instance.
     */
    public void setupView() {

        presenter = new HomePresenter(this, this);
        initUI();

        /* checking Self Permissions for the app !*/
        CheckSelfPermission();

        whiteNotificationStatusBar(viewPager);

        /*add second view to bottom navigation to be as notification number !*/
        notificationBadge =
            LayoutInflater.from(this).inflate(R.layout.view_notification, bottomNavigation, false);
        // This view sits on top of the navigation items and is separate from the AHNotification
        // badges set by setTabIconHasNewNotification.
        bottomNavigation.addView(notificationBadge);

        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
    }

    public void CheckSelfPermission() {
    }

    /**
     * The toolbar home button is routed through onBackPressed, so it follows the same For You
     * pager rule as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With tab 0 current and the For You pager off page 1, back posts SWIPE_HOME on the bus
     * instead of leaving; for example for_you_view_current 2 swipes that pager home, while 1 lets
     * the default back handling run.
     */
    @Override
    public void onBackPressed() {
        if (current_selected_tab == 0 && for_you_view_current != 1) {
            /*if the view pager under home fragment isn't on it intial location*/
            GlobalBus.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
        } else {
            super.onBackPressed();
        }
    }


    /*return if the user open the app for the first time,
    * tracked by two flags in the shared preferences;
    * the preferences are cleared when it is the first time.
    * */
    public boolean ifAppOpenForFirstTime() {
        // Each flag defaults to true when absent, so a fresh install returns true; because the
        // clear also removes both flags, the result stays true until other code stores them as
        // false. The clear also wipes the notification preferences read by
        // getForYouConfigUpdatParameters, and commit writes synchronously.
        if (AppSharedPref
            .getAppSharedPrefInstance(MainActivity.this)
            .getBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", true)
            || AppSharedPref
            .getAppSharedPrefInstance(MainActivity.this)
            .getBoolean("io.tordavexFIRST_TIME_OPEN_APP_3_SHARED_KEY", true)) {
            AppSharedPref
                .getAppSharedPrefInstance(this.getApplicationContext())
                .sharedPreferences
                .edit()
                .clear()
                .commit();

            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the string map sent with the main configuration request in onResume: user id,
     * prayer-time calculation settings, saved location, language, three notification flags and
     * device details. With no saved settings model the location, city and ptIsBalkanCountry values
     * are empty strings and the country is "No country"; with a model, any getter returning null
     * puts a null value, except the country, which falls back to "No country". Shop location is
     * always sent empty.
     */
    public Map<String, String> getForYouConfigUpdatParameters() {
        /* getting the prayer times setting to sent to the server to configurate the for you logic */
        PrayersTimeSettingsData prayersTimeSettingsDataModel =
            PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(this, realm);

        Map<String, String> map = new HashMap<>();

        map.put("userId", getUserId_2());
        map.put("ptMethod",
            PrayerTimesConfig.getPrayerTimesConfigInstance(this).getTimeConvetions());
        map.put("ptLatitudeAdjustmentMethod",
            PrayerTimesConfig.getPrayerTimesConfigInstance(this).getLatitudeAdjustment());
        map.put("ptSchool",
            PrayerTimesConfig.getPrayerTimesConfigInstance(this).getSchoolMethod());
        map.put("ptLat",
            prayersTimeSettingsDataModel == null ? ""
                : prayersTimeSettingsDataModel.getLatitude());
        map.put("ptLng",
            prayersTimeSettingsDataModel == null ? ""
                : prayersTimeSettingsDataModel.getLongitude());

        map.put("ptCityName",
            prayersTimeSettingsDataModel == null ? ""
                : prayersTimeSettingsDataModel.getCityName());
        map.put("ptCityId",
            prayersTimeSettingsDataModel == null ? ""
                : prayersTimeSettingsDataModel.getAlbanian_city_id());
        map.put("ptCountryName",
            (prayersTimeSettingsDataModel == null
                || prayersTimeSettingsDataModel.getCountry_name() == null) ? "No country"
                : prayersTimeSettingsDataModel.getCountry_name());
        map.put("ptIsBalkanCountry",
            prayersTimeSettingsDataModel == null ? ""
                : String.valueOf(prayersTimeSettingsDataModel.isAlbanian_country()));

        map.put("shopLocationLat", "");
        map.put("shopLocationLng", "");
        map.put("userLanguage", getLanguagApp());
        // The three preference keys come from string resources; the ongoing flag defaults to false
        // and the other two to true, and each value is sent as the text "true" or "false".
        map.put("ptNotificationOngoing",
            String.valueOf(
                AppSharedPref.getAppSharedPrefInstance(this).getBoolean(
                    getString(2131755320),
                    false)));
        map.put("ptNotificationSurahKehf",
            String.valueOf(AppSharedPref.getAppSharedPrefInstance(this).getBoolean(
                getString(2131755328),
                true)));
        map.put("ptNotificationSalawat",
            String.valueOf(
                AppSharedPref.getAppSharedPrefInstance(this).getBoolean(
                    getString(2131755327),
                    true)));

        // Device and app details come from ULogsHelper and are added to every request the same
        // way.
        map.put("deviceId", ULogsHelper.getDeviceId(this));
        map.put("deviceOs", ULogsHelper.getDeviceOs());
        map.put("deviceOsVersion",
            ULogsHelper.getDeviceOsVersionNumberAndName());
        map.put("deviceName", ULogsHelper.getDeviceName());
        map.put("appVersion", ULogsHelper.getAppVersion());

        return map;
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base context, so every
        // resource lookup in this activity goes through it.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    /**
     * Registration happens on every start, but unregistering waits until onDestroy, so the
     * isRegistered check is what stops a second register call, which EventBus rejects with an
     * exception.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    /**
     * Each resume sends the request again: the parameter map is built on the main thread, the
     * observable is subscribed on the io scheduler and results are delivered on the main thread. A
     * non-null result goes to updateMainConfiguration, while errors are only logged.
     */
    @Override
    protected void onResume() {
        super.onResume();

        presenter
            .getMainConfiguration(getForYouConfigUpdatParameters())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<MainConfigurationResult>() {
                @Override
                public void onCompleted() {
                    Log.i(TAG, "onCompleted: ");
                }

                @Override
                public void onError(Throwable e) {
                    Log.d(TAG, "onError: ");
                }

                @Override
                public void onNext(MainConfigurationResult mainConfigurationResult) {
                    if (mainConfigurationResult != null) {
                        updateMainConfiguration(mainConfigurationResult);
                    }
                }
            });

        // Runs right after the request is subscribed, not after it completes.
        checkForUserId();

    }

    /**
     * Unregisters from the bus and closes the Realm, nulling the field so a later setupView would
     * open a fresh instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().unregister(this);
        }

        if (realm != null) {
            realm.close();
            realm = null;
        }

        Log.i(TAG, "onDestroy: ");
    }


    /**
     * Accepts any posted object on the main thread and dispatches by runtime type. Integer events
     * carry the For You pager's page: 0 hides the bar and any other value restores it, both
     * animated. EventBusEvent id 4444 clears the badge on the tab named by its action id, and id
     * 727456327 switches to tab 2 unless it is already current. Any other type or id, such as the
     * 987 event from the tab listener or the SWIPE_HOME post, is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof Integer) {
            // Stored before the bar is shown or hidden, so onBackPressed always sees the latest
            // page.
            for_you_view_current = (int) (Integer) event;
            if (for_you_view_current != 0) {
                bottomNavigation.restoreBottomNavigation(true);
            } else {
                bottomNavigation.hideBottomNavigation(true);

            }
        } else if (event instanceof EventBusEvent) {
            EventBusEvent eventBusEvent = (EventBusEvent) event;
            switch (eventBusEvent.getId()) {
                case 4444:
                    hideTabIconHasNewNotification(eventBusEvent.getAction_id());
                    return;
                case 727456327:
                    if (bottomNavigation.getCurrentItem() != 2) {
                        bottomNavigation.setCurrentItem(2);
                    }
                    return;
            }

        }

    }


    /**
     * Acts on three flags in the response data: clearing saved prayer location settings, clearing
     * cached prayer times, and storing and showing a new-notification badge on tab 1. getData()
     * must not be null. Both deletions run asynchronously, and their subscribers only log on
     * success and do nothing on error.
     */
    public void updateMainConfiguration(MainConfigurationResult mainConfigurationResult) {
        /*check if you need to clear cach location prayer times*/
        if (mainConfigurationResult.getData().isClear_cache_location()) {
            /*this will delete the cach location data!*/
            PrayersTimeSettingsData.deleteAllData(this).observeOn(Schedulers.io()).subscribeOn(
                AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    Log.d(TAG, "delete all location data: ");
                }
            });
        }

        /*check if you need to clear cach prayer times*/
        if (mainConfigurationResult.getData().isClear_cache_pt()) {
            // Subscribed on a new thread, with the result delivered on the main thread.
            PrayerTimesData.deleteAllData(this)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    Log.d(TAG, "delete all prayer times data: ");

                }
            });
        }

        /*getting the has new notifications key on the response!
        * to show notification new icon on bottom nav menu !
        * if has_new_notifications true will show and save it on shared pref! ! */
        if (mainConfigurationResult.getData().isHas_new_notifications()) {
            /*Has_New_Notification! save it on shared pref as well*/
            AppSharedPref
                .getAppSharedPrefInstance(this)
                .putBoolean("io.tordavexHAS_NEW_NOTIFICAGTION_SHARED_KEY", true);

            /*show new notifications*/
            setTabIconHasNewNotification(
                getString(R.string.bottom_navigation_menu_notification_id),
                1);
        }
    }

    /**
     * Builds a badge with red background and white text and sets it on the given tab index;
     * updateMainConfiguration passes the text from a string resource and tab 1.
     */
    public void setTabIconHasNewNotification(String textNotificationNumber, int tabNumber) {
        AHNotification notification =
            new AHNotification.Builder()
                .setText(textNotificationNumber)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.red_light))
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .build();

        // Adding notification to tab
        bottomNavigation.setNotification(notification, tabNumber);
    }

    /**
     * Replaces the tab's badge with one built without text or colors; the new-notification flag
     * stored by updateMainConfiguration stays as it was.
     */
    public void hideTabIconHasNewNotification(int tabNumber) {
        AHNotification notification =
            new AHNotification.Builder()
                .build();

        // Adding notification to tab
        bottomNavigation.setNotification(notification, tabNumber);
    }


    /**
     * Runs on every resume; a temporary user id is requested only when UserHelper reports none,
     * and its return value is not used here.
     */
    public void checkForUserId() {
        if (!UserHelper.getInstance(this).hasUserId()) {
            UserHelper.getInstance(this).getTempUserId();
        }
    }

    /**
     * Only RESULT_OK is logged, and the request code is never examined.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "onActivityResult: ");
        }

    }
}
