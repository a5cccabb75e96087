/*
 * Drives a home screen that combines today's prayer times with a daily content feed. Prayer times
 * are read from the prayer-times presenter's local store. When today's row is missing and a
 * location is saved, startRequestForData asks either a coordinate-based source or, under the
 * Albanian setting, a city-based one; updatePrayerTimesDataOnView, the contract callback, then
 * redraws. Each redraw applies per-prayer minute corrections, marks the next prayer and starts a
 * countdown that reloads the times when it ends. The feed is requested at setup, on
 * pull-to-refresh and on some later visibility changes, and its response fills the adapter, the
 * header background and the widget image before a Ramadan request goes out. Location fixes rewrite
 * the stored settings, drop cached times and rerun onResume so the reload path fetches fresh data,
 * while an event bus carries item updates and tab-swipe requests between screens.
 */
package io.tordavex.foryou.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.airbnb.lottie.LottieAnimationView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.tordavex.R;
import io.tordavex.base.BaseFragment;
import io.tordavex.base.EventBusEvent;
import io.tordavex.base.EventBusModel;
import io.tordavex.customview.CircularImageView;
import io.tordavex.customview.CountDownTimerView;
import io.tordavex.customview.kenburnsview.KenBurnsView;
import io.tordavex.customview.kenburnsview.LoopViewPager;
import io.tordavex.customview.ummahdialog.TordavexPopup;
import io.tordavex.foryou.ForYouSwipeEnum;
import io.tordavex.foryou.model.EventBusForYouModel;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.notification.NotificationStatusBarService;
import io.tordavex.foryou.prayertimes.PrayerTimesHelper;
import io.tordavex.foryou.prayertimes.TellMeNextPrayer;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.prayertimes.data.PrayersTimeSettingsData;
import io.tordavex.foryou.prayertimes.location.CheckLocation;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import io.tordavex.foryou.prayertimes.model.PrayerTimesApiParamsModel;
import io.tordavex.foryou.prayertimes.presenter.PrayerTimesContract;
import io.tordavex.foryou.prayertimes.presenter.PrayerTimesPresenter;
import io.tordavex.foryou.prayertimes.util.PrayerTimesEnum;
import io.tordavex.foryou.presenter.ForYouContract;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.foryou.presenter.ForYouPresenter;
import io.tordavex.foryou.ramadan.RamadanModel;
import io.tordavex.foryou.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.foryou.ui.adapters.ForYouFeedAdapter;
import io.tordavex.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.ulocation.ULocation;
import io.tordavex.ulocation.ULocationHelper;
import io.tordavex.ulocation.ULocationListener;
import io.tordavex.ulogs.LocalLogsEnum;
import io.tordavex.ulogs.ULocalLogsHelper;
import io.tordavex.ulogs.ULogsHelper;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.GlobalBus;
import io.tordavex.util.UTextView;
import io.tordavex.util.TordavexApplication;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Serves as the view for two presenters, the feed adapter's click and save listener, the location
 * helper's listener and the app bar's offset listener. Every one of these callbacks writes to
 * views bound in onCreateView.
 */
public class ForYouFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, PrayerTimesContract.View, ForYouContract.View, ForYouFeedListener, ULocationListener {

    /**
     * Created in addDataToRecyclerView. Its items list is read directly by
     * getForYouItemRecommendedModelList and setMenuVisibility, so the adapter must exist before
     * either of them runs.
     */
    private ForYouFeedAdapter forYouFeedAdapter;
    private PrayerTimesPresenter prayerTimesPresenter;
    /**
     * Feed presenter, built with this fragment as its view and unsubscribed in onDestroyView.
     */
    private ForYouContract.Presenter presenter;
    /**
     * Default preference store holding the calculation settings read by getTimeConvetions,
     * getSchoolMethod and getLatitudeAdjustment. It is assigned in setupView, which runs before
     * onResume's first reload can reach getApiParamsModel. Language and correction values are read
     * through AppSharedPref instead.
     */
    private SharedPreferences defaultSharedPreferences;
    private java.util.List<String> mainBackgorundImageList = new ArrayList<>();
    /**
     * Rebuilt from the corrected times on every successful updatePrayerTimesOnView; it supplies
     * the next prayer, its time and its label text.
     */
    TellMeNextPrayer tellMeNextPrayer;
    private static final String TAG = "ForYouFragment";
    /**
     * False until the first visible call to setMenuVisibility, which only sets it. Later visible
     * calls may then refetch the feed.
     */
    boolean mUserVisibleHint = false;
    /**
     * Created on the first granted permission request and reused afterwards. It stays null until
     * then, which is why onStop checks it before stopping the search.
     */
    ULocationHelper uLocationHelper;
    /**
     * Built in setupView from the host activity; startUpdatingLocation uses it for the runtime
     * location request.
     */
    private  RxPermissions rxPermissions;

    @BindView(R.id.textview_fajr)
    TextView textview_fajr;

    @BindView(R.id.textview_sunrise)
    TextView textview_sunrise;

    @BindView(R.id.textview_dhuhr)
    TextView textview_dhuhr;

    @BindView(R.id.textview_asr)
    TextView textview_asr;

    @BindView(R.id.textview_maghrib)
    TextView textview_maghrib;

    @BindView(R.id.textview_isha)
    TextView textview_isha;

    @BindView(R.id.textview_second_main)
    TextView textview_second_main;

    @BindView(R.id.textview_left_until)
    TextView textview_left_until;

    @BindView(R.id.circular_image_progress_main_fajr)
    CircularImageView circular_image_progress_main_fajr;

    @BindView(R.id.circular_image_progress_main_dhuher)
    CircularImageView circular_image_progress_main_dhuher;

