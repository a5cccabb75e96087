/*
 * Hosts the main screen: a bottom navigation bar with four tabs whose fragments share one content
 * frame and are hidden or shown, never replaced, on each tab change. onCreate removes leftover
 * fragments, adds the for-you fragment, asks the presenter for the main configuration and passes
 * the launch intent to onNewIntent. onNewIntent handles app links, push-notification extras and
 * tab-navigation extras. Every tab change goes through setSelectedItemId, whose listener calls
 * switchTab, so fragment_active must always name the fragment currently shown. EventBus messages,
 * received from onStart until onDestroy, update the for-you page index, the notifications badge
 * and the profile tab after sign-in changes.
 */
package io.tordavex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayerTimesSettingsActivity;
import io.tordavex.home.walkthrough.ui.activity.WalkthroughActivity;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import io.tordavex.ummahsignin.FragmentSignIn;
import io.tordavex.ushop.home.ui.activity.DynamicPageActivity;
import io.tordavex.ushop.home.ui.fragment.ShopFragment;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.sellitem.ui.activity.SellItemActivity;
import io.tordavex.ushop.usearch.ui.activity.SearchActivity;
import io.tordavex.ushop.userprofile.ui.activity.EditProfileActivity;
import io.tordavex.ushop.userprofile.ui.activity.UserProfileActivity;
import io.tordavex.ushop.userprofile.ui.fragment.UserProfileFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ScreenUtils;
import unnamed.HasSupportFragmentInjector;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.base.EventBusModel;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ForYouFragment;
import io.tordavex.foryou.prayertimes.PrayerTimesConfig;
import unnamed.SearchPageModel;
import unnamed.ProfileTab;
import io.tordavex.foryou.home.ConfigurationModel;
import unnamed.FeatureFlags;
import io.tordavex.ummahcore.model.MainConfigurationModel;
import io.tordavex.ulogs.ULogsHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.tordavex.base.EventBusEvent;
import io.realm.Realm;
import unnamed.EventBusHolder;
import unnamed.TooltipHelper;
import androidx.fragment.app.FragmentTransaction;
import io.tordavex.foryou.ForYouSwipeEnum;
import unnamed.LaunchCounter;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import io.reactivex.Observer;
import unnamed.UserSession;
import unnamed.PushNotificationData;
import unnamed.NotificationAction;
import unnamed.NotificationActionType;
import io.tordavex.foryou.notification.ui.fragment.NotificationFragment;
import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import unnamed.MainView;
import unnamed.MainPresenter;
import androidx.fragment.app.FragmentManager;
import unnamed.ProfileSettingsAction;
import unnamed.ProfileEditAction;
import unnamed.PrayerTimesSettingsAction;
import unnamed.ProductCommentAction;
import unnamed.ProductOfferAction;
import unnamed.ShopAddSellProductAction;
import unnamed.ShopDynamicPageAction;
import unnamed.ShopSearchPageAction;
import unnamed.ShopUserProfileAction;
import unnamed.ShopProductDetailsAction;

/**
 * AndroidInjection.inject in onCreate fills the two injected fields, and fragments hosted here get
 * their injector through supportFragmentInjector.
 */
public class MainActivity extends BaseActivity implements HasActivityInjector, HasSupportFragmentInjector, MainView {
    public static final String TAG = MainActivity.class.getSimpleName();

    @Inject
    public DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentDispatchingAndroidInjector;

