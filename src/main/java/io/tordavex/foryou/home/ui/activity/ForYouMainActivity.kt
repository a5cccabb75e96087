/*
 * Hosts the main screen. On create it sets the theme and layout, finds the bottom navigation's
 * menu view and builds a HomePresenter, then shows the home section and hides the notifications
 * and profile sections. On every start it registers with the shared event bus. It then asks the
 * presenter for the main configuration, passing a ConfigurationModel built from stored prayer-time
 * settings, shared preferences and device details. The request runs on the io scheduler and the
 * result arrives on the main thread. A result that reports new notifications stores a flag and
 * attaches a badge to a bottom navigation item, and a later bus event can hide that badge.
 */
package io.tordavex.foryou.home.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import io.tordavex.foryou.R
import io.tordavex.foryou.home.ConfigurationModel
import io.tordavex.foryou.home.presenter.HomeContract
import io.tordavex.foryou.home.presenter.HomePresenter
import io.tordavex.ummahcore.base.BaseActivity
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData
import io.tordavex.ummahcore.model.MainConfigurationModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FeatureFlags
import io.tordavex.util.sharedpreferences.AppSharedPref
import io.tordavex.base.EventBusEvent
import unnamed.EventBusHolder
import unnamed.LocaleContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.tordavex.foryou.prayertimes.PrayerTimesConfig
import io.realm.Realm
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.tordavex.ulogs.ULogsHelper
import androidx.appcompat.app.AppCompatDelegate

class ForYouMainActivity : BaseActivity(), HomeContract.View {


    /**
     * Created in setupView, which onCreate calls, and dereferenced with !! in onStart, so onCreate
     * must run before any start.
     */
    var presenter: HomePresenter? = null
    /**
     * Holds the item views of the bottom navigation; addBadgeView picks an item from it by child
     * index.
     */
    var bottomMenu: BottomNavigationMenuView? = null
    var bottomItemView: BottomNavigationItemView? = null
    var badgeLayout: FrameLayout.LayoutParams? = null
    /**
     * The badge view most recently attached by addBadgeView, or null before the first one;
     * removeBadge only hides this view.
     */
    var notificationBadge: View? = null
    /**
     * Holds the last Int value received on the event bus, starting at 1.
     */
    var for_you_view_current = 1

    /**
     * Each wrapper is looked up on first use, so none may be touched before setContentView has run
     * in onCreate.
     */
    val sectionHomeWrapper: FrameLayout by lazy { findViewById<View>(R.id.section_home_wrapper) as FrameLayout }
    val sectionShopWrapper: FrameLayout by lazy { findViewById<View>(R.id.section_shop_wrapper) as FrameLayout }
    val sectionNotificationsWrapper: FrameLayout by lazy { findViewById<View>(R.id.section_notification_wrapper) as FrameLayout }
    val sectionProfileWrapper: FrameLayout by lazy { findViewById<View>(R.id.section_profile_wrapper) as FrameLayout }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        setContentView(R.layout.activity_main)
        // Relies on the bottom navigation's first child being the menu view; any other layout
        // makes this cast throw.
        bottomMenu = (findViewById<View>(R.id.bottom_navigation) as android.view.ViewGroup).getChildAt(0) as BottomNavigationMenuView


        setupView()

        sectionHomeWrapper.visibility = View.VISIBLE
        sectionNotificationsWrapper.visibility = View.INVISIBLE
        sectionProfileWrapper.visibility = View.INVISIBLE