    @BindView(R.id.circular_image_progress_main_asr)
    CircularImageView circular_image_progress_main_asr;

    @BindView(R.id.circular_image_progress_main_maghrib)
    CircularImageView circular_image_progress_main_maghrib;

    @BindView(R.id.circular_image_progress_main_ishaa)
    CircularImageView circular_image_progress_main_ishaa;

    @BindView(R.id.imageView_fajr)
    ImageView imageView_fajr;

    @BindView(R.id.imageView_sunrise)
    ImageView imageView_sunrise;

    @BindView(R.id.imageView_dhuhr)
    ImageView imageView_dhuhr;

    @BindView(R.id.imageView_asr)
    ImageView imageView_asr;

    @BindView(R.id.imageView_maghrib)
    ImageView imageView_maghrib;

    @BindView(R.id.imageView_isha)
    ImageView imageView_isha;

    @BindView(R.id.imageView_prayertimes_mian_background)
    KenBurnsView imageView_prayertimes_mian_background;

    @BindView(R.id.animation_view_loader)
    LottieAnimationView animation_view_loader;

    @BindView(R.id.imageView_goto_prayerdetails)
    ImageView imageView_goto_prayerdetails;

    @BindView(R.id.imageView_goto_qibla)
    ImageView imageView_goto_qibla;

    @BindView(R.id.relativeLayout_set_location)
    RelativeLayout relativeLayout_set_location;

    @BindView(R.id.textview_set_location)
    TextView textview_set_location;

    @BindView(R.id.recyclerview_foryou_daily)
    RecyclerView recyclerview_foryou_daily;

    @BindView(R.id.swipe_refreshLayout_foryou)
    SwipeRefreshLayout swipe_refreshLayout_foryou;

    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    @BindView(R.id.view_pager_frame)
    FrameLayout view_pager_frame;

    @BindView(R.id.relativlayout_main_list)
    RelativeLayout relativlayoutMainList;

    @BindView(R.id.layout_time)
    LinearLayout layoutTime;

    @BindView(R.id.linearLayout_prayertimes_icon_main)
    LinearLayout linearLayoutPrayertimesIconMain;

    @BindView(R.id.linearLayout_prayertimes_progres_details)
    LinearLayout linearLayoutPrayertimesProgresDetails;

    @BindView(R.id.detail_content)
    CoordinatorLayout detailContent;

    @BindView(R.id.textview_prayer_countdown_main)
    CountDownTimerView textview_prayer_countdown_main;

    @BindView(R.id.textView_location_name)
    TextView textView_location_name;

    @BindView(R.id.appbar_foryou)
    AppBarLayout appbar_foryou;