    /**
     * Taken once when the activity object is constructed and reused by every transaction in this
     * class.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Only the for-you fragment is created eagerly; the other tab fragments stay null until
     * switchTab first opens their tab, and null means not yet added.
     */
    public Fragment fragment_foryou = ForYouFragment.newInstance(0);
    public Fragment fragment_shop = null;
    public Fragment fragment_notification = null;
    public Fragment fragment_profile = null;
    public Fragment fragment_profile_sign_out = null;
    /**
     * The fragment currently visible in content_frame; every tab change hides this one and shows
     * the target, then reassigns it, so a stale value would leave two tabs visible.
     */
    public Fragment fragment_active;
    public BottomNavigationView bottom_navigation;
    public FrameLayout content_frame;
    public ConstraintLayout container;
    public BottomNavigationItemView bottomItemView;
    /**
     * Null until addBadgeView inflates it; removeNotificationBadge hides it and drops the
     * reference, so the next addBadgeView inflates and adds a fresh view.
     */
    public View notificationBadge;
    public BottomNavigationMenuView menuView;
    public FrameLayout.LayoutParams badgeLayout;
    public MainPresenter presenter;
    /**
     * Set by Integer events from the bus; 1 lets back leave the screen, any other value makes back
     * post SWIPE_HOME instead.
     */
    public int for_you_view_current = 1;
    /**
     * While true, events with action 4447 on ids 4444 and 4445 are ignored; it is set by
     * showBadgeToNotificationsTab and by action 4446 on id 4445, and cleared by action 4446 on id
     * 4444.
     */
    public boolean newOffer = false;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    /**
     * Shows the badge again if it already exists; otherwise inflates it into the menu item at the
     * given child index. Callers pick 2 or 1 from the shop display flag, matching where that item
     * sits in the menu view.
     */
    public void addBadgeView(int index) {
        if (notificationBadge != null) {
            notificationBadge.setVisibility(View.VISIBLE);
        } else {
            // The first child of the BottomNavigationView is taken as its menu view, and its
            // children as the item views.
            menuView = (BottomNavigationMenuView) bottom_navigation.getChildAt(0);
            bottomItemView = (BottomNavigationItemView) menuView.getChildAt(index);
            // Inflated with menuView as parent only so its layout params are resolved;
            // attachToRoot is false because the badge is added to the item view below.
            notificationBadge = LayoutInflater.from(this).inflate(R.layout.badge_bottom_nav, menuView, false);

            // Copies the inflated width and height, then adds centred gravity and the top and left
            // offsets.
            badgeLayout = new FrameLayout.LayoutParams(notificationBadge.getLayoutParams());
            badgeLayout.gravity = Gravity.CENTER_HORIZONTAL;
            // getDimension returns pixels as a float, truncated here to int.
            final int topMargin = (int) getResources().getDimension(R.dimen.space_2);
            final int leftMargin = (int) getResources().getDimension(R.dimen.space_10);

            badgeLayout.topMargin = topMargin;
            badgeLayout.leftMargin = leftMargin;

            // Adds the notification badge to the BottomNavigationItemView
            bottomItemView.addView(notificationBadge, badgeLayout);
        }
    }

    /**
     * The first-run check runs before any link handling; on first run the walkthrough starts, this
     * activity finishes and the link is ignored. ifAppOpenForFirstTime also clears stored
     * preferences when it returns true.
     */
    public final void checkDeepLink(Intent intent) {
        // because phone was freshy installed and user never used the app before
        if (ifAppOpenForFirstTime()) {
            //Show walkthrough
            Intent intent2 = new Intent(this, WalkthroughActivity.class);
            startActivity(intent2);
            finish();
        } else if (intent != null) {
            // Check for our applink
            Uri data = intent.getData();
            // Only links whose authority equals the appLinkBaseURL string are handled; others and
            // links with no path do nothing. Example: path "/appdl/dynamic-page" with
            // dynamicPageId=12 starts DynamicPageActivity with "12".
            if (data != null && data.getAuthority() != null && data.getAuthority().equals(getString(R.string.appLinkBaseURL))) {
                String path = data.getPath();
                Intent intent1 = null;
                if (path != null) {
                    // Some cases build intent1, launched after the switch; the others start their
                    // screen directly through a helper with the application context. An unknown
                    // path leaves intent1 null and nothing starts.
                    switch (path) {
                        case "/appdl/profile-settings":
                            intent1 = new Intent(this, ProfileSettingsActivity.class);
                            break;
                        case "/appdl/prayer-times-settings":
                            intent1 = new Intent(this, PrayerTimesSettingsActivity.class);
                            break;
                        case "/appdl/edit-profile":
                            // When no user is signed in, intent1 stays null and no screen opens.
                            if (UserSession.getInstance(this).isUserSigIn()) {
                                intent1 = new Intent(this, EditProfileActivity.class);
                            }
                            break;
                        case "/appdl/shop-user-profile":
                            String id = data.getQueryParameter("userId");
                            if (id != null && !id.isEmpty()) {
                                UserProfileActivity.startActivity(getApplicationContext(), id);
                            }
                            break;
                        case "/appdl/search-page":
                            String pageId = data.getQueryParameter("searchPageId");
                            // Accepts only one or more ASCII digits, so "12" passes while "12a",
                            // "-3" and "" are skipped.
                            if (pageId != null && pageId.matches("\\d+")) {
                                SearchPageModel searchPageModel = new SearchPageModel();
                                // Only a numeric searchPageId gets here, so Integer.valueOf can't throw.
                                searchPageModel.setId(Integer.valueOf(pageId));
                                SearchActivity.Companion.startActivity(getApplicationContext(), searchPageModel);
                            }
                            break;
                        case "/appdl/dynamic-page":
                            String pageId1 = data.getQueryParameter("dynamicPageId");
                            if (pageId1 != null && !pageId1.isEmpty()) {
                                DynamicPageActivity.Companion.startActivity(getApplicationContext(), pageId1);
                            }
                            break;
                        case "/appdl/add-product":
                            SellItemActivity.startActivity(getApplicationContext());
                            break;
                        // Shares the productId query parameter with the comment case below; only
                        // the boolean third argument differs, false here and true there.
                        case "/appdl/shop-product-details":
                            String productId = data.getQueryParameter("productId");
                            if (productId != null && !productId.isEmpty()) {
                                ProductDetailsActivity.startActivity(productId,getApplicationContext(), false);
                            }
                            break;
                        case "/appdl/product-comment":
                            String productIds = data.getQueryParameter("productId");
                            if (productIds != null && !productIds.isEmpty()) {
                                ProductDetailsActivity.startActivity(productIds,getApplicationContext(), true);
                            }
                            break;
                    }
                    if (intent1 != null) {
                        // setFlags replaces any flags on the new intent with NEW_TASK alone.
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    }
                }
            }
        }
    }

