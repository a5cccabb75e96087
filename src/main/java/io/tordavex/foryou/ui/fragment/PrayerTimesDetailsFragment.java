/*
 * Shows the prayer times for today and for a day picked in a week calendar, with a live countdown
 * to the next prayer. onCreateView binds the views, builds a general presenter and a details
 * presenter, then setupView reads preferences, wires swipe-to-refresh, creates the list adapter
 * and loads today. When the presenter has data, each prayer time is shifted by the per-prayer
 * minute correction from shared preferences, the countdown restarts and the list is filled with
 * six rows. When it has none, a set-location prompt appears and a request is built from the saved
 * settings and preferences. Calendar taps, refresh swipes, countdown expiry, becoming menu-visible
 * and returning from the notification screen all rerun these same update methods.
 */
package io.tordavex.foryou.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adonisarifi.aweekcalendarlib.utils.OnItemClickLitener;
import com.adonisarifi.aweekcalendarlib.view.AweekCalendarView;

import io.tordavex.R;
import io.tordavex.customview.CountDownTimerView;
import io.tordavex.foryou.ForYouSwipeEnum;
import io.tordavex.foryou.prayertimes.PrayerTimesHelper;
import io.tordavex.foryou.prayertimes.TellMeNextPrayer;
import io.tordavex.foryou.prayertimes.data.PrayerTimesData;
import io.tordavex.foryou.prayertimes.data.PrayersTimeSettingsData;
import io.tordavex.foryou.prayertimes.location.CheckLocation;
import io.tordavex.foryou.prayertimes.model.PrayerTimesApiParamsModel;
import io.tordavex.foryou.prayertimes.model.PrayertimesSettingsModel;
import io.tordavex.foryou.prayertimes.presenter.PrayerTimesContract;
import io.tordavex.foryou.prayertimes.presenter.PrayerTimesDetailsPresenter;
import io.tordavex.foryou.prayertimes.presenter.PrayerTimesPresenter;
import io.tordavex.foryou.prayertimes.ui.activity.PrayerTimesSettingsActivity;
import io.tordavex.foryou.prayertimes.ui.activity.PrayersNotificationActivity;
import io.tordavex.foryou.prayertimes.ui.adapters.PrayerTimesDetailsAdapters;
import io.tordavex.util.DateTimeSupportMethod;
import io.tordavex.util.GlobalBus;
import io.tordavex.util.UTextView;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Acts as the view for both presenters, listens to app bar offsets to gate swipe-to-refresh, and
 * receives row clicks from the list adapter.
 */
