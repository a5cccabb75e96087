/*
 * Shows one day's prayer times, a countdown to the next prayer, a week calendar for choosing a
 * date, and pull-to-refresh. Times are read from stored, corrected data keyed by year and day of
 * year. When none is stored, a set-location prompt appears and, if allowed, a month of times is
 * requested through the presenter. updatePrayerTimesOnView sets the countdown and header and then
 * calls updatePrayerTimesOnViewByDate to fill today's list; calendar clicks call that second
 * method directly. The presenter and the app bar listener are attached in onResume and removed in
 * onPause. isViewShowToUser, set true by setMenuVisibility, gates the first load and
 * calendar-driven updates.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.adonisarifi.aweekcalendarlib.utils.OnItemClickLitener;
import com.adonisarifi.aweekcalendarlib.view.AweekCalendarView;
import com.google.android.material.appbar.AppBarLayout;

import io.tordavex.foryou.ForYouSwipeEnum;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayerTimesSettingsActivity;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.activity.PrayersNotificationActivity;
import io.tordavex.foryou.foryouandprayertimes.prayertimes.ui.adapters.PrayerTimesDetailsAdapters;
import io.tordavex.ummahcore.foryou.custumview.CountDownTimerView;
import io.tordavex.ummahcore.foryou.model.PrayerNotificationData;
import io.tordavex.ummahcore.foryou.model.PrayerTimesData;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.foryou.prayertimes.location.CheckLocation;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.UTextView;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.AppInitializer;
import unnamed.BaseFragment;
import unnamed.BasePrayerTimesPresenter;
import unnamed.EventBusHolder;
import unnamed.PrayerDataStore;
import unnamed.PrayerDetailsPresenter;
import unnamed.PrayerTimesPresenter;
import unnamed.PrayerTimesSettingsModel;
import unnamed.PrayerTimesUtil;
import unnamed.PrayerTimesView;
import unnamed.RamadanTimeCalculator;
import unnamed.ApiParamsModel;
import io.tordavex.R;

public class PrayerTimesDetailsFragment extends BaseFragment implements PrayerTimesView, AppBarLayout.OnOffsetChangedListener, PrayerTimesDetailsAdapters.PrayerTimesItemClickListener {
    public static final String TAG = PrayerTimesDetailsFragment.class.getSimpleName();
    private static final String ARG_OPEN_FROM_MAIN_ACTIVITY = "open_from_main_activity";
    /**
     * Static, so newInstance() sets it for every instance, not only the one being created; the
     * home button prefers the value kept in the fragment's arguments and falls back to this one.
     */
    public static boolean isOpen_from_main_activity = true;
    public AppBarLayout appbar_prayer_times_details;
    public AweekCalendarView aweekCalendarView;
    public SharedPreferences defaultSharedPreferences;
    public PrayerDetailsPresenter detailsPresenter;
    public BasePrayerTimesPresenter presenter;
    public RecyclerView recyclerView_prayer_times_details;
    public RelativeLayout relativeLayout_set_location;
    public SwipeRefreshLayout swipe_refreshLayout_prayertimes;
    public TextView textView_location_name;
    public TextView textview_left_until;
    public CountDownTimerView textview_prayer_countdown_main;
    public TextView textview_second_main;
    public TextView textview_set_location;
    public PrayerTimesDetailsAdapters timesDetailsAdapters;
    /**
     * This one list instance is handed to the adapter in setUpRecyclerView and is appended to by
     * getprayertimesSettingsModelList.
     */
    public List<PrayerTimesSettingsModel> prayertimesSettingsModels = new ArrayList<>();
    /**
     * Starts false in the constructor and becomes true on the first setMenuVisibility(true); no
     * shown code sets it back to false.
     */
    public boolean isViewShowToUser;

    /**
     * The flag is also put in the arguments bundle, so it is restored with the fragment's saved
     * state.
     */
    public static PrayerTimesDetailsFragment newInstance(boolean openFromMainActivity) {
        PrayerTimesDetailsFragment prayerTimesDetailsFragment = new PrayerTimesDetailsFragment();
        Bundle arguments = new Bundle();
        isOpen_from_main_activity = openFromMainActivity;
        arguments.putBoolean(ARG_OPEN_FROM_MAIN_ACTIVITY, openFromMainActivity);
        prayerTimesDetailsFragment.setArguments(arguments);
        return prayerTimesDetailsFragment;
    }

    public String getTimeZoneString() {
        return DateTimeSupportMethod.getNameOfTimeZone();
    }

    public String getYear() {
        return DateTimeSupportMethod.getYear();
    }

    public String getMonthOfYear() {
        return DateTimeSupportMethod.getMonthOfYear();
    }

    /**
     * On a pull the adapter is emptied and the countdown stopped, then today's header and list are
     * reloaded with fetching allowed. The calendar jumps back to today and the spinner is stopped
     * at once, because the reloads read stored data synchronously. Exceptions are swallowed, so a
     * null layout simply leaves refresh unwired.
     */
    public void SwipeRefreshLayout() {
        try {
            this.swipe_refreshLayout_prayertimes.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    timesDetailsAdapters.clearList();
                    textview_prayer_countdown_main.stopCountDown();
                    updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), true);
                    updatePrayerTimesOnViewByDate(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getMonthOfYear(), DateTimeSupportMethod.getDayOfTheYear(), true);
                    aweekCalendarView.showToday();
                    swipe_refreshLayout_prayertimes.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The container is looked up through the activity, so it must be part of the attached
     * activity's view hierarchy. Each row fades from 0.85 to full alpha while sliding up from an
     * offset that grows by half per row: with a 40 px dimension the rows start at 40, 60, 90 and
     * 135 px.
     */
    public void animateViewsIn() {
        ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(R.id.layout_prayertimes_by_date);
        int childCount = viewGroup.getChildCount();
        float dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.prayertimes_by_date_list_offset_y);
        Interpolator loadInterpolator = AnimationUtils.loadInterpolator(getActivity(), android.R.interpolator.linear_out_slow_in);
        // Each following row starts further down, giving a staggered slide-in
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            childAt.setVisibility(View.VISIBLE);
            childAt.setTranslationY(dimensionPixelSize);
            childAt.setAlpha(0.85f);
            childAt.animate().translationY(0.0f).alpha(1.0f).setInterpolator(loadInterpolator).setDuration(1000L).start();
            dimensionPixelSize *= 1.5f;
        }
    }

    /**
     * Intentionally empty; onActivityResult calls these two before requesting new data.
     */
    public void clearPrayerTimesOnView() {
    }

    public void clearPrayerTimesOnViewByDate() {
    }

    @Override
    public void loadingStatus(boolean active) {
        setLoadingIndicator(active);
    }

    @Override
    public void onInflate(Context context, AttributeSet attributeSet, Bundle bundle) {
        super.onInflate(context, attributeSet, bundle);
    }

    public final void openPrayerSettings() {
        startActivity(new Intent(getActivity(), PrayerTimesSettingsActivity.class));
    }

    public final void refreshData() {
        this.textview_prayer_countdown_main.stopCountDown();
        updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), false);
    }

    public void setLoadingIndicator(boolean active) {
        showProgress(active);
    }

    /**
     * Treated as the signal that the page is shown. Refreshing waits until the countdown view is
     * bound, because this can be called before onCreateView.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            this.isViewShowToUser = menuVisible;
            if (this.textview_prayer_countdown_main != null) {
                refreshData();
            }
        }
    }

    public void setOnClick_imageView_goto_prayer_settings() {
        openPrayerSettings();
    }

    public void setOnClick_relativlayout_location() {
        startActivity(new Intent(getActivity(), CheckLocation.class));
    }

    public void setOnClick_textView_location_name() {
        openPrayerSettings();
    }

    /**
     * If the saved argument says the fragment was opened from the main activity, SWIPE_HOME is
     * posted on the event bus; otherwise the hosting activity is finished.
     */
    public void setOnclick_imageView_goto_home() {
        Bundle arguments = getArguments();
        boolean openFromMain = (arguments != null && arguments.containsKey(ARG_OPEN_FROM_MAIN_ACTIVITY))
                ? arguments.getBoolean(ARG_OPEN_FROM_MAIN_ACTIVITY) : isOpen_from_main_activity;
        if (openFromMain) {
            EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
        } else {
            getActivity().finish();
        }
    }

    /**
     * A one-column vertical staggered grid lays rows out as a plain list. With nested scrolling
     * off, the list does not pass its scrolls on to a nested-scrolling parent.
     */
    public void setUpRecyclerView() {
        this.timesDetailsAdapters = new PrayerTimesDetailsAdapters(getActivity(), this.prayertimesSettingsModels, this);
        this.recyclerView_prayer_times_details.setAdapter(this.timesDetailsAdapters);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView_prayer_times_details.setLayoutManager(staggeredGridLayoutManager);
        this.recyclerView_prayer_times_details.setNestedScrollingEnabled(false);
    }

    /**
     * Must run after the views are bound. The preferences are read first because the request
     * parameter getters use them. The adapter must exist before any update, since
     * updatePrayerTimesOnViewByDate dereferences it.
     */
    public void setupView() {
        this.defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SwipeRefreshLayout();
        setUpRecyclerView();
        if (this.isViewShowToUser) {
            updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), true);
        }
    }

    /**
     * Switches between the set-location prompt and the "left until" label. The underline flag is
     * OR-ed in so the text view's other paint flags are kept.
     */
    public void showAddLocationView(boolean show) {
        if (show) {
            this.relativeLayout_set_location.setVisibility(View.VISIBLE);
            this.textview_set_location.setPaintFlags(this.textview_set_location.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            this.textview_left_until.setVisibility(View.GONE);
            return;
        }
        this.relativeLayout_set_location.setVisibility(View.GONE);
        this.textview_left_until.setVisibility(View.VISIBLE);
    }

    public void showProgress(boolean progress) {
        this.swipe_refreshLayout_prayertimes.setRefreshing(progress);
    }

    @Override
    public void updatePrayerTimesDataOnView(boolean show) {
    }

    @Override
    public void itemClick(PrayerTimesSettingsModel item) {
        // The imsak entry (id 88987) has no notification settings screen
        if (item.getId() != 88987) {
            // Request code 333 is matched in onActivityResult, which reloads today's stored times
            // without fetching.
            Intent intent = new Intent(getActivity(), PrayersNotificationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("io.tordavex.ACTIVITY_INTENT_DATA_KEY", item);
            intent.putExtras(bundle);
            startActivityForResult(intent, 333);
        }
    }

    /**
     * This and the next two getters return the raw preference strings, falling back to "3", "0"
     * and "3"; the values are sent unchanged as request parameters.
     */
    public String getLatitudeAdjustment() {
        return this.defaultSharedPreferences.getString("pref_high_latitude_adjustment_key", "3");
    }

    public String getSchoolMethod() {
        return this.defaultSharedPreferences.getString("pref_asr_calculation_key", "0");
    }

    public String getTimeConvetions() {
        return this.defaultSharedPreferences.getString("pref_prayer_time_conventions_key", "3");
    }

    /**
     * Builds eight name/value pairs. Coordinates come from the stored prayer settings, year and
     * month from the arguments, and the time zone, method, school and latitude adjustment from the
     * device and the preferences. defaultSharedPreferences must already be set by setupView.
     */
    public ArrayList<ApiParamsModel> getApiParamsModel(String year, String month) {
        PrayersTimeSettingsData prayersTimeSettingsData = PrayerTimesUtil.getPrayerTimesUtilInstance(getActivity()).getPrayersTimeSettingsData();
        ArrayList<ApiParamsModel> arrayList = new ArrayList<>();
        arrayList.add(new ApiParamsModel("latitude", prayersTimeSettingsData.getLatitude()));
        arrayList.add(new ApiParamsModel("longitude", prayersTimeSettingsData.getLongitude()));
        arrayList.add(new ApiParamsModel("timezonestring", getTimeZoneString()));
        arrayList.add(new ApiParamsModel("method", getTimeConvetions()));
        arrayList.add(new ApiParamsModel("month", month));
        arrayList.add(new ApiParamsModel("year", year));
        arrayList.add(new ApiParamsModel("school", getSchoolMethod()));
        arrayList.add(new ApiParamsModel("latitudeAdjustmentMethod", getLatitudeAdjustment()));
        return arrayList;
    }

    /**
     * Without stored settings nothing is requested. Settings flagged as Albanian use the city-id
     * request for the whole year; all others use the parameter-list request for the given month.
     * Exceptions are swallowed.
     */
    public void startRequestForData(String year, String month) {
        try {
            PrayersTimeSettingsData prayersTimeSettingsData = PrayerTimesUtil.getPrayerTimesUtilInstance(getActivity()).getPrayersTimeSettingsData();
            if (prayersTimeSettingsData != null) {
                if (!prayersTimeSettingsData.isAlbanian_country()) {
                    this.presenter.getResultResponsPrayerTimesObservable(getApiParamsModel(year, month));
                } else {
                    this.presenter.getResultResponsPrayerTimesAlbanian(year, prayersTimeSettingsData.getAlbanian_city_id());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 1000 requests the current month through the
        // parameter-list route.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            clearPrayerTimesOnView();
            clearPrayerTimesOnViewByDate();
            this.presenter.getResultResponsPrayerTimesObservable(getApiParamsModel(getYear(), getMonthOfYear()));
        }
        // Checked separately from the 1000 branch and regardless of result code, so returning from
        // the notification screen always re-reads today's times.
        if (333 == requestCode) {
            updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), false);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Refresh is enabled only when the app bar is fully expanded (offset 0). A downward drag
        // while the bar is collapsed therefore expands the bar instead of starting a refresh.
        this.swipe_refreshLayout_prayertimes.setEnabled(verticalOffset == 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_prayer_times_details, container, false);
        setHasOptionsMenu(true);
        // Binding must come first: both presenters and setupView use the bound views. The
        // presenters are created before setupView because its first load can reach
        // detailsPresenter and presenter.
        ButterKnife.bind(this, rootView);
        this.presenter = new PrayerTimesPresenter(getActivity(), this);
        this.detailsPresenter = new PrayerDetailsPresenter(getActivity(), this);
        this.aweekCalendarView.invalidate();
        setupView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is set on every resume. Its month and day come from the calendar, but its
        // year is always the current one, and they are converted to a day-of-year string for the
        // stored-data lookup.
        this.aweekCalendarView.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                String year = DateTimeSupportMethod.getYear();
                String month = String.valueOf(aweekCalendarView.getMonthSelected());
                String day = String.valueOf(aweekCalendarView.getDayOfMonthSelected());
                String dayOfYear = DateTimeSupportMethod.getDayOfYear(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                if (isViewShowToUser) {
                    updatePrayerTimesOnViewByDate(year, month, dayOfYear, true);
                }
            }
        });
        // Paired with unsubscribe in onPause. onStop unsubscribes again, so a normal stop calls it
        // twice.
        this.presenter.subscribe();
        this.appbar_prayer_times_details.addOnOffsetChangedListener(this);
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.unsubscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.unsubscribe();
        this.appbar_prayer_times_details.removeOnOffsetChangedListener(this);
    }

    /**
     * Appends one row per time and returns the shared field. Imsak comes first only when the
     * reminder preference is on and gets a fixed, disabled notification with id 88987 and adhan 1.
     * Fajr, sunrise, dhuhr, asr, maghrib and isha follow with ids 14355 to 14360, each taking its
     * notification settings from detailsPresenter. A single call adds 6 or 7 rows.
     */
    public List<PrayerTimesSettingsModel> getprayertimesSettingsModelList(PrayerTimesData prayerTimesData) {
        if (AppSharedPref.getAppSharedPrefInstance().getBoolean(getActivity().getString(R.string.pref_show_imsak_reminder_key), false)) {
            PrayerNotificationData prayerNotificationData = new PrayerNotificationData();
            prayerNotificationData.setNotificationEnable(false);
            prayerNotificationData.setPrayer_id(88987);
            prayerNotificationData.setAdhan_id(1);
            this.prayertimesSettingsModels.add(new PrayerTimesSettingsModel(88987, getString(R.string.imsak), R.drawable.ic_imsak_nocolor, prayerTimesData.getImsak(), prayerNotificationData));
        }
        this.prayertimesSettingsModels.add(new PrayerTimesSettingsModel(14355, getString(R.string.fajr), R.drawable.ic_fajr_nocolor, prayerTimesData.getFajr(), this.detailsPresenter.getPrayerNotificationData(14355)));
        this.prayertimesSettingsModels.add(new PrayerTimesSettingsModel(14356, getString(R.string.sunrise), R.drawable.ic_sunrise_nocolor, prayerTimesData.getSunrise(), this.detailsPresenter.getPrayerNotificationData(14356)));
        this.prayertimesSettingsModels.add(new PrayerTimesSettingsModel(14357, getString(R.string.dhuhr), R.drawable.ic_dhuhr_nocolor, prayerTimesData.getDhuhr(), this.detailsPresenter.getPrayerNotificationData(14357)));
        this.prayertimesSettingsModels.add(new PrayerTimesSettingsModel(14358, getString(R.string.asr), R.drawable.ic_asr_nocolor, prayerTimesData.getAsr(), this.detailsPresenter.getPrayerNotificationData(14358)));
        this.prayertimesSettingsModels.add(new PrayerTimesSettingsModel(14359, getString(R.string.maghrib), R.drawable.ic_maghrib_nocolor, prayerTimesData.getMaghrib(), this.detailsPresenter.getPrayerNotificationData(14359)));
        this.prayertimesSettingsModels.add(new PrayerTimesSettingsModel(14360, getString(R.string.ishaa), R.drawable.ic_ishaa_nocolor, prayerTimesData.getIsha(), this.detailsPresenter.getPrayerNotificationData(14360)));
        return this.prayertimesSettingsModels;
    }

    public void updateCountdownNextPrayer(DateTime dateTime) {
        // The duration is the gap from now to the target, in ms: a target of 18:30:00 read at
        // 18:00:00 gives 1,800,000.
        this.textview_prayer_countdown_main.setTime(dateTime.getMillis() - DateTime.now().getMillis());
        this.textview_prayer_countdown_main.startCountDown();
        // The listener is set after the timer starts. onFinish reloads today with fetching
        // allowed, which starts a countdown to the following prayer.
        this.textview_prayer_countdown_main.setOnTimerListener(new CountDownTimerView.CountDownTimerListener() {
            @Override
            public void onTickSecond(String time) {
                textview_second_main.setText(time);
            }

            @Override
            public void onFinish() {
                updatePrayerTimesOnView(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getDayOfTheYear(), true);
            }

            @Override
            public void onTick(long time) {
            }
        });
    }

    /**
     * Clears the adapter, then reads stored times for the given year and day. If they are found,
     * the rows are built and shown, optionally animated. Otherwise data is requested for the
     * current year and the given month, the only place month is used. Exceptions, including
     * NumberFormatException from parsing, are swallowed.
     */
    public void updatePrayerTimesOnViewByDate(String year, String month, String dayOfYear, boolean animate) {
        try {
            if (!this.timesDetailsAdapters.settingsModelList.isEmpty()) {
                this.timesDetailsAdapters.clearList();
            }
            PrayerTimesData prayerTimesDataWithCorrrections = PrayerTimesUtil.getPrayerTimesUtilInstance(getActivity()).getPrayerTimesDataWithCorrrections(Integer.parseInt(year), Integer.parseInt(dayOfYear));
            if (prayerTimesDataWithCorrrections != null) {
                // Only the day-of-year strings are compared; the result is passed with the rows to
                // the adapter.
                boolean isToday = DateTimeSupportMethod.getDayOfTheYear().equals(dayOfYear);
                this.timesDetailsAdapters.setListOfData(getprayertimesSettingsModelList(prayerTimesDataWithCorrrections), isToday);
                if (animate) {
                    animateViewsIn();
                    return;
                }
                return;
            }
            startRequestForData(DateTimeSupportMethod.getYear(), month);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void updatePrayerTimesOnView(String year, String dayOfYear, boolean requestForData) {
        try {
            PrayerTimesUtil prayerTimesUtilInstance = PrayerTimesUtil.getPrayerTimesUtilInstance(getActivity());
            PrayerTimesData prayerTimesDataWithCorrrections = prayerTimesUtilInstance.getPrayerTimesDataWithCorrrections(Integer.parseInt(year), Integer.parseInt(dayOfYear));
            if (prayerTimesDataWithCorrrections != null) {
                showAddLocationView(false);
                // Supplies the next prayer's DateTime for the countdown and its name for the "left
                // until" label.
                RamadanTimeCalculator ramadanTimeCalculator = new RamadanTimeCalculator(prayerTimesDataWithCorrrections, getActivity());
                // Stopping first keeps two countdowns from running, because
                // updateCountdownNextPrayer starts a new one.
                this.textview_prayer_countdown_main.stopCountDown();
                updateCountdownNextPrayer(ramadanTimeCalculator.getDateTimeNow());
                this.textview_left_until.setText(ramadanTimeCalculator.getPrayerTimesNameLeftUntile() + " -");
                this.textView_location_name.setText(PrayerDataStore.getInstance(getActivity()).getCityName());
                UTextView.setMaxLinesWithThreeDots(this.textView_location_name, 1);
                UTextView.setUnderlineText(this.textView_location_name);
                // The list is refilled for today's date, not for the year and day passed in, and
                // without animation.
                updatePrayerTimesOnViewByDate(DateTimeSupportMethod.getYear(), DateTimeSupportMethod.getMonthOfYear(), DateTimeSupportMethod.getDayOfTheYear(), false);
                return;
            }
            // No stored data means no location or no downloaded times; a request is made only when
            // requestForData is true, so refreshData() and the 333 result never fetch.
            this.textview_prayer_countdown_main.displayNoTime();
            showAddLocationView(true);
            if (requestForData) {
                startRequestForData(DateTimeSupportMethod.getYear(), getMonthOfYear());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Fragments are recreated through this public no-argument constructor, so
     * AppInitializer.initialize() also runs on every system re-creation.
     */
    public PrayerTimesDetailsFragment() {
        AppInitializer.initialize();
        this.isViewShowToUser = false;
    }
}