    /**
     * Runs on every onStart. If no user id is stored, it requests a temporary id with an empty
     * argument, and once one arrives it restarts MainActivity in a new, cleared task. A failed
     * temporary-id request leaves things as they are until the next start.
     */
    public void checkForUserId() {
        UserSession.getInstance(this).checkUserId()
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(hasUserId -> {
                    if (!hasUserId) {
                        UserSession.getInstance(getApplicationContext()).getTempUserId("").subscribe(userId -> {
                            if (userId != null) {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                // CLEAR_TASK takes effect only together with NEW_TASK, so both
                                // flags are added.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getApplicationContext().startActivity(intent);
                            }
                        }, tempIdError -> {
                            // Offline: the id is asked for again on the next start.
                        });
                    }
                }, error -> {
                    String errorMessage = "checkForUserId: " + error.getMessage();
                });
    }

    /**
     * Called in onCreate before the for-you fragment is added, so fragments the manager restored
     * after a recreation do not stay in content_frame beside the new ones. Each removal is its own
     * asynchronous commit.
     */
    public void clearFragmentManager() {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }
    }

    /**
     * Maps a tab position to its menu item id, the inverse of getItemPosition: 0 for-you, 1 shop,
     * 2 notifications, 3 profile. Any other value, such as 7 or -1, falls back to the for-you id.
     */
    public int convertPositionToId(int positionId) {
        int itemId = R.id.foryou_graph;
        switch (positionId) {
            case 0:
                itemId = R.id.foryou_graph;
                break;
            case 1:
                itemId = R.id.shop_graph;
                break;
            case 2:
                itemId = R.id.notification_graph;
                break;
            case 3:
                itemId = R.id.profile_graph;
                break;
        }

        return itemId;
    }

    /**
     * Collects the request sent for the main configuration: prayer-time settings read from Realm,
     * method values from PrayerTimesConfig, notification switches from preferences and device
     * details from ULogsHelper. The Realm instance is opened and closed within this call.
     */
    public ConfigurationModel getForYouConfigUpdatParameters() {
        Realm realm = Realm.getDefaultInstance();
        PrayersTimeSettingsData prayersTimeSettingsData = PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(this, realm);
        realm.close();
        ConfigurationModel forYouConfig = new ConfigurationModel();
        // Each of these three config values must be a numeric string, since Integer.parseInt
        // throws NumberFormatException otherwise.
        forYouConfig.setPtMethod(Integer.parseInt(PrayerTimesConfig.getPrayerTimesConfigInstance(this).getTimeConvetions()));
        forYouConfig.setPtLatitudeAdjustmentMethod(Integer.parseInt(PrayerTimesConfig.getPrayerTimesConfigInstance(this).getLatitudeAdjustment()));
        forYouConfig.setPtSchool(Integer.parseInt(PrayerTimesConfig.getPrayerTimesConfigInstance(this).getSchoolMethod()));
        // With no stored settings, the location fields fall back to 0, "" and false; the country
        // name also becomes "No country" when only that field is null.
        forYouConfig.setPtLat(prayersTimeSettingsData == null ? 0 : Double.parseDouble(prayersTimeSettingsData.getLatitude()));
        forYouConfig.setPtLng(prayersTimeSettingsData == null ? 0 : Double.parseDouble(prayersTimeSettingsData.getLongitude()));
        forYouConfig.setPtCityName(prayersTimeSettingsData == null ? "" : prayersTimeSettingsData.getCityName());
        forYouConfig.setPtCityId(prayersTimeSettingsData == null ? 0 : Integer.parseInt(prayersTimeSettingsData.getAlbanian_city_id()));
        forYouConfig.setPtCountryName(prayersTimeSettingsData == null || prayersTimeSettingsData.getCountry_name() == null ? "No country" : prayersTimeSettingsData.getCountry_name());
        forYouConfig.setPtIsBalkanCountry(prayersTimeSettingsData == null ? false : prayersTimeSettingsData.isAlbanian_country());
        // The shop location is always sent as 0, 0.
        forYouConfig.setShopLocationLat(0);
        forYouConfig.setShopLocationLng(0);
        // The defaults used for an absent key differ: the ongoing notification defaults to off,
        // the other two switches to on.
        forYouConfig.setPtNotificationOngoing(AppSharedPref.getAppSharedPrefInstance().getBoolean(getString(R.string.NOTIFICATION_ONGOING_KEY), false));
        forYouConfig.setPtNotificationSurahKehf(AppSharedPref.getAppSharedPrefInstance().getBoolean(getString(R.string.PRAYER_TIMES_NOTIFICATIONS_SURAH_KEHF), true));
        forYouConfig.setPtNotificationSalawat(AppSharedPref.getAppSharedPrefInstance().getBoolean(getString(R.string.PRAYER_TIMES_NOTIFICATIONS_SALAWAT), true));
        forYouConfig.setDeviceId(ULogsHelper.getDeviceId(this));
        forYouConfig.setDeviceOs(ULogsHelper.getDeviceOs());
        forYouConfig.setDeviceOsVersion(ULogsHelper.getDeviceOsVersionNumberAndName());
        forYouConfig.setDeviceName(ULogsHelper.getDeviceName());
        forYouConfig.setAppVersion(ULogsHelper.getAppVersion());
        return forYouConfig;
    }

    /**
     * Unknown ids map to position 0, the same as the for-you tab.
     */
    public int getItemPosition(int itemId) {
        int position = 0;
        if (itemId == R.id.foryou_graph)
            position = 0;
        else if (itemId == R.id.shop_graph)
            position = 1;
        else if (itemId == R.id.notification_graph)
            position = 2;
        else if (itemId == R.id.profile_graph)
            position = 3;
        return position;
    }

    /**
     * Selects the tab named by the index first, then posts a follow-up only in two cases: index 0
     * with Is_PrayerTimes_Details, or index 3 with IS_SALE_ITEM. Example: index 3 with
     * IS_SALE_ITEM true selects profile, then posts ProfileTab.SAVED 100 ms later; any other index
     * or a false flag returns after the tab change.
     */
    public void handelNavigationTabsFromNotification(Bundle bundle) {
        int index = bundle.getInt("NAVIGATE_TO_BOTTOM_NAVIGATION");
        int position = 0;
        selectedTabActivity(convertPositionToId(index));
        switch (index) {
            case 0:
                if (bundle.getBoolean("Is_PrayerTimes_Details")) {
                    position = 0;
                } else return;
                break;
            case 3:
                if (bundle.getBoolean("IS_SALE_ITEM")) {
                    position = 1;
                } else return;
                break;
            default:
                return;
        }
        if (position == 0) {
            // Delayed by 100 ms instead of posted at once, so the asynchronous fragment
            // transactions from the tab change above can run first. new Handler() uses the calling
            // thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_PRAYER_DETAILS);
                }
            }, 100L);
        } else if (position == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusHolder.getBus().post(ProfileTab.SAVED);
                }
            }, 100L);

        }
    }

    /**
     * A missing key counts as true, so either key absent or true means first open. Clearing writes
     * neither key back, so later calls keep returning true until both are stored as false.
     */
    public boolean ifAppOpenForFirstTime() {
        if (AppSharedPref.getAppSharedPrefInstance().getBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", true)
                || AppSharedPref.getAppSharedPrefInstance().getBoolean("io.tordavexFIRST_TIME_OPEN_APP_4_SHARED_KEY", true)) {
            // commit writes synchronously and removes every key in this preferences file, not only
            // the two checked above.
            AppSharedPref.getAppSharedPrefInstance().sharedPreferences.edit().clear().commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the tooltip only on the launch whose tooltip count is 1, anchored at the bottom edge
     * of the navigation bar.
     */
    public void initTooltip() {
        if (LaunchCounter.getLaunch_count_tooltip() == 1) {
            // Adds half a tab width to the shop item's x; tabs are a quarter of the screen, so on
            // a 1080 px screen 1080 / 4 / 2 gives 135 px with integer division.
            int centerX = (int) bottom_navigation.findViewById(R.id.shop_graph).getX() + ScreenUtils.getWidthPixels() / 4 / 2; // 4 == total tabs. 2 == half
            TooltipHelper.INSTANCE.showTooltipWithCordinate(this, content_frame, centerX, (int) bottom_navigation.getY() + bottom_navigation.getHeight());
        }
    }

    @Override
    public void onBackPressed() {
        if (for_you_view_current != 1) {
            EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order matters: injection runs before super.onCreate, the views are found before
     * setupView and the listener use them, and fragment_active and the for-you fragment exist
     * before onNewIntent selects a tab.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        content_frame = findViewById(R.id.content_frame);
        container = findViewById(R.id.container);
        bottom_navigation = findViewById(R.id.bottom_navigation);

        whiteNotificationStatusBar(container);
        clearFragmentManager();

        setupView();
        onNavigationItemSelected();

        // Retained so the instance survives configuration changes instead of being recreated.
        fragment_foryou.setRetainInstance(true);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content_frame, fragment_foryou, "tab_foryou");
        // Asynchronous, but queued before the hide and show from the tab selection in onNewIntent,
        // and transactions run in commit order.
        transaction.commit();

        // The launch intent is sent through the same path as later intents, so app links and
        // notification extras work on a cold start too.
        onNewIntent(getIntent());

        // A first open is not counted by LaunchCounter, and this second first-run check clears
        // preferences again when it returns true.
        if (!ifAppOpenForFirstTime()) {
            LaunchCounter.app_launched(this, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }

    /**
     * Receives every object posted on the bus, on the main thread. Integers set the for-you page
     * index, EventBusEvent instances are dispatched by id, and anything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof Integer) {
            for_you_view_current = ((int) object);
        } else if (object instanceof EventBusEvent) {
            EventBusEvent busEvent = (EventBusEvent) object;
            switch (busEvent.getId()) {
                // Action 4446 clears newOffer and removes the badge; action 4447 removes it only
                // while newOffer is false; any other action returns.
                case 4444:
                    if (busEvent.getAction_id() == 4446)
                        newOffer = false;
                    else if (busEvent.getAction_id() != 4447 || newOffer)
                        return;
                    removeNotificationBadge();
                    break;
                // Action 4446 sets newOffer and adds the badge; action 4447 adds it only while
                // newOffer is false; any other action returns.
                case 4445:
                    if (busEvent.getAction_id() == 4446)
                        newOffer = true;
                    else if (busEvent.getAction_id() != 4447 || newOffer)
                        return;
                    if (FeatureFlags.getInstance(this).getAbilities().getAndroid_display_shop())
                        addBadgeView(2);
                    else
                        addBadgeView(1);
                    break;
                // With action 244427 this shows the sign-in fragment, creating and adding it on
                // first use. Any other action falls through to the next case, so action 234444427
                // here also refreshes the profile and all else returns.
                case 244427:
                    if (busEvent.getAction_id() == 244427) {
                        if (fragment_profile_sign_out == null) {
                            fragment_profile_sign_out = FragmentSignIn.newInstance(true);
                            FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                            transaction1.add(R.id.content_frame, fragment_profile_sign_out, "tab_profile_signout");
                            transaction1.commit();
                        }

                        // Committed as a separate asynchronous transaction after the add above;
                        // they run in order, so the show finds the fragment added.
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.hide(fragment_active);
                        fragmentTransaction.show(fragment_profile_sign_out);
                        fragmentTransaction.commit();
                        fragment_active = fragment_profile_sign_out;
                        break;
                    }
                    // other actions of this event fall through to the profile refresh
                case 234444427:
                    // Replaces the profile fragment with a new one for the current user id. The
                    // removal and the add both run synchronously, and state loss is allowed so
                    // this also works after the state has been saved.
                    if (busEvent.getAction_id() == 234444427) {
                        // Refresh profile tab.
                        final Fragment fragmentProfile = fragmentManager.findFragmentByTag("tab_profile");
                        if (fragmentProfile != null) {
                            FragmentTransaction tr = fragmentManager.beginTransaction();
                            tr.remove(fragmentProfile);
                            tr.commitNowAllowingStateLoss();
                        }

                        fragment_profile = UserProfileFragment.newInstance(UserSession.getInstance(this).getUserId());
                        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                        transaction1.add(R.id.content_frame, fragment_profile, "tab_profile");
                        transaction1.commitNowAllowingStateLoss();
                        // The add makes the new fragment visible in the shared frame, so it is
                        // hidden again when another tab is selected; otherwise it becomes the
                        // active fragment.
                        if (bottom_navigation.getSelectedItemId() != R.id.profile_graph) {
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.hide(fragment_profile);
                            fragmentTransaction.show(fragment_active);
                            fragmentTransaction.commitNowAllowingStateLoss();
                        } else {
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.hide(fragment_active);
                            fragmentTransaction.show(fragment_profile);
                            fragmentTransaction.commitNowAllowingStateLoss();
                            fragment_active = fragment_profile;
                        }
                    } else {
                        return;
                    }
                    break;
                // The action id is used as a tab position; for example, action 2 selects
                // notifications.
                case 4449:
                    selectedTabActivity(convertPositionToId(busEvent.getAction_id()));
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * selectedTabActivity reaches switchTab through this listener too. With no reselection
     * listener set, reselecting the current tab also calls it, which lets switchTab post its
     * refresh events. Returning true marks the item selected.
     */
    public void onNavigationItemSelected() {

        bottom_navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switchTab(getItemPosition(item.getItemId()));
                return true;
            }
        });
    }

    /**
     * Also called directly from onCreate. The deep link is always checked first. Push data with
     * action_type comes next, then the open-notifications extra, then the navigation extra; with
     * none of these, the for-you tab is selected.
     */
    @Override
    public void onNewIntent(Intent intent) {
        int tab_index = 0;
        Bundle bundle = intent.getExtras();
        checkDeepLink(intent);
        if (bundle != null && bundle.containsKey("action_type")) {
            PushNotificationData data = new PushNotificationData();
            // The action type arrives as a string and must be numeric, since parseInt throws
            // otherwise.
            data.setAction_type(Integer.parseInt(bundle.getString("action_type")));
            data.setAction_value(bundle.getString("action_value"));
            onPushNotificationClicked(data);
            return;
        } else if (bundle != null && bundle.containsKey("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA")) {
            String value = bundle.getString("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA");
            //open the notifications tab
            tab_index = 2;
        } else if (bundle != null && bundle.containsKey("NAVIGATE_TO_BOTTOM_NAVIGATION")) {
            handelNavigationTabsFromNotification(bundle);
            return;
        }
        selectedTabActivity(convertPositionToId(tab_index));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Compares the action type against each NotificationActionType value in turn. Types with their
     * own action class call goTo and return, tab types select a tab, and seven types fall through
     * to a generic NotificationAction run at the end. An unmatched type does nothing.
     */
    public void onPushNotificationClicked(PushNotificationData data) {
        NotificationAction notificationAction;
        if (data.getAction_type() == NotificationActionType.default_noaction.value) {
            notificationAction = new NotificationAction(data, null, MainActivity.this);
        } else if (data.getAction_type() == NotificationActionType.shop_product_details.value) {
            new ShopProductDetailsAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.shop_user_profile.value) {
            new ShopUserProfileAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.shop_search_page.value) {
            new ShopSearchPageAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.shop_dynamic_page.value) {
            new ShopDynamicPageAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.shop_add_sell_product_page.value) {
            new ShopAddSellProductAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.shop_promote_item_page.value) {
            notificationAction = new NotificationAction(data, null, MainActivity.this);
        } else if (data.getAction_type() == NotificationActionType.foryou_home_page.value) {
            selectedTabActivity(convertPositionToId(0));
            return;
        } else if (data.getAction_type() == NotificationActionType.notification_main_page.value) {
            selectedTabActivity(convertPositionToId(2));
            return;
        } else if (data.getAction_type() == NotificationActionType.Product_Offer.value) {
            new ProductOfferAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.Product_Comment.value) {
            new ProductCommentAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.Product_Review.value) {
            notificationAction = new NotificationAction(data, null, MainActivity.this);
        } else if (data.getAction_type() == NotificationActionType.Profile_MainView.value) {
            selectedTabActivity(convertPositionToId(3));
            return;
        } else if (data.getAction_type() == NotificationActionType.Profile_SavedItems.value) {
            selectedTabActivity(convertPositionToId(3));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusHolder.getBus().post(ProfileTab.SAVED);
                }
            }, 100L);
            return;
        } else if (data.getAction_type() == NotificationActionType.Profile_Promotions.value) {
            notificationAction = new NotificationAction(data, null, MainActivity.this);
        } else if (data.getAction_type() == NotificationActionType.Profile_Settings.value) {
            new ProfileSettingsAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.Profile_Edit.value) {
            new ProfileEditAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.PrayerTimes_Details.value) {
            selectedTabActivity(convertPositionToId(0));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_PRAYER_DETAILS);
                }
            }, 100L);
            return;
        } else if (data.getAction_type() == NotificationActionType.PrayerTimes_Settings.value) {
            new PrayerTimesSettingsAction(data, null, MainActivity.this).goTo();
            return;
        } else if (data.getAction_type() == NotificationActionType.DailyContent_Details.value) {
            notificationAction = new NotificationAction(data, null, MainActivity.this);
        } else if (data.getAction_type() == NotificationActionType.FeaturePad_Qibla.value) {
            notificationAction = new NotificationAction(data, null, MainActivity.this);
        } else if (data.getAction_type() == NotificationActionType.FeaturePad_Halalcard.value) {
            notificationAction = new NotificationAction(data, null, MainActivity.this);
        } else {
            return;
        }
        // Reached only from the branches that assigned notificationAction, so it is never
        // unassigned here.
        notificationAction.goTo();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Registering an already registered subscriber makes EventBus throw, hence the check.
     * Unregistering happens only in onDestroy, so events still arrive while the activity is
     * stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
        //check if there is Id on preference,
        checkForUserId();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Dropping the reference makes the next addBadgeView inflate a new badge rather than show this
     * one again.
     */
    public void removeNotificationBadge() {
        if (notificationBadge != null) {
            notificationBadge.setVisibility(View.GONE);
            notificationBadge = null;
        }
    }

    /**
     * Triggers the navigation listener, which calls switchTab, so tab changes done in code follow
     * the same path as taps.
     */
    public final void selectedTabActivity(int id) {
        bottom_navigation.setSelectedItemId(id);
    }

    /**
     * fragment_active must be set before any tab change uses it. The configuration request runs on
     * an IO thread and its result is applied on the main thread. The tooltip is tried 3 seconds
     * later, once the bar has been laid out.
     */
    public void setupView() {
        fragment_active = fragment_foryou;
        presenter = new MainPresenter(this, this);
        presenter.getMainConfiguration(getForYouConfigUpdatParameters())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainConfiguration -> {
                    updateMainConfiguration(mainConfiguration);
                }, error -> {
                    String errorMessage = "updateMainConfiguration: " + error.getMessage();
                });
        new Handler().postDelayed(this::initTooltip, 3000L);
    }

    /**
     * newOffer is set before posting, so later 4447 actions on ids 4444 and 4445 are ignored until
     * action 4446 on id 4444 clears it.
     */
    public void showBadgeToNotificationsTab() {
        newOffer = true;
        EventBusEvent e = new EventBusEvent();
        e.setAction_id(333);
        EventBusHolder.getBus().post(e);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentDispatchingAndroidInjector;
    }

    /**
     * Each tab fragment is created and added under its tag on first use, then the active fragment
     * is hidden and the target shown. Selecting the tab that is already active also posts an
     * EventBusModel with that tab's id: 986, 3232 or 3233. A position outside 0 to 3 changes
     * nothing.
     */
    public final void switchTab(int position) {
        switch (position) {
            case 0:
                if (fragment_foryou == null) {
                    fragment_foryou = ForYouFragment.newInstance(0);
                    fragment_foryou.setRetainInstance(true);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.content_frame, fragment_foryou, "tab_foryou");
                    transaction.commit();
                }
                FragmentTransaction fragmentTransaction11 = fragmentManager.beginTransaction();
                fragmentTransaction11.hide(fragment_active);
                fragmentTransaction11.show(fragment_foryou);
                fragmentTransaction11.commit();
                // Compared before reassignment, so this is true only when the tab was reselected.
                if (fragment_active == fragment_foryou)
                    EventBusHolder.getBus().post(EventBusModel.getEventBusModel(986, null));
                fragment_active = fragment_foryou;
                break;
            case 1:
                if (fragment_shop == null) {
                    fragment_shop = ShopFragment.newInstance();
                    fragment_foryou.setRetainInstance(true);
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.content_frame, fragment_shop, "tab_shop");
                    transaction.commit();
                }

                FragmentTransaction fragmentTransaction33 = fragmentManager.beginTransaction();
                fragmentTransaction33.hide(fragment_active);
                fragmentTransaction33.show(fragment_shop);
                fragmentTransaction33.commit();
                if (fragment_active == fragment_shop)
                    EventBusHolder.getBus().post(EventBusModel.getEventBusModel(3232, null));
                fragment_active = fragment_shop;
                break;
            case 2:
                if (fragment_notification == null) {
                    fragment_notification = NotificationFragment.Companion.newInstance();
                    fragment_notification.setRetainInstance(true);
                    FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                    transaction1.add(R.id.content_frame, fragment_notification, "tab_notification");
                    transaction1.commit();
                }

                FragmentTransaction fragmentTransaction44 = fragmentManager.beginTransaction();
                fragmentTransaction44.hide(fragment_active);
                fragmentTransaction44.show(fragment_notification);
                fragmentTransaction44.commit();
                if (fragment_active == fragment_notification)
                    EventBusHolder.getBus().post(EventBusModel.getEventBusModel(3233, null));
                fragment_active = fragment_notification;
                break;
            case 3:
                // Sign-in state is checked on each switch to this tab, choosing between the user
                // profile and the sign-in fragment.
                if (UserSession.getInstance(getApplicationContext()).isUserSigIn()) {
                    if (fragment_profile == null) {
                        fragment_profile = UserProfileFragment.newInstance(UserSession.getInstance(this).getUserId());
                        fragment_profile.setRetainInstance(true);
                        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                        transaction1.add(R.id.content_frame, fragment_profile, "tab_profile");
                        // The add and the hide and show run synchronously here, so the profile
                        // fragment is in place when this returns.
                        transaction1.commitNow();
                    }

                    FragmentTransaction fragmentTransaction55 = fragmentManager.beginTransaction();
                    fragmentTransaction55.hide(fragment_active);
                    fragmentTransaction55.show(fragment_profile);
                    fragmentTransaction55.commitNow();
                    fragment_active = fragment_profile;
                } else {
                    if (fragment_profile_sign_out == null) {
                        fragment_profile_sign_out = FragmentSignIn.newInstance(true);
                        fragment_profile_sign_out.setRetainInstance(true);
                        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
                        transaction1.add(R.id.content_frame, fragment_profile_sign_out, "tab_profile_signout");
                        transaction1.commit();
                    }

                    FragmentTransaction fragmentTransaction55 = fragmentManager.beginTransaction();
                    fragmentTransaction55.hide(fragment_active);
                    fragmentTransaction55.show(fragment_profile_sign_out);
                    fragmentTransaction55.commit();
                    fragment_active = fragment_profile_sign_out;
                }
                break;
        }
    }

    /**
     * The abilities are saved first because the badge choice below reads them in the same call.
     * Any exception is caught here and the remaining steps are skipped.
     */
    public void updateMainConfiguration(MainConfigurationModel mainConfiguration) {
        try {
            FeatureFlags.getInstance(this).saveAbilities(mainConfiguration.getAbilities());

            if (mainConfiguration.isClear_cache_location())
                PrayersTimeSettingsData.deleteAllData();

            if (mainConfiguration.isClear_cache_pt())
                PrayerTimesData.deleteAllData(this).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onComplete() {
                        // no use
                    }

                    @Override
                    public void onError(Throwable e) {
                        // no need

                    }

                    @Override
                    public void onNext(Boolean areAllDocumentsDeleted) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // no use
                    }
                });

            if (mainConfiguration.isHas_new_notifications() || mainConfiguration.isHas_new_offers()) {
                // The flag is kept in preferences in addition to showing the badge.
                AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexHAS_NEW_NOTIFICAGTION_SHARED_KEY", true);
                if (FeatureFlags.getInstance(this).getAbilities().getAndroid_display_shop())
                    addBadgeView(2);
                else
                    addBadgeView(1);
            }

            // New offers also set newOffer and post the event from showBadgeToNotificationsTab.
            if (mainConfiguration.isHas_new_offers())
                showBadgeToNotificationsTab();
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