    /**
     * Binding has to come before the presenters and setupView, because setupView writes to bound
     * views at once. Both presenters receive this fragment as their view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_for_you, container, false);
        ButterKnife.bind(this, view);
        presenter = new ForYouPresenter(getActivity(), this);
        prayerTimesPresenter = new PrayerTimesPresenter(getActivity(), this);
        setupView();
        Log.d(TAG, "onCreateView: ");
        return view;
    }

    /**
     * The offset listener added here is removed in onPause, so the two stay paired. The reload
     * passes true, so a missing day for today leads to a request. onLocationUpdate and the
     * Albanian city dialog call this method directly to run the same reload after they wipe the
     * stored times.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        appbar_foryou.addOnOffsetChangedListener(this);
        updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        appbar_foryou.removeOnOffsetChangedListener(this);
        Log.d(TAG, "onPause: ");
    }

    /**
     * The isRegistered check stops a repeated onStart from registering twice. Registration is
     * undone in onDestroyView, not in onStop, so events still arrive while the fragment is stopped
     * but its view exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
        startServiceOngoingNotification();

        if (!GlobalBus.getBus().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    /**
     * Ends any running location search when the fragment stops. The helper is kept, so the next
     * update request reuses it.
     */
    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        if (uLocationHelper != null) {
            uLocationHelper.stopSearchingForLocation();
        }
    }

    /**
     * Unregisters from the bus and lets the feed presenter drop its subscriptions. After this, bus
     * events and feed responses no longer reach the views that were just destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GlobalBus.getBus().unregister(this);
        presenter.unsubscribe();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the status-bar notification service only when the ongoing-notification preference is
     * true. The preference defaults to false, and the check runs again on every onStart.
     */
    public void startServiceOngoingNotification() {
        if (AppSharedPref.getAppSharedPrefInstance(getActivity()).getBoolean(getActivity().getString(R.string.pref_ongoingnotification), false)) {
            Intent intent = new Intent(getActivity(), NotificationStatusBarService.class);
            getActivity().startService(intent);
        }
    }

    /**
     * The order of steps matters. The progress line is reset first. A missing location then shows
     * the prompt, and checkIfhasLocation also opens the location screen. The preference store is
     * set before anything can build request parameters, and the adapter exists before the feed
     * request is sent. The header background starts with only the two bundled drawables until feed
     * images arrive.
     */
    public void setupView() {
        rxPermissions = new RxPermissions(getActivity());

        setDefaultIconProgresLine();
        if (!checkIfhasLocation()) {
            showAddLocationView(true);
        }
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        addDataToRecyclerView();
        swipeRefreshLayoutInit();
        presenter.geForYouFeed(getUserId(), getYear(), DateTimeSupportMethod.getDayOfYear(), "", getLanguagApp());
        updateMainBackgroundOnView(null);
    }




    /**
     * Clears the shown times first, which also shows the set-location prompt until fresh data is
     * drawn. With no stored settings, only that prompt remains. Otherwise the Albanian flag picks
     * the source: a coordinate request built by getApiParamsModel for the given year and month, or
     * a city request by the stored city id for the current year. Any exception is caught and
     * ignored, leaving the cleared view.
     */
    public void startRequestForData(String year, String month) {
        try {
            clearPrayerTimesOnView();
            PrayersTimeSettingsData prayersTimeSettingsData = prayerTimesPresenter.getPrayersTimeSettingsData();
            if (prayersTimeSettingsData != null) {
                if (!prayersTimeSettingsData.isAlbanian_country()) {
                    prayerTimesPresenter.getResultResponsPrayerTimesObservable(getApiParamsModel(year, month));
                } else {
                    prayerTimesPresenter.getResultResponsPrayerTimesAlbanian(getYear(),prayersTimeSettingsData.getAlbanian_city_id());
                }

            } else {
                showAddLocationView(true);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Presenter callback that hands the status to the swipe-refresh spinner and logs it.
     * Exceptions are caught and ignored.
     */
    @Override
    public void loadingStatus(boolean status) {
        try {
            setLoadingIndicator(status);
            Log.d(TAG, "loadingStatus: "+String.valueOf(status));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds the key/value pairs for the coordinate request in a fixed order. The method, school
     * and latitude-adjustment values are the raw preference strings, or the getters' defaults when
     * unset. Without stored settings it returns an empty list rather than null.
     */
    public ArrayList<PrayerTimesApiParamsModel> getApiParamsModel(String year, String month) {
        PrayersTimeSettingsData prayersTimeSettingsData = prayerTimesPresenter.getPrayersTimeSettingsData();
        ArrayList<PrayerTimesApiParamsModel> prayerTimesApiParamsModels = new ArrayList<>();
        if (prayersTimeSettingsData != null) {
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("latitude", prayersTimeSettingsData.getLatitude()));
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("longitude", prayersTimeSettingsData.getLongitude()));
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("timezonestring", getTimeZoneString()));
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("method", getTimeConvetions()));
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("month", month));
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("year", year));
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("school", getSchoolMethod()));
            prayerTimesApiParamsModels.add(new PrayerTimesApiParamsModel("latitudeAdjustmentMethod", getLatitudeAdjustment()));
        }
        return prayerTimesApiParamsModels;
    }

    public String getTimeZoneString() {
        return DateTimeSupportMethod.getNameOfTimeZone();
    }

    public String getMonthOfYear() {
        return DateTimeSupportMethod.getMonthOfYear();
    }

    public String getYear() {
        return DateTimeSupportMethod.getYear();
    }

    public String getTimeConvetions() {
        return defaultSharedPreferences.getString("pref_prayer_time_conventions_key", "3");
    }

    public String getSchoolMethod() {
        return defaultSharedPreferences.getString("pref_asr_calculation_key", "0");
    }

    public String getLatitudeAdjustment() {
        return defaultSharedPreferences.getString("pref_high_latitude_adjustment_key", "3");
    }

    /**
     * Contract callback for newly stored times. It hides the set-location prompt and redraws;
     * ifHaveLocation decides whether a day that is still missing may trigger another request.
     */
    @Override
    public void updatePrayerTimesDataOnView(boolean ifHaveLocation) {
        showAddLocationView(false);
        updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), ifHaveLocation);
    }

    /**
     * Draws the five-segment line. Segments before the given prayer get the active image, the
     * given one gets the full line and later ones get the half image. For ASR, fajr and dhuhr are
     * active, asr is full, and maghrib and isha are half. SUNRISE matches no branch and leaves the
     * segments unchanged.
     */
    public void updateProgresLine(PrayerTimesEnum prayerTime) {
        if (prayerTime == PrayerTimesEnum.FAJR) {
            circular_image_progress_main_fajr.setBackgroundResource(R.mipmap.progress_line);
            circular_image_progress_main_dhuher.setBackgroundResource(R.mipmap.progress_line_half);
            circular_image_progress_main_asr.setBackgroundResource(R.mipmap.progress_line_half);
            circular_image_progress_main_maghrib.setBackgroundResource(R.mipmap.progress_line_half);
            circular_image_progress_main_ishaa.setBackgroundResource(R.mipmap.progress_line_half);


        } else if (prayerTime == PrayerTimesEnum.DHUHR) {
            circular_image_progress_main_fajr.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_dhuher.setBackgroundResource(R.mipmap.progress_line);
            circular_image_progress_main_asr.setBackgroundResource(R.mipmap.progress_line_half);
            circular_image_progress_main_maghrib.setBackgroundResource(R.mipmap.progress_line_half);
            circular_image_progress_main_ishaa.setBackgroundResource(R.mipmap.progress_line_half);

        } else if (prayerTime == PrayerTimesEnum.ASR) {
            circular_image_progress_main_fajr.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_dhuher.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_asr.setBackgroundResource(R.mipmap.progress_line);
            circular_image_progress_main_maghrib.setBackgroundResource(R.mipmap.progress_line_half);
            circular_image_progress_main_ishaa.setBackgroundResource(R.mipmap.progress_line_half);

        } else if (prayerTime == PrayerTimesEnum.MAGRIB) {
            circular_image_progress_main_fajr.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_dhuher.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_asr.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_maghrib.setBackgroundResource(R.mipmap.progress_line);
            circular_image_progress_main_ishaa.setBackgroundResource(R.mipmap.progress_line_half);

        } else if (prayerTime == PrayerTimesEnum.ISHAA) {
            circular_image_progress_main_fajr.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_dhuher.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_asr.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_maghrib.setBackgroundResource(R.mipmap.progress_line_active);
            circular_image_progress_main_ishaa.setBackgroundResource(R.mipmap.progress_line);
        }
    }

    /**
     * Puts all five segments on the half image, the state with no prayer marked; setupView calls
     * this before any times are known.
     */
    public void setDefaultIconProgresLine() {
        circular_image_progress_main_fajr.setBackgroundResource(R.mipmap.progress_line_half);
        circular_image_progress_main_dhuher.setBackgroundResource(R.mipmap.progress_line_half);
        circular_image_progress_main_asr.setBackgroundResource(R.mipmap.progress_line_half);
        circular_image_progress_main_maghrib.setBackgroundResource(R.mipmap.progress_line_half);
        circular_image_progress_main_ishaa.setBackgroundResource(R.mipmap.progress_line_half);
    }

    /**
     * The countdown length is the target time minus now, in milliseconds; a target 90 minutes
     * ahead gives 5,400,000. With startHandler false nothing is started. A fresh listener is set
     * on each call. Its onFinish reloads with ifHaveLocation false, so reaching the next prayer
     * redraws from stored data without sending a request when today's row is missing.
     */
    public void updateCountdownNextPrayer(final DateTime dateTime, boolean startHandler) {
        DateTime dateTimeNow = DateTime.now();
        long millis = dateTime.getMillis() - dateTimeNow.getMillis();
        if (startHandler) {
            textview_prayer_countdown_main.setTime(millis);
            textview_prayer_countdown_main.startCountDown();
            textview_prayer_countdown_main.setOnTimerListener(new CountDownTimerView.TimerListener() {
                @Override
                public void onTick(long milisLimit) {

                }

                @Override
                public void onTickSecond(String seconds) {
                    // The timer reports seconds as text, and this separate label shows them beside
                    // the main countdown.
                    textview_second_main.setText(seconds);
                }

                @Override
                public void onFinish() {
                    updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), false);
                }


            });
        }
    }

    /**
     * Switches only the given prayer's icon to its active image; the icons of the other prayers
     * are not reset here.
     */
    public void updatePrayerTimesActiveIcon(PrayerTimesEnum prayerTime) {
        switch (prayerTime) {
            case FAJR:
                imageView_fajr.setImageResource(R.mipmap.ic_fajr_active);
                break;
            case SUNRISE:
                imageView_sunrise.setImageResource(R.mipmap.ic_sunrise_active);
                break;
            case DHUHR:
                imageView_dhuhr.setImageResource(R.mipmap.ic_dhuhr_active);
                break;
            case ASR:
                imageView_asr.setImageResource(R.mipmap.ic_asr_active);
                break;
            case MAGRIB:
                imageView_maghrib.setImageResource(R.mipmap.ic_maghrib_active);
                break;
            case ISHAA:
                imageView_isha.setImageResource(R.mipmap.ic_isha_active);
                break;
        }
    }

    /**
     * Controls only the swipe-refresh spinner; the Lottie loader is handled separately by
     * showLoadingLottie.
     */
    @Override
    public void setLoadingIndicator(boolean status) {
        if (status) {
            swipe_refreshLayout_foryou.setRefreshing(status);
        } else {
            swipe_refreshLayout_foryou.setRefreshing(status);
        }
        Log.d(TAG, "setLoadingIndicator: "+String.valueOf(status));
    }

    /**
     * The adapter receives this fragment as its listener for card clicks and save toggles. The
     * linear layout manager set first is replaced by the staggered grid manager set right after
     * it.
     */
    public void addDataToRecyclerView() {
        forYouFeedAdapter = new ForYouFeedAdapter(getActivity(), this);
        recyclerview_foryou_daily.setAdapter(forYouFeedAdapter);
        recyclerview_foryou_daily.setLayoutManager(new LinearLayoutManager(getActivity()));

         // One span in vertical orientation lays the items out as a single column.
         StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerview_foryou_daily.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list takes no part in the surrounding
        // NestedScrollView's nested scroll dispatch.
        recyclerview_foryou_daily.setNestedScrollingEnabled(false);
        // Returning true consumes every touch event delivered to this listener, so the list's own
        // drag and fling handling does not run for them.
        recyclerview_foryou_daily.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }

        });
    }

    /**
     * Looks up today's stored times by year and day of year. When found, it applies corrections,
     * rebuilds the next-prayer helper, redraws the segments and stops the old countdown before
     * starting a new one. It then marks the active icon and writes the six times and the city.
     * When nothing is found, it shows the no-time state and requests the month only if
     * ifHaveLocation is true. Exceptions are caught and ignored, leaving the view as far as it
     * got.
     */
    public void updatePrayerTimesOnView(String year, String dayOfYear, boolean ifHaveLocation) {
        try {

            PrayerTimesData prayerTimesData = prayerTimesPresenter.getPrayerTimesForToday(getYear(), dayOfYear);
            if (prayerTimesData != null) {
                prayerTimesData = getPrayerTimesDataWithCorrrections(prayerTimesData);
                Log.d(TAG, "updatePrayerTimesOnView: ");
                tellMeNextPrayer = new TellMeNextPrayer(prayerTimesData, getActivity());
                updateProgresLine(tellMeNextPrayer.getPrayerTimesEnum());
                textview_prayer_countdown_main.stopCountDown();
                updateCountdownNextPrayer(tellMeNextPrayer.getDateTimeNow(), true);
                updatePrayerTimesActiveIcon(tellMeNextPrayer.getPrayerTimesEnum());
                textview_fajr.setText(prayerTimesData.getFajr());
                textview_sunrise.setText(prayerTimesData.getSunrise());
                textview_dhuhr.setText(prayerTimesData.getDhuhr());
                textview_asr.setText(prayerTimesData.getAsr());
                textview_maghrib.setText(prayerTimesData.getMaghrib());
                textview_isha.setText(prayerTimesData.getIsha());
                textview_left_until.setText(tellMeNextPrayer.getPrayerTimesNameLeftUntile() + " -");
                textView_location_name.setText(PrayerTimesHelper.getInstance(getActivity()).getCityName());
                // The city name is clipped to one line with an ellipsis and underlined; tapping it
                // opens openLocationButtons.
                UTextView.setMaxLinesWithThreeDots(textView_location_name, 1);
                UTextView.setUnderlineText(textView_location_name);

            } else {
                Log.d(TAG, "get prayer times from api...: ");
                textview_prayer_countdown_main.displayNoTime();
                if(ifHaveLocation) {
                    startRequestForData(getYear(), getMonthOfYear());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Reads five correction values, stored as strings of minutes with a default of "0". It shifts
     * only the prayers whose value lies outside -1 to 1, so -1, 0 and 1 leave a time unchanged.
     * Sunrise is never corrected. The passed object is changed in place and returned. A stored
     * value that is not an integer makes parseInt throw, and the caller's catch absorbs that.
     */
    public PrayerTimesData getPrayerTimesDataWithCorrrections(PrayerTimesData prayerTimesData) {
        int fajr= Integer.parseInt(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.fajr_prayer_corrections),"0"));
        int dhuhr= Integer.parseInt(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.dhuhr_prayer_corrections),"0"));
        int asr= Integer.parseInt(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.asr_prayer_corrections),"0"));
        int maghrib= Integer.parseInt(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.maghrib_prayer_corrections),"0"));
        int isha= Integer.parseInt(AppSharedPref.getAppSharedPrefInstance(getActivity()).getString(getString(R.string.isha_prayer_corrections),"0"));
        if(fajr>1 || fajr<-1){
            prayerTimesData.setFajr(getCorrectionPrayerTime(prayerTimesData.getFajr(),fajr));
        }
         if(dhuhr>1 || dhuhr<-1){
            prayerTimesData.setDhuhr(getCorrectionPrayerTime(prayerTimesData.getDhuhr(),dhuhr));
        }
         if(asr>1 || asr<-1){
            prayerTimesData.setAsr(getCorrectionPrayerTime(prayerTimesData.getAsr(),asr));
        }
        if(maghrib>1 || maghrib<-1){
            prayerTimesData.setMaghrib(getCorrectionPrayerTime(prayerTimesData.getMaghrib(),maghrib));
        }
        if(isha>1 || isha<-1){
            prayerTimesData.setIsha(getCorrectionPrayerTime(prayerTimesData.getIsha(),isha));
        }
       return prayerTimesData;
    }


    // Shifts an "HH:mm" time by the given number of minutes
    public String getCorrectionPrayerTime(String time, int corrections){
        // Starts from the current date and replaces only the hour and minute, and the output keeps
        // only hour and minute, so crossing midnight wraps: 23:50 plus 20 gives 00:10. Minutes are
        // read from the fourth character onward, so the input has to be exactly HH:mm.
        DateTime dateTime = new DateTime();
        if(corrections>0){
            dateTime= dateTime.hourOfDay().setCopy(Integer.parseInt(time.substring(0,2)))
                    .minuteOfHour().setCopy(Integer.parseInt(time.substring(3))).plusMinutes(corrections);
        }else if(corrections<0){
            // For a negative value, the sign is cut from its text and the rest is subtracted. For
            // -15 the text "-15" becomes "15", so 05:30 gives 05:15. With zero neither branch runs
            // and the result is the current clock time; the caller never passes values from -1 to
            // 1.
            dateTime= dateTime.hourOfDay().setCopy(Integer.parseInt(time.substring(0,2)))
                    .minuteOfHour().setCopy(Integer.parseInt(time.substring(3)))
                    .minusMinutes(Integer.parseInt(String.valueOf(corrections).substring(1)));
        }

        // Both parts are zero-padded, so hour 7 and minute 5 print as 07:05.
        return String.format("%02d", dateTime.getHourOfDay()) + ":" + String.format("%02d", dateTime.getMinuteOfHour());
    }

    /**
     * Stops the countdown, puts the placeholder into every time label, shows the set-location
     * prompt and clears the city name. A later updatePrayerTimesDataOnView hides the prompt again.
     * Exceptions are caught and ignored.
     */
    public void clearPrayerTimesOnView() {
        try {
            textview_prayer_countdown_main.stopCountDown();
            textview_second_main.setText(getString(R.string.count_down_def_text));
            textview_fajr.setText(getString(R.string.empty_time));
            textview_sunrise.setText(getString(R.string.empty_time));
            textview_dhuhr.setText(getString(R.string.empty_time));
            textview_asr.setText(getString(R.string.empty_time));
            textview_maghrib.setText(getString(R.string.empty_time));
            textview_isha.setText(getString(R.string.empty_time));
            showAddLocationView(true);
            textView_location_name.setText("");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The spinner is switched off at once, so loading shows only if setLoadingIndicator or
     * loadingStatus turns it back on. A refresh reloads the prayer times with requests allowed,
     * empties the adapter and refetches the feed. The list stays empty until the response is
     * added.
     */
    public void swipeRefreshLayoutInit() {
        swipe_refreshLayout_foryou.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_refreshLayout_foryou.setRefreshing(false);
                updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), true);
                forYouFeedAdapter.clearAll();
                presenter.geForYouFeed(getUserId(), getYear(), DateTimeSupportMethod.getDayOfYear(), "", getLanguagApp());
            }
        });
    }

    /**
     * Wraps the single Ramadan object in a list for addObject. It passes true, where the feed path
     * passes false.
     */
    @Override
    public void addRamadanData(Object object) {
        List<Object> list = new ArrayList<>();
        list.add(object);
        forYouFeedAdapter.addObject(list,true);
    }


    /**
     * Feed models go into the adapter first. The first model's items then feed the header
     * background and the widget image. The Ramadan request is sent even for an empty list, in
     * which case the background and the widget are left unchanged.
     */
    @Override
    public void addForYouResponsDataToAdapter(List<ForYouFeedModel> forYouFeedModels) {
        List<Object> list = new ArrayList<>();
        List<String> images =new ArrayList<>();
        for (ForYouFeedModel forYouModel : forYouFeedModels) {
            list.add(forYouModel);
        }

        forYouFeedAdapter.addObject(list, false);
        if(forYouFeedModels.size()>0) {
            updateMainBackgroundOnView(forYouFeedModels.get(0).getItems());
        }
        presenter.getRamadanObservable(getUserId(), getLanguagApp());
        if(forYouFeedModels.size()>0) {
            saveImageOfDailyContentForWidget(forYouFeedModels.get(0).getItems());
        }

    }

    /**
     * Builds a mixed list: each item's image URL as a String, followed by two bundled drawable ids
     * as Integers; a null argument gives only the two drawables. Three feed items give five
     * entries and a five-page pager. The pager's pages are TextViews showing their own index, and
     * selecting a page forces the background to that entry. Images swap every 12 seconds with a
     * 750 ms fade.
     */
    public void   updateMainBackgroundOnView(List<ForYouItemModel> forYouItemModels) {
        List<Object> list_image = new ArrayList<>();
        if (forYouItemModels != null) {
            for (ForYouItemModel forYouFeedModel : forYouItemModels) {
                list_image.add(forYouFeedModel.getContent_img_url());

            }
            list_image.add(R.drawable.hadis_bg);
            list_image.add(R.drawable.ayat_bg);
        }else{
            list_image.add(R.drawable.hadis_bg);
            list_image.add(R.drawable.ayat_bg);
        }
        imageView_prayertimes_mian_background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView_prayertimes_mian_background.setSwapMs(12000);
        imageView_prayertimes_mian_background.setFadeInOutMs(750);
        imageView_prayertimes_mian_background.loadMixing(list_image);
        LoopViewPager.LoopViewPagerListener listener = new LoopViewPager.LoopViewPagerListener() {

            @Override
            public View OnInstantiateItem(int position) {
                TextView textView = new TextView(getActivity());
                textView.setText(String.valueOf(position));
                return textView;
            }

            @Override
            public void onPageSelected(int position) {
                imageView_prayertimes_mian_background.forceSelected(position);
            }

            @Override
            public void onPageScroll(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollChanged(int state) {

            }
        };
        LoopViewPager loopViewPager = new LoopViewPager(getActivity(), list_image.size(), listener);
        // Each call replaces the pager in the frame; it runs once from setupView and again after
        // each feed response.
        view_pager_frame.removeAllViews();
        view_pager_frame.addView(loopViewPager);
        imageView_prayertimes_mian_background.setPager(loopViewPager);
    }

    /**
     * Language code from AppSharedPref, or "en" when unset; it is sent with both the feed and the
     * Ramadan requests.
     */
    public String getLanguagApp() {
        return AppSharedPref.getAppSharedPrefInstance(getActivity()).getString("pref_settings_language_key", "en");

    }

    /**
     * Collects every item, across all feed models, whose type id equals typeId. Feed order is
     * kept, but any item with the given dc id is moved to the front. With x(A), y(B), z(A) and z
     * clicked, x is appended, y is skipped and z is inserted at 0, giving [z, x]. Adapter entries
     * that are not feed models, such as the Ramadan object, are skipped.
     */
    public ArrayList<ForYouItemModel> getForYouItemRecommendedModelList(String dcId, String typeId) {
        ArrayList<ForYouItemModel> forYouItemModels = new ArrayList<>();
        for (Object modelObject : forYouFeedAdapter.items) {
            if (modelObject instanceof ForYouFeedModel) {
                ForYouFeedModel forYouFeedModel = (ForYouFeedModel) modelObject;
                for (ForYouItemModel forYouItemModel : forYouFeedModel.getItems()) {
                    if (forYouItemModel.getType_id().equals(typeId)) {
                        if (forYouItemModel.getDc_id().equals(dcId)) {
                            forYouItemModels.add(0, forYouItemModel);
                        } else {
                            forYouItemModels.add(forYouItemModel);
                        }

                    }
                }
            }
        }
        return forYouItemModels;
    }


    /**
     * Shows and plays the Lottie loader, or hides it and cancels the animation; the refresh
     * spinner is not touched.
     */
    @Override
    public void showLoadingLottie(boolean loadingLottie) {
        if (loadingLottie) {
            animation_view_loader.setVisibility(View.VISIBLE);
            animation_view_loader.playAnimation();
        } else {
            animation_view_loader.setVisibility(View.GONE);
            animation_view_loader.cancelAnimation();
        }
    }

    /**
     * Tapping the set-location prompt opens the location screen directly, without the popup that
     * the city name shows.
     */
    @OnClick(R.id.relativeLayout_set_location)

    public void setOnClick_relativlayout_location() {
        openLocationActivity();
    }

    public void openLocationActivity() {
        startActivity(new Intent(getActivity(), CheckLocation.class));
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Pull-to-refresh is enabled only while the app bar is fully expanded, at offset 0. Any
     * collapse, for example to offset -40, disables it, so the refresh gesture can start only at
     * the top.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            swipe_refreshLayout_foryou.setEnabled(true);
        } else {
            swipe_refreshLayout_foryou.setEnabled(false);
        }
    }

    /**
     * Opens the details screen with the clicked item first and the rest of its type after it. The
     * ArrayList is passed through the Serializable overload of putExtra.
     */
    @Override
    public void onDailyCardClick(ForYouItemModel forYouItemModel) {
        ArrayList<ForYouItemModel> forYouItemModels = getForYouItemRecommendedModelList(forYouItemModel.getDc_id(), forYouItemModel.getType_id());
        Intent intent = new Intent(getActivity(), ForYouPostDetailsActivity.class);
        intent.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemModels);
        startActivity(intent);
    }

    /**
     * Sends the same recommended list as onDailyCardClick, this time to the Quran details screen.
     * Any exception is caught, so a failing tap does nothing.
     */
    @Override
    public void onQuranCardClick(ForYouItemModel forYouItemModel, ImageView imageView) {
        try {
            ArrayList<ForYouItemModel> forYouItemModels = getForYouItemRecommendedModelList(forYouItemModel.getDc_id(), forYouItemModel.getType_id());
            Intent intent1 = new Intent(getActivity(), QuranDetailsActivity.class);
            intent1.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemModels);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, getString(R.string.detals_iamge_trasiotn));
            startActivity(intent1);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onRamadanClick(Intent intent) {
        startActivity(intent);
    }

    /**
     * Forwards the save toggle to the presenter with the user id and the item's two ids; the
     * boolean is passed through unchanged.
     */
    @Override
    public void itemSaveUnsave(ForYouItemModel forYouItemModel, boolean isvisible) {
        presenter.saveUnsaveFYFeedItem(getUserId(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), isvisible);

    }

    /**
     * Only request code 233 is handled, and only a non-empty result whose first entry is granted
     * leads to startLocationUpdates. Other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 233: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                }
                break;
            }
        }
    }

    /**
     * A single subscriber for all event types, run on the main thread because every branch touches
     * views. Feed-model events with item type 1 update the matching adapter entry. EventBusEvent
     * id 987 posts the home swipe and scrolls the list to the top. EventBusModel id 234 carries a
     * RamadanModel to update. Other objects and ids are ignored, and a failed cast is swallowed by
     * the catch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(Object object) {
        try {
            if (object instanceof EventBusForYouModel) {
                EventBusForYouModel eventBusForYouModel = (EventBusForYouModel) object;
                if (((EventBusForYouModel) object).getItemType() == 1) {
                    forYouFeedAdapter.updateList(eventBusForYouModel.getForYouModel());
                }
            } else if (object instanceof EventBusEvent) {
                if (((EventBusEvent) object).getId() == 987) {
                    GlobalBus.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
                    recyclerview_foryou_daily.smoothScrollToPosition(0);
                }
            }else if (object instanceof EventBusModel) {
                EventBusModel eventBusModel = (EventBusModel) object;
                if (eventBusModel.getEvent_id() == 234) {
                    RamadanModel ramadanModel = (RamadanModel) eventBusModel.getObjects();
                    forYouFeedAdapter.updateList(ramadanModel);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first visible call only sets mUserVisibleHint, because setupView has already requested
     * the feed. Later visible calls refetch only when the adapter holds no entries, so returning
     * to a filled tab sends nothing.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (!mUserVisibleHint) {
                mUserVisibleHint = true;
            } else {
                if (forYouFeedAdapter.items.size() < 1) {
                    presenter.geForYouFeed(getUserId(), getYear(), DateTimeSupportMethod.getDayOfYear(), "", getLanguagApp());

                }
            }
        }
    }

    /**
     * Asks the host, over the bus, to swipe to the prayer details page, and sends a server log of
     * the tap with type 2.
     */
    @OnClick(R.id.imageView_goto_prayerdetails)

    public void setOnClick_imageView_goto_prayerdetails() {
        GlobalBus.getBus().post(ForYouSwipeEnum.SWIPE_PRAYER_DETAILS);
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 2, "Icon click");

    }

    /**
     * Posts the same kind of bus request for the qibla page; unlike the prayer details icon, this
     * tap is not logged.
     */
    @OnClick(R.id.imageView_goto_qibla)

    public void setOnClick_imageView_imageView_goto_qibla() {
        GlobalBus.getBus().post(ForYouSwipeEnum.SWIPE_QIBLA);
    }

    /**
     * Tapping the underlined city name opens the popup for updating or checking the location.
     */
    @OnClick(R.id.textView_location_name)
    public void setOnClick_textView_location_name() {
        openLocationButtons();
    }

    /**
     * Returns true only when stored settings exist and both coordinates are non-null. Otherwise it
     * opens the location screen before returning false, so every false result also starts that
     * activity.
     */
    public boolean checkIfhasLocation() {
        PrayersTimeSettingsData prayersTimeSettingsData = prayerTimesPresenter.getPrayersTimeSettingsData();
        if (prayersTimeSettingsData != null && prayersTimeSettingsData.getLatitude()!= null && prayersTimeSettingsData.getLongitude()!= null) {
            return true;
        } else {
            openLocationActivity();
            return false;
        }

    }

    /**
     * Passes the first feed model's items to the presenter, which handles the widget image.
     */
    public void saveImageOfDailyContentForWidget(List<ForYouItemModel> item) {
        presenter.saveImageOfDailyContentForWidget(item);
    }


    /**
     * Lists the city names in the given order, and tapping outside does not close the dialog. On
     * selection, the matching city replaces the stored settings with the current device
     * coordinates, that city's id and the Albanian flag set. Stored prayer times are deleted, the
     * change is logged locally and onResume reloads, which then requests times for that city.
     * Every model whose name matches runs these steps, so duplicate names repeat them.
     */
    @Override
    public void showDialogAlbanianCity(final List<AlbanianCityModel> albanianCityModels) {
        Log.d(TAG, "showDialogAlbanianCity: ");
        List<String> city= new ArrayList<>();
        for (AlbanianCityModel albanianCityModel:albanianCityModels) {
            city.add(albanianCityModel.getCity_name());
        }
        MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                .theme(Theme.LIGHT)
                .title(getString(R.string.select_city))
                .items(city)
                .canceledOnTouchOutside(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String cityName= text.toString();
                        for (AlbanianCityModel albanianCityModel1:albanianCityModels) {
                            if(albanianCityModel1.getCity_name().equals(cityName)) {
                                PrayersTimeSettingsData.deleteAllData();
                                clearPrayerTimesOnView();
                                PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel("1",
                                        String.valueOf(ULocationHelper.getCurrentLocation().getLatitude()), String.valueOf(ULocationHelper.getCurrentLocation().getLongitude()), cityName,albanianCityModel1.getCity_id(),true ));
                                PrayerTimesHelper.getInstance(getActivity()).deleteAllData();
                                ULocalLogsHelper.getInstance(getActivity()).saveToFile(TAG,"Location is change", "Albanian Country : "+cityName,"", LocalLogsEnum.prayer_times_change_location);
                                onResume();
                            }
                        }

                    }
                })
                .show();
    }


    /**
     * Toggles the set-location prompt and the "left until" label in opposite directions. OR-ing
     * the underline flag again leaves the flags as they were.
     */
    public void showAddLocationView(boolean status) {
        if (status) {
            relativeLayout_set_location.setVisibility(View.VISIBLE);
            textview_set_location.setPaintFlags(textview_set_location.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            textview_left_until.setVisibility(View.GONE);
        } else {
            relativeLayout_set_location.setVisibility(View.GONE);
            textview_left_until.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When location services are off, it shows the location popup and stops. Otherwise it shows a
     * custom dialog: Update asks for permissions and a fresh fix, and Check opens the location
     * screen; both buttons hide the dialog afterwards. Exceptions are caught and ignored.
     */
    public void openLocationButtons() {
        try {
            if (!ULocation.isLocationEnabled(getActivity())) {
                TordavexPopup.showLocationDialog(getActivity());
                return;
            }

            LayoutInflater layoutInflater = getLayoutInflater();
            View popupLocationView = layoutInflater.inflate(R.layout.popup_location, null);

            // Initialize the Alert Dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            Button btnUpdate = (Button) popupLocationView.findViewById(R.id.btnUpdate);
            Button btnCheckLocation = (Button) popupLocationView.findViewById(R.id.btnCheckLocation);
            builder.setView(popupLocationView);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            // The window background is made transparent, so only the popup layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startUpdatingLocation();
                    dialog.hide();

                }
            });
            btnCheckLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getActivity(), CheckLocation.class));
                    dialog.hide();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void startLocationUpdates() {
    }

     /**
      * RxPermissions emits true only when both permissions are granted. The location helper is
      * created once and reused. Without a network connection, a message is shown instead of asking
      * for a fix. Fixes arrive later through onLocationUpdate.
      */
     public void startUpdatingLocation() {
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        if (uLocationHelper == null) {
                            uLocationHelper = new ULocationHelper(this, getActivity());
                        }
                        if (TordavexApplication.hasNetwork()) {
                            uLocationHelper.getLocation();
                        } else {
                            showMessage(getString(R.string.connectingToServerFail));
                        }
                    } else {
                        Toast.makeText(ForYouFragment.this.getContext(), getString(R.string.permission_location_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The location on/off callbacks only write to the log.
     */
    @Override
    public void locationOf() {
        Log.d(TAG, "locationOf: ");
    }

    @Override
    public void locationOn() {
        Log.d(TAG, "locationOn: ");
    }

    /**
     * Outside the Albanian check, it shows the spinner and replaces the settings with the fix's
     * coordinates, the geocoded city, city id "0" and the flag off. It then deletes stored times,
     * logs the change and reruns onResume, so the empty store triggers a coordinate request.
     * Inside the check, it shows the spinner and asks the presenter for the cities of the detected
     * region; showDialogAlbanianCity is the view method that offers such a list.
     */
    @Override
    public void onLocationUpdate(Location location) {
        if (!ULocation.isAlbanianCountry(ULocation.getCountryName(getActivity(), location), location.getLatitude(), location.getLongitude())) {
            loadingStatus(true);
            PrayersTimeSettingsData.deleteAllData();
            clearPrayerTimesOnView();
            PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel("1",
                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), ULocation.getCity(getActivity(), location.getLatitude(), location.getLongitude()),"0", false));
            PrayerTimesHelper.getInstance(getActivity()).deleteAllData();
            ULocalLogsHelper.getInstance(getActivity()).saveToFile(TAG,"Location is change", ULocation.getCity(getActivity(), location.getLatitude(), location.getLongitude()),"", LocalLogsEnum.prayer_times_change_location);
            onResume();
        } else {
                loadingStatus(true);
            String currentAlbanianCountryName= ULocation.getWhichAlbanianCountryName(ULocation.getcountryCode(getActivity(), location), location.getLatitude(), location.getLongitude());
               presenter.getCityFromAlbanianContry(currentAlbanianCountryName);
        }
    }

    @Override
    public void onPositionChanged() {

    }

    @Override
    public void startLocatingDevice() {

    }
}