public class PrayerTimesDetailsFragment extends Fragment implements
        AppBarLayout.OnOffsetChangedListener, PrayerTimesContract.View,
        PrayerTimesDetailsAdapters.ItemClick {

    private final static String TAG = PrayerTimesDetailsFragment.class.getSimpleName();

    public PrayerTimesDetailsFragment() {
    }

    @BindView(R.id.recyclerView_prayer_times_details) RecyclerView recyclerView_prayer_times_details;
    @BindView(R.id.swipe_refresh_layout_prayer_times) SwipeRefreshLayout swipe_refreshLayout_prayertimes;
    @BindView(R.id.appbar_prayer_times_details) AppBarLayout appbar_prayer_times_details;
    @BindView(R.id.textview_prayer_countdown_main) CountDownTimerView textview_prayer_countdown_main;
    @BindView(R.id.aweekCalendarView) AweekCalendarView aweekCalendarView;
    @BindView(R.id.relativeLayout_set_location) RelativeLayout relativeLayout_set_location;
    @BindView(R.id.textview_set_location) TextView textview_set_location;
    @BindView(R.id.textview_left_until) TextView textview_left_until;
    @BindView(R.id.textview_second_main) TextView textview_second_main;
    @BindView(R.id.textView_location_name) TextView textView_location_name;

    /**
     * Handed to the adapter at construction and appended to by getprayertimesSettingsModelList,
     * six entries per call.
     */
    private List<PrayertimesSettingsModel> prayertimesSettingsModels = new ArrayList<>();
    private PrayerTimesContract.Presenter presenter;
    private PrayerTimesDetailsAdapters timesDetailsAdapters;
    private String city_name;
    /**
     * Set in setupView; the getters for calculation method, school and latitude adjustment read
     * it, so they must not run before setupView.
     */
    SharedPreferences defaultSharedPreferences;
    private PrayerTimesDetailsPresenter detailsPresenter;
    EventBus eventBus = EventBus.getDefault();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before inflation so the layout and row icons can load vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        View rootView = inflater.inflate(R.layout.fragment_prayertimes_details,
                container, false);
        setHasOptionsMenu(true);
        // Binding must come before the presenters and setupView, since both reach the bound views.
        ButterKnife.bind(PrayerTimesDetailsFragment.this, rootView);
        presenter = new PrayerTimesPresenter(getActivity(), this);
        detailsPresenter = new PrayerTimesDetailsPresenter(getActivity(), this);
        aweekCalendarView.invalidate();
        setupView();
        return rootView;
    }

    /**
     * Order matters: preferences are loaded before anything builds request parameters, and the
     * adapter exists before updatePrayerTimesOnView tries to fill it.
     */
    public void setupView() {
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        setCityNameOnView();
        SwipeRefreshLayout();
        setUpRecyclerView();
        // Passing true means that if no data is returned for today, a network request is started
        // straight away.
        updatePrayerTimesOnView(DateTimeSupportMethod.getYear(),
                DateTimeSupportMethod.getDayOfTheYear(), true);
    }


    public void setLoadingIndicator(boolean active) {
        showProgress(active ? true : false);
    }

    /**
     * Any exception from building the parameters or from the presenter call is caught and dropped,
     * so a failed request only shows as no data arriving.
     */
    public void startRequestForData(String startOftheWeek, String month) {
        try {
            presenter.getResultResponsPrayerTimesObservable(getApiParamsModel(startOftheWeek, month));
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void loadingStatus(boolean active) {
        setLoadingIndicator(active);
    }

    @Override
    public void updatePrayerTimesDataOnView(boolean show) {
    }

    /**
     * Builds the eight key/value pairs for the request; the first argument is sent under the
     * "year" key and the second under "month". Coordinates come from the presenter's settings,
     * which must be non-null here, and the method, school and latitude values fall back to the
     * preference defaults in the getters below.
     */
    public ArrayList<PrayerTimesApiParamsModel> getApiParamsModel(String startOftheWeek, String month) {

        PrayersTimeSettingsData settingsData = presenter.getPrayersTimeSettingsData();
        ArrayList<PrayerTimesApiParamsModel> prayerSettings = new ArrayList<>();
        prayerSettings.add(new PrayerTimesApiParamsModel("latitude",
                settingsData.getLatitude()));
        prayerSettings.add(new PrayerTimesApiParamsModel("longitude",
                settingsData.getLongitude()));
        prayerSettings.add(new PrayerTimesApiParamsModel("timezonestring",
                getTimeZoneString()));
        prayerSettings.add(new PrayerTimesApiParamsModel("method",
                getTimeConvetions()));
        prayerSettings.add(new PrayerTimesApiParamsModel("month",
                month));
        prayerSettings.add(new PrayerTimesApiParamsModel("year",
                startOftheWeek));
        prayerSettings.add(new PrayerTimesApiParamsModel("school",
                getSchoolMethod()));
        prayerSettings.add(new PrayerTimesApiParamsModel("latitudeAdjustmentMethod",
                getLatitudeAdjustment()));

        return prayerSettings;
    }


    /**
     * Loads today's data from the presenter and either shows it with a fresh countdown, or shows
     * the set-location prompt. The whole body sits in a try block, so a parse error in the
     * correction preferences ends the update quietly.
     */
    public void updatePrayerTimesOnView(String startOftheWeek, String endOftheWeek, boolean requestForData) {
        Log.d(TAG, "updatePrayerTimesOnView: ");
        try {
            PrayerTimesData prayerTimesData = presenter.getPrayerTimesForToday(startOftheWeek, endOftheWeek);
            if (prayerTimesData != null) {

                showAddLocationView(false);
                PrayerTimesData prayerTimesDataCorrection = getPrayerTimesDataWithCorrrections(prayerTimesData);
                TellMeNextPrayer tellMeNextPrayer = new TellMeNextPrayer(prayerTimesDataCorrection, getActivity());
                // The old timer is stopped before a new one is started, so two countdowns never
                // drive the same view.
                textview_prayer_countdown_main.stopCountDown();
                updateCountdownNextPrayer(tellMeNextPrayer.getDateTimeNow());
                textview_left_until.setText(tellMeNextPrayer.getPrayerTimesNameLeftUntile() + " -");
                textView_location_name.setText(PrayerTimesHelper.getInstance(getActivity()).getCityName());
                UTextView.setMaxLinesWithThreeDots(textView_location_name, 1);
                UTextView.setUnderlineText(textView_location_name);

                // Also refreshes the list for today; false here means the row animation is
                // skipped.
                updatePrayerTimesOnViewByDate(DateTimeSupportMethod.getYear(),
                        DateTimeSupportMethod.getMonthOfYear(),
                        DateTimeSupportMethod.getDayOfTheYear(), false);
            } else {
                textview_prayer_countdown_main.displayNoTime();
                showAddLocationView(true);
                // Only when the caller allows it, which keeps the refresh after the notification
                // screen from firing a request.
                if (requestForData) startRequestForData(getYear(), getMonthOfYear());
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Rebuilds the six-row list for one date: clears the adapter, asks the presenter for that
     * date, applies the minute corrections and hands the rows to the adapter. With no data it
     * requests the month instead, passing selectedDate as the year value.
     */
    public void updatePrayerTimesOnViewByDate(String selectedDate, String month, String day, boolean requestForData) {

        Log.d(TAG, "updatePrayerTimesOnViewByDate: ");
        try {
            // Cleared first so the list shows only the rows for the newly chosen day.
            if (!timesDetailsAdapters.settingsModelList.isEmpty()) {
                timesDetailsAdapters.clearList();
            }
            PrayerTimesData prayerTimesData = presenter.getPrayerTimesForSelectedDate(selectedDate, month, day);
            if (prayerTimesData != null) {
                PrayerTimesData prayerTimesDataCorrection = getPrayerTimesDataWithCorrrections(prayerTimesData);
                timesDetailsAdapters.setListOfData(getprayertimesSettingsModelList(prayerTimesDataCorrection));
                // Only calendar taps and refresh swipes pass true, so the entry animation runs on
                // user actions and not on the automatic load.
                if (requestForData) {
                    animateViewsIn();
                }
            } else {
                startRequestForData(selectedDate, month);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Leaves city_name unchanged when the presenter has no settings yet.
     */
    public void setCityNameOnView() {

        PrayersTimeSettingsData settingsData = presenter.getPrayersTimeSettingsData();
        if (settingsData != null) {
            city_name = settingsData.getCityName();
        }
    }

    /**
     * Installs the pull-to-refresh handler. It clears the list, stops the countdown, reloads today
     * with requests allowed, reloads today's list with animation, then moves the calendar back to
     * today.
     */
    public void SwipeRefreshLayout() {
        try {
            swipe_refreshLayout_prayertimes.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            timesDetailsAdapters.clearList();
                            textview_prayer_countdown_main.stopCountDown();
                            updatePrayerTimesOnView(DateTimeSupportMethod.getYear(),
                                    DateTimeSupportMethod.getDayOfTheYear(), true);
                            updatePrayerTimesOnViewByDate(DateTimeSupportMethod.getYear(),
                                    DateTimeSupportMethod.getMonthOfYear(),
                                    DateTimeSupportMethod.getDayOfTheYear(), true);
                            aweekCalendarView.showToday();
                            setCityNameOnView();
                            // The spinner is hidden at once; a data request started above reports
                            // its own state through loadingStatus.
                            swipe_refreshLayout_prayertimes.setRefreshing(false);
                        }

                    }
            );
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * One column laid out vertically, so the staggered grid behaves as a plain list.
     */
    public void setUpRecyclerView() {
        timesDetailsAdapters = new PrayerTimesDetailsAdapters(getActivity(), prayertimesSettingsModels, this);
        recyclerView_prayer_times_details.setAdapter(timesDetailsAdapters);
        StaggeredGridLayoutManager itemOffsetDecoration =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView_prayer_times_details.setLayoutManager(itemOffsetDecoration);
        recyclerView_prayer_times_details.setNestedScrollingEnabled(false);
    }

    /**
     * true shows the set-location prompt and hides the "left until" label; false does the reverse.
     * OR-ing the underline flag leaves it set if it is already on.
     */
    public void showAddLocationView(boolean text) {
        if (text) {
            relativeLayout_set_location.setVisibility(View.VISIBLE);
            textview_set_location.setPaintFlags(textview_set_location.getPaintFlags() |
                    Paint.UNDERLINE_TEXT_FLAG);
            textview_left_until.setVisibility(View.GONE);
        } else {
            relativeLayout_set_location.setVisibility(View.GONE);
            textview_left_until.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Appends one row per time of day in fixed order, fajr, sunrise, dhuhr, asr, maghrib, isha.
     * Each row pairs a fixed id with the notification data the details presenter returns for that
     * same id, so the id must match between the two.
     */
    public List<PrayertimesSettingsModel> getprayertimesSettingsModelList(PrayerTimesData prayerTimesData) {
        prayertimesSettingsModels.add(new PrayertimesSettingsModel(14355,
                getString(R.string.fajr), R.drawable.ic_fajr_white3,
                prayerTimesData.getFajr(), detailsPresenter.getPrayerNotificationData(14355)));

        prayertimesSettingsModels.add(new PrayertimesSettingsModel(14356,
                getString(R.string.sunrise), R.drawable.ic_sunup,
                prayerTimesData.getSunrise(), detailsPresenter.getPrayerNotificationData(14356)));

        prayertimesSettingsModels.add(new PrayertimesSettingsModel(14357,
                getString(R.string.dhuhr), R.drawable.ic_dhuhr_white,
                prayerTimesData.getDhuhr(), detailsPresenter.getPrayerNotificationData(14357)));

        prayertimesSettingsModels.add(new PrayertimesSettingsModel(14358,
                getString(R.string.asr), R.drawable.ic_asr_white,
                prayerTimesData.getAsr(), detailsPresenter.getPrayerNotificationData(14358)));

        prayertimesSettingsModels.add(new PrayertimesSettingsModel(14359,
                getString(R.string.maghrib), R.drawable.ic_magrib_white2,
                prayerTimesData.getMaghrib(), detailsPresenter.getPrayerNotificationData(14359)));

        prayertimesSettingsModels.add(new PrayertimesSettingsModel(14360,
                getString(R.string.isha), R.drawable.ic_isha_white,
                prayerTimesData.getIsha(), detailsPresenter.getPrayerNotificationData(14360)));
        return prayertimesSettingsModels;
    }

    /**
     * Starts the countdown at the gap between the given time and now. For example, a next prayer
     * at 13:05:00 with the clock at 12:50:30 gives 870000 ms.
     */
    public void updateCountdownNextPrayer(DateTime timeNextPrayer) {
        DateTime nowTime = DateTime.now();
        long time_milliSecond = timeNextPrayer.getMillis() - nowTime.getMillis();
        textview_prayer_countdown_main.setTime(time_milliSecond);
        textview_prayer_countdown_main.startCountDown();
        // The listener is replaced on each call; onTickSecond writes the seconds text to its own
        // view.
        textview_prayer_countdown_main.setOnTimerListener(new CountDownTimerView.TimerListener() {
            @Override
            public void onTick(long seconds) {
            }

            @Override
            public void onTickSecond(String seconds) {
                textview_second_main.setText(seconds);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, today is reloaded, which works out the following prayer
                // and starts a new countdown.
                updatePrayerTimesOnView(DateTimeSupportMethod.getYear(),
                        DateTimeSupportMethod.getDayOfTheYear(), true);
            }
        });

    }

    public void clearPrayerTimesOnView() {

    }

    public void clearPrayerTimesOnViewByDate() {

    }

    /**
     * Slides every child of the prayer list container up into place with a slight fade-in. Each
     * child starts lower than the one before, since the offset grows by half each step: with a
     * base of 24 px the rows start at 24, 36, 54, 81 px. The container is looked up in the
     * activity, not in this fragment's root view.
     */
    public void animateViewsIn() {
        ViewGroup viewGroup = (ViewGroup) getActivity().findViewById(R.id.ic_recyclerView_prayer);
        int count = viewGroup.getChildCount();
        float translationOffset = getResources().getDimensionPixelSize(R.dimen.spacing_mlarge);
        Interpolator interpolator = AnimationUtils.loadInterpolator(getActivity(),
                android.R.interpolator.linear_out_slow_in);
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            child.setVisibility(View.VISIBLE);
            child.setTranslationY(translationOffset);
            child.setAlpha(0.85f);
            child.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setInterpolator(interpolator)
                    .setDuration(1000)
                    .start();
            // increase the offset distance for the next view
            translationOffset *= 1.5f;
        }
    }


    /**
     * Reads a minute offset for each of five prayers from shared preferences, defaulting to "0",
     * and rewrites those times in place on the given object, which is also returned. Sunrise gets
     * no correction. A value that is not an integer throws NumberFormatException to the caller.
     */
    public PrayerTimesData getPrayerTimesDataWithCorrrections(PrayerTimesData prayerTimesData) {

        int fajrCorrection = Integer.parseInt(AppSharedPref
                .getAppSharedPrefInstance(getActivity())
                .getString(getString(R.string.pref_correction_fajr_key), "0"));
        int dhuhrCorrection = Integer.parseInt(AppSharedPref
                .getAppSharedPrefInstance(getActivity())
                .getString(getString(R.string.pref_correction_dhuhr_key), "0"));
        int asrCorrection = Integer.parseInt(AppSharedPref
                .getAppSharedPrefInstance(getActivity())
                .getString(getString(R.string.pref_correction_asr_key), "0"));
        int maghribCorrection = Integer.parseInt(AppSharedPref
                .getAppSharedPrefInstance(getActivity())
                .getString(getString(R.string.pref_correction_maghrib_key), "0"));
        int ishaCorrection = Integer.parseInt(AppSharedPref
                .getAppSharedPrefInstance(getActivity())
                .getString(getString(R.string.pref_correction_isha_key), "0"));

        // Only offsets below -1 or above 1 are applied; -1, 0 and 1 leave the time as it is.
        if (fajrCorrection > 1 || fajrCorrection < -1)
            prayerTimesData.setFajr(getCorrectionPrayerTime(prayerTimesData.getFajr(),
                    fajrCorrection));

        if (dhuhrCorrection > 1 || dhuhrCorrection < -1)
            prayerTimesData.setDhuhr(getCorrectionPrayerTime(prayerTimesData.getDhuhr(),
                    dhuhrCorrection));

        if (asrCorrection > 1 || asrCorrection < -1)
            prayerTimesData.setAsr(getCorrectionPrayerTime(prayerTimesData.getAsr(),
                    asrCorrection));

        if (maghribCorrection > 1 || maghribCorrection < -1)
            prayerTimesData.setMaghrib(getCorrectionPrayerTime(prayerTimesData.getMaghrib(),
                    maghribCorrection));

        if (ishaCorrection > 1 || ishaCorrection < -1)
            prayerTimesData.setIsha(getCorrectionPrayerTime(prayerTimesData.getIsha(),
                    ishaCorrection));


        return prayerTimesData;
    }


    /**
     * Expects prayerTime as "HH:MM": the hour is the first two characters and the minute is
     * everything after the colon. It sets today's hour and minute on the current DateTime, shifts
     * it, and formats it back to "HH:MM". Shifting past midnight wraps the clock, so "00:05" with
     * -10 gives "23:55". A correction of 0 takes neither branch and returns the current clock
     * time, so callers only pass nonzero values.
     */
    public String getCorrectionPrayerTime(String prayerTime, int correction) {
        DateTime initCorrectedTime = new DateTime();
        if (correction > 0) {
            initCorrectedTime = initCorrectedTime.hourOfDay()
                    .setCopy(Integer.parseInt(prayerTime.substring(0, 2)))
                    .minuteOfHour()
                    .setCopy(Integer.parseInt(prayerTime.substring(3)))
                    .plusMinutes(correction);
        } else if (correction < 0) {
            // For a negative value the minus sign is dropped from its text form: -10 becomes "10",
            // and ten minutes are subtracted.
            initCorrectedTime = initCorrectedTime.hourOfDay()
                    .setCopy(Integer.parseInt(prayerTime.substring(0, 2)))
                    .minuteOfHour()
                    .setCopy(Integer.parseInt(prayerTime.substring(3)))
                    .minusMinutes(Integer.parseInt(String.valueOf(correction).substring(1)));
        }

        // Zero-padded to two digits so the result keeps the same "HH:MM" shape as the input.
        String hours = String.format("%02d", initCorrectedTime.getHourOfDay());
        String min = String.format("%02d", initCorrectedTime.getMinuteOfHour());
        return hours +
                ":" + min;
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

    /**
     * The default "3" is sent as the method value when the preference has never been set.
     */
    public String getTimeConvetions() {
        return defaultSharedPreferences.getString("pref_prayer_time_conventions_key", "3");
    }

    /**
     * The default "0" is sent as the school value when the preference has never been set.
     */
    public String getSchoolMethod() {
        return defaultSharedPreferences.getString("pref_asr_calculation_key", "0");
    }

    /**
     * The default "3" is sent as the latitude adjustment value when the preference has never been
     * set.
     */
    public String getLatitudeAdjustment() {
        return defaultSharedPreferences.getString("pref_high_latitude_adjustment_key", "3");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: ");
    }

    @Override
    public void onResume() {
        // Registers the calendar and app bar listeners and subscribes the presenter; onPause
        // undoes the last two, so they are active only while the fragment is resumed.
        super.onResume();
        Log.d(TAG, "onResume: ");
        aweekCalendarView.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                String startOftheWeek = DateTimeSupportMethod.getYear();
                String month = String.valueOf(aweekCalendarView.getMonthSelected());
                String day = String.valueOf(aweekCalendarView.getDayOfMonthSelected());

                // The selected month and day are turned into a day-of-year string for the current
                // year, and that is what the list query receives as its day argument.
                String dateSelected = DateTimeSupportMethod.getDayOfYear(Integer.parseInt(startOftheWeek), Integer.parseInt(month), Integer.parseInt(day));

                updatePrayerTimesOnViewByDate(startOftheWeek, month, dateSelected, true);
            }
        });
        presenter.subscribe();
        appbar_prayer_times_details.addOnOffsetChangedListener(PrayerTimesDetailsFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
        // Unsubscribed here and again in onStop, so the presenter sees unsubscribe twice when the
        // fragment stops.
        presenter.unsubscribe();
        appbar_prayer_times_details.removeOnOffsetChangedListener(PrayerTimesDetailsFragment.this);

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        presenter.unsubscribe();
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        Log.d(TAG, "onInflate: ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // on a successful result for request 1000, clear the screen data and refetch
        if (requestCode == 1000
                && resultCode == Activity.RESULT_OK) {
            clearPrayerTimesOnView();
            clearPrayerTimesOnViewByDate();
            presenter.getResultResponsPrayerTimesObservable(
                    getApiParamsModel(getYear(), getMonthOfYear()));
        }

        // 333 is the request code used by itemClick, so this runs after the notification screen
        // closes, whatever its result. It reloads today without starting a request.
        if(333 == requestCode){
            updatePrayerTimesOnView(DateTimeSupportMethod.getYear(),
                    DateTimeSupportMethod.getDayOfTheYear(), false);
        }
    }

    @OnClick(R.id.imageView_goto_home)
    public void setOnclick_imageView_goto_home() {
        // Posts a swipe-to-home event on the global bus; whoever handles it moves away from this
        // page.
        GlobalBus.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
    }

    @OnClick(R.id.imageView_goto_prayer_settings)
    public void setOnClick_imageView_goto_prayer_settings() {
        openPrayerSettings();
    }

    private void openPrayerSettings(){
        Intent intent = new Intent(getActivity(), PrayerTimesSettingsActivity.class);
        startActivity(intent);
    }

    public void showProgress(boolean progress) {
        if (progress) {
            swipe_refreshLayout_prayertimes.setRefreshing(progress);
        } else {
            swipe_refreshLayout_prayertimes.setRefreshing(progress);
        }
    }


    /**
     * Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). This stops a
     * downward drag on a collapsed bar from starting a refresh.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            swipe_refreshLayout_prayertimes.setEnabled(true);
        } else {
            swipe_refreshLayout_prayertimes.setEnabled(false);
        }

    }

    @OnClick(R.id.relativlayout_location)
    public void setOnClick_relativlayout_location() {
        Intent intent = new Intent(getActivity(), CheckLocation.class);
        startActivity(intent);
    }

    /**
     * Opens the notification screen for the tapped row and passes the row model as a Parcelable
     * under the activity-data key. The result comes back to onActivityResult with code 333.
     */
    @Override
    public void itemClick(PrayertimesSettingsModel listItem) {
        Intent intent = new Intent(getActivity(), PrayersNotificationActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("io.tordavex.ACTIVITY_INTENT_DATA_KEY", listItem);

        intent.putExtras(bundle);
        startActivityForResult(intent, 333);
    }

    /**
     * This can be called before onCreateView has created the presenter, hence the null check. Each
     * time the fragment becomes menu-visible, the city name and today's data are reloaded.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && presenter != null) {
            refreshData();
        }
    }

    /**
     * Reloads with requests turned off, so becoming visible never fires a network call by itself.
     */
    private void refreshData(){
        setCityNameOnView();
        updatePrayerTimesOnView(DateTimeSupportMethod.getYear(),
                DateTimeSupportMethod.getDayOfTheYear(), false);
    }

    @OnClick(R.id.textView_location_name)
    public void setOnClick_textView_location_name() {openPrayerSettings();}
}