        // Passes the launch intent through the same extras handling that later intents get.
        onNewIntent(intent)
        val featureFlags = FeatureFlags.getInstance(applicationContext)
        if (featureFlags.abilities != null){
            featureFlags.abilities.android_display_shop
        }
    }

    override fun setupView() {
        presenter = HomePresenter(this, this)

        CheckSelfPermission()
        
    }

    override fun CheckSelfPermission() {
    }

    override fun checkForUserId() {
    }


    /**
     * Builds the request body. Missing settings fall back to fixed defaults: latitude and
     * longitude 0.0, city name empty, city id 0, country "No country". Ongoing notification
     * defaults to false, and the two reminder preferences default to true.
     */
    override fun getForYouConfigUpdatParameters(): ConfigurationModel {
        val parameters = ConfigurationModel()

        // The Realm instance is opened only for this read and is closed at once, before the fields
        // below are copied.
        val realm = Realm.getInstance()
        val mPrayersTimeSettingsDataModel = PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(this, realm)
        realm.close()


        val ptConfiguration = mPrayersTimeSettingsDataModel
        parameters.userId = userId_2
        parameters.ptMethod = PrayerTimesConfig.getPrayerTimesConfigInstance(this).timeConvetions.toInt()
        parameters.ptLatitudeAdjustmentMethod = PrayerTimesConfig.getPrayerTimesConfigInstance(this).latitudeAdjustment.toInt()
        parameters.ptSchool = PrayerTimesConfig.getPrayerTimesConfigInstance(this).schoolMethod.toInt()
        // For example, if no settings model is stored, ptConfiguration is null, so both
        // coordinates are sent as 0.0.
        parameters.ptLat = if (ptConfiguration?.latitude == null) 0.0 else ptConfiguration.latitude.toDouble()
        parameters.ptLng = if (ptConfiguration?.longitude == null) 0.0 else ptConfiguration.longitude.toDouble()
        parameters.ptCityName = if (ptConfiguration?.cityName == null) "" else ptConfiguration.cityName
        parameters.ptCityId = if (ptConfiguration?.albanian_city_id == null) 0 else ptConfiguration.albanian_city_id.toInt()
        parameters.ptCountryName = if (ptConfiguration?.country_name == null) "No country" else ptConfiguration.country_name
        // Unlike the fields around it, this has no default, so it stays null when no settings
        // model exists.
        parameters.ptIsBalkanCountry = ptConfiguration?.isAlbanian_country
        parameters.shopLocationLat = 0
        parameters.shopLocationLng = 0
        parameters.ptNotificationOngoing = AppSharedPref.getAppSharedPrefInstance().getBoolean(getString(R.string.pref_ongoing_notification_key), false)
        parameters.ptNotificationSurahKehf = AppSharedPref.getAppSharedPrefInstance().getBoolean(getString(R.string.pref_reminders_sura_al_kehf_key), true)
        parameters.ptNotificationSalawat = AppSharedPref.getAppSharedPrefInstance().getBoolean(getString(R.string.pref_reminders_salawats_kehf_key), true)
        parameters.deviceId = ULogsHelper.getDeviceId(this)
        parameters.deviceOs = ULogsHelper.getDeviceOs()
        parameters.deviceOsVersion = ULogsHelper.getDeviceOsVersionNumberAndName()
        parameters.deviceName = ULogsHelper.getDeviceName()
        parameters.appVersion = ULogsHelper.getAppVersion()
        return parameters
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the activity becomes visible, and this check keeps it from being
        // registered on the bus twice.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this)
        }

        // Sent again on every start. A null result is skipped. The empty error consumer ignores
        // failures, so the screen keeps whatever it already shows.
        presenter!!.getMainConfiguration(getForYouConfigUpdatParameters())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MainConfigurationModel?> {
                    public override fun accept(t: MainConfigurationModel?) {
                        if (t != null) {
                            updateMainConfiguration(t)
                        }
                    }
                }, Consumer<Throwable> { })
    }

    /**
     * The badge goes on item index 2 when the stored shop ability is on, and on index 1 otherwise,
     * including when no abilities are stored yet. The check reads the abilities saved before this
     * result, because the new ones are saved only at the end.
     */
    override fun updateMainConfiguration(result: MainConfigurationModel?) {
        val clearCacheLocation = result!!.isClear_cache_location
        val clearCachePt = result.isClear_cache_pt
        val hasNewNotification = result.isHas_new_notifications
        if (hasNewNotification) {
            AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexHAS_NEW_NOTIFICAGTION_SHARED_KEY", true)
            val featureFlags = FeatureFlags.getInstance(applicationContext)
            if (featureFlags.abilities != null){
                if (featureFlags.abilities.android_display_shop){
                    addBadgeView(2)
                }else{
                    addBadgeView(1)
                }
            }else{
                addBadgeView(1)
            }
        }

        // Abilities from the server replace the stored ones and take effect on the next call that
        // reads FeatureFlags.
        val featureFlags = result.abilities
        if (featureFlags != null){
            FeatureFlags.getInstance(applicationContext).saveAbilities(featureFlags)
        }
    }


    /**
     * Wraps the base context before the activity attaches, so resources load through the locale
     * set by LocaleContextWrapper.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleContextWrapper.onAttach(base))
    }


    /**
     * Runs on the main thread for any object posted to the bus while the activity is registered,
     * between onStart and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any) {
        if (event is Int) {
            for_you_view_current = event
            when (for_you_view_current) {

            }
        } else if (event is EventBusEvent) {
            when (event.id) {
                // An EventBusEvent with id 4444 hides the badge. Other ids are ignored.
                4444 -> removeBadge(1)
            }
        }
    }

    /**
     * Hides whichever badge addBadgeView last attached, whatever position is passed, and does
     * nothing if none exists yet.
     */
    fun removeBadge(position: Int) {
        notificationBadge?.visibility = View.GONE
    }

    /**
     * position must index an item view in bottomMenu, or the !! on bottomItemView fails. Any
     * earlier badge is first removed from its parent, so at most one badge is ever attached.
     */
    fun addBadgeView(position: Int) {
        bottomItemView = bottomMenu?.getChildAt(position) as? BottomNavigationItemView
        (notificationBadge?.parent as? android.view.ViewGroup)?.removeView(notificationBadge)
        // Inflated with bottomMenu as parent only to resolve its layout params; it is not attached
        // there.
        notificationBadge = LayoutInflater.from(this)
                .inflate(R.layout.view_notification_badge, bottomMenu, false)

        // Copies the size from the badge layout, then centers it horizontally and offsets it by
        // the top and left dimension values.
        badgeLayout = FrameLayout.LayoutParams(notificationBadge!!.layoutParams)
        badgeLayout!!.gravity = Gravity.CENTER_HORIZONTAL
        badgeLayout!!.topMargin = applicationContext.resources.getDimension(R.dimen.design_bottom_navigation_margin).toInt()
        badgeLayout!!.leftMargin = applicationContext.resources.getDimension(R.dimen.dimen_5dp).toInt()

        bottomItemView!!.addView(notificationBadge, badgeLayout)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The toolbar's up button is treated as a back press and the event is consumed by returning
     * true.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unregisters at the end of the lifecycle, pairing with the registration made in onStart.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this)
        }
    }

    public override fun onResume() {
        super.onResume()
        checkForUserId()
    }

    /**
     * Moves the view by its height and fades it to full opacity over 300 ms, then makes it visible
     * once the animation ends.
     */
    fun slideUp(view: View) {
        view.animate()
                .translationY(view.height.toFloat())
                .alpha(1.0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = View.VISIBLE
                    }
                })
    }

    /**
     * Fades to transparent over 300 ms; at the end it is set to GONE, so it no longer takes up
     * layout space.
     */
    fun slideDown(view: View) {
        view.animate()
                .translationY(view.height.toFloat())
                .alpha(0.0f)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = View.GONE
                    }
                })
    }

    /**
     * Intents with no extras, or without the notification key, leave the screen unchanged.
     */
    public override fun onNewIntent(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA")) {
                val targetFragment = extras.getString("io.tordavexOPEN_NOTIFICATION_FRAGMENT_INTENT_EXTRA")

            }
        }
    }

    /**
     * Navigate-up does nothing here, so the up button works only through onOptionsItemSelected.
     */
    override fun supportNavigateUpTo(upIntent: Intent) {
        // do nothing
    }

    companion object {
        private val TAG = ForYouMainActivity::class.java.simpleName
    }

}
