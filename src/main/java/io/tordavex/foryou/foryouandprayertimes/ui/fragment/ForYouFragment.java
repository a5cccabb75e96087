/*
 * Runs the "For You" screen: a RecyclerView feed topped by a prayer-times header item, fed by
 * ForYouPresenter for daily content and PrayerTimesPresenter for prayer times. onCreateView
 * inflates the layout, binds views and creates both presenters. setupView then builds the adapter,
 * adds the default header, wires pull-to-refresh and requests the feed for today, and the
 * presenter hands the result back through addForYouResponsDataToAdapter. Choosing a location
 * stores new prayer settings through PrayersTimeSettingsData and clears PrayerDataStore;
 * coordinates in Albania go through a server city list and a picker dialog instead. Bus events
 * registered in onStart and dropped in onDestroyView trigger reloads, item updates and scrolls.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;

import io.tordavex.foryou.foryouandprayertimes.ui.activity.ForYouPostDetailsActivity;
import io.tordavex.foryou.foryouandprayertimes.ui.adapters.ForYouFeedAdapter;
import io.tordavex.foryou.quran.ui.activity.QuranDetailsActivity;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;
import io.tordavex.ummahcore.foryou.prayertimes.location.CheckLocation;
import io.tordavex.ummahcore.ureferral.ui.activity.ReferralDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import unnamed.ApiParamsModel;
import unnamed.AppContext;
import io.tordavex.base.EventBusEvent;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.BaseFragment;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.util.DateTimeSupportMethod;
import unnamed.EventBusHolder;
import io.tordavex.ulogs.ULocalLogsHelper;
import unnamed.ForYouDayHeader;
import io.tordavex.base.EventBusModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import io.tordavex.foryou.ramadan.RamadanModel;
import io.tordavex.foryou.model.EventBusForYouModel;
import unnamed.ForYouPresenter;
import unnamed.ForYouPresenterImpl;
import unnamed.ForYouResponse;
import unnamed.ForYouView;
import unnamed.IntentFactory;
import unnamed.LaunchCounter;
import io.tordavex.ulocation.ULocationHelper;
import io.tordavex.ulocation.ULocationListener;
import unnamed.LocationUtils;
import io.tordavex.ulogs.LocalLogsEnum;
import unnamed.PrayerDataStore;
import unnamed.PrayerTimesHeaderModel;
import unnamed.PrayerTimesItemListener;
import unnamed.PrayerTimesPresenter;
import unnamed.PrayerTimesUtil;
import unnamed.PrayerTimesView;
import io.tordavex.R;
import io.tordavex.foryou.ramadan.ResultRamadan;
import unnamed.ReferralGameClickListener;
import unnamed.ReferralGameItem;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.SignInScreen;
import io.tordavex.foryou.ForYouSwipeEnum;
import unnamed.TooltipHelper;
import unnamed.UserSession;
import org.greenrobot.eventbus.Subscribe;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import com.afollestad.materialdialogs.Theme;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Implements several view and listener interfaces so the presenters, the adapter and
 * ULocationHelper can all call back into this one fragment; the adapter receives it as three of
 * its listeners.
 */
public class ForYouFragment extends BaseFragment implements ForYouView, PrayerTimesView, AppBarLayout.OnOffsetChangedListener, ForYouFeedListener, ULocationListener, ReferralGameClickListener, PrayerTimesItemListener {
    public static final String TAG = ForYouFragment.class.getSimpleName();
    /**
     * Used without a null check by setupView, setLoadingIndicator and onOffsetChanged, so it must
     * be assigned before onCreateView reaches setupView.
     */
    public SwipeRefreshLayout swipe_refreshLayout_foryou;
    public RecyclerView recyclerview_foryou_daily;
    public ForYouPresenter presenter;
    public PrayerTimesPresenter prayerTimesPresenter;
    /**
     * Assigned in setupView; the prayer preference getters below read it, so they must not run
     * before setupView.
     */
    public SharedPreferences defaultSharedPreferences;
    public RxPermissions rxPermissions;
    /**
     * Created lazily the first time location permission is granted in startUpdatingLocation, then
     * reused; stays null if the user never grants it.
     */
    public ULocationHelper uLocationHelper;
    /**
     * Shared state of the screen: feed objects, the prayer-times header and the list scanned by
     * getForYouItemRecommendedModelList all live in this adapter.
     */
    public ForYouFeedAdapter forYouFeedAdapter;

    /**
     * Static, so it can be shown from the locate-me button listener with only an activity; the
     * positive button opens the system location settings with request code 4567, and the negative
     * button only dismisses.
     */
    public static void showLocationDialog(final FragmentActivity context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getString(R.string.location_services_disabled_title));
        alertDialogBuilder.setMessage(context.getString(R.string.location_services_disabled_message));
        alertDialogBuilder.setPositiveButton(context.getString(R.string.action_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LocationUtils.openLocationSettings(context, 4567);
            }
        });
        alertDialogBuilder.setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onPositionChanged() {

    }

    @Override
    public void showDialogAlbanianCity(List<AlbanianCityModel> cities) {
        ArrayList<String> items = new ArrayList<>();

        for (AlbanianCityModel city : cities) {
            items.add(city.getCity_name());
        }

        new MaterialDialog
                .Builder(getActivity())
                .theme(Theme.LIGHT)
                .title(getString(R.string.select_city))
                .items(items)
                .cancelable(false)
                .itemsCallback(
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                String item = text.toString();
                                // The picked text is matched back to a model by name; if two
                                // cities share a name, the block runs for each of them and the
                                // last match's data is what stays stored, because every pass
                                // deletes all settings first.
                                for (AlbanianCityModel city : cities) {
                                    if (city.getCity_name().equals(item)) {
                                        PrayersTimeSettingsData.deleteAllData();
                                        PrayerDataStore.getInstance(getActivity()).deleteAllPrayerData();
                                        // Stores the same kind of record as onLocationUpdate, but
                                        // with the Albanian flag set to true and the server city
                                        // id, and with coordinates taken from ULocationHelper's
                                        // last known location, not from an argument.
                                        PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(
                                                "1",
                                                String.valueOf(ULocationHelper.getCurrentLocation().getLatitude()),
                                                String.valueOf(ULocationHelper.getCurrentLocation().getLongitude()),
                                                item,
                                                city.getCity_id(),
                                                true,
                                                LocationUtils.getCountryCode(getActivity(), new LatLng(ULocationHelper.getCurrentLocation().getLatitude(), ULocationHelper.getCurrentLocation().getLongitude()))));
                                        ULocalLogsHelper.getInstance(getActivity()).saveToFile(TAG, "Location is change", "Albanian Country : " + item, "", LocalLogsEnum.prayer_times_change_location);
                                        // Calling onResume directly reruns
                                        // updatePrayerTimesMianViewItem, so the header item
                                        // redraws after the new settings and the cleared prayer
                                        // cache are in place.
                                        onResume();
                                    }
                                }

                            }
                        })
                .show();
    }



    /**
     * Public no-argument constructor, which Android needs to re-create the fragment after a
     * configuration change or process restart.
     */
    public ForYouFragment() {
        new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_for_you, container, false);
        // Binding comes before setupView, and both presenters are created before it, because
        // setupView touches the views and immediately asks the presenter for the feed.
        ButterKnife.bind(this, view);
        presenter = new ForYouPresenterImpl(getActivity(), this);
        prayerTimesPresenter = new PrayerTimesPresenter(getActivity(), this);

        setupView();
        return view;
    }

    public void setDefaultIconProgresLine() {


    }

    /**
     * Order matters: addDataToRecyclerView creates the adapter that addPrayerTimesMainViewItem,
     * swipeRefreshLayoutInit and the feed response all use, so it has to run first.
     */
    public void setupView() {
        rxPermissions = new RxPermissions(getActivity());
        setDefaultIconProgresLine();
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        addDataToRecyclerView();

        addPrayerTimesMainViewItem();

        swipeRefreshLayoutInit();

        presenter.geForYouFeed(getYear(), DateTimeSupportMethod.getDayOfYear());

        // The tooltips fire only on exact launch counts: the qibla icon tooltip on count 3 and the
        // prayer details tooltip on count 5; any other count shows neither.
        if (LaunchCounter.getLaunch_count_tooltip() == 3)
            TooltipHelper.INSTANCE.showTooltip(getUpdatedContext(), imageView_goto_qibla, 122);
        if (LaunchCounter.getLaunch_count_tooltip() == 5)
            TooltipHelper.INSTANCE.showTooltip(getUpdatedContext(), imageView_goto_prayerdetails, 125);
    }

    /**
     * Anchor views for the tooltips above; they are read in setupView, so they must be set by
     * then.
     */
    public ImageView imageView_goto_qibla, imageView_goto_prayerdetails;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startLocationUpdates() {
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // The same spinner is used by pull-to-refresh; loadingStatus also routes here.
        swipe_refreshLayout_foryou.setRefreshing(active);
        String msg = "setLoadingIndicator: " + String.valueOf(active);

    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard avoids registering twice, which greenrobot EventBus rejects with an exception;
        // onStart can run again after onStop while the registration from the earlier start still
        // holds, since it is only removed in onDestroyView.
        if (!EventBusHolder.getBus().isRegistered(this))
            EventBusHolder.getBus().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void addForYouResponsDataToAdapter(ForYouResponse dailyList) {
        // Flattens the response into one list in which each day's header is followed by that day's
        // items; for example, two days with 3 and 2 items give 7 objects: header, 3 items, header,
        // 2 items.
        List<Object> forDummyList = new ArrayList<>();
        for (ForYouFeedModel dailyContent : dailyList.getDailyContentList()) {
            ForYouDayHeader dayHeader = new ForYouDayHeader();
            dayHeader.setDay(dailyContent.getDay());
            dayHeader.setYear(dailyContent.getYear());
            forDummyList.add(dayHeader);
            for (ForYouItemModel etItem : dailyContent.getItems()) {
                forDummyList.add(etItem);
            }
        }

        // Ramadan stories are wrapped in one ResultRamadan, and only when the list is non-empty;
        // the game entry follows, and both are added to the adapter before the flattened day list.
        if (dailyList.getRamadanStories() != null && dailyList.getRamadanStories().size() > 0) {
            ResultRamadan ramadanStories = new ResultRamadan();
            ramadanStories.setRamadanModelList(dailyList.getRamadanStories());
            forYouFeedAdapter.addObject(ramadanStories);
        }
        if (dailyList.getGame() != null) {
            forYouFeedAdapter.addObject(dailyList.getGame());
        }

        forYouFeedAdapter.addObject(forDummyList);

        // With no days the header keeps the three bundled banners from addPrayerTimesMainViewItem;
        // otherwise it switches to the first day's item images.
        if (dailyList.getDailyContentList().size() > 0)
            updateMainBackgroundOnView(dailyList.getDailyContentList().get(0).getItems());

        String msg = "addForYouResponsDataToAdapter: size - " + forYouFeedAdapter.items.size();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(Object obj) {
        try {
            if (obj instanceof EventBusForYouModel) {
                EventBusForYouModel forYouModelEvent = (EventBusForYouModel) obj;
                // Only item type 1 is applied to the adapter; other item types are ignored here.
                if (forYouModelEvent.getItemType() == 1)
                    forYouFeedAdapter.updateList(forYouModelEvent.getForYouModel());

            } else if (obj instanceof EventBusEvent) {
                EventBusEvent event = (EventBusEvent) obj;
                switch (event.getId()) {
                    // Both of these ids do the same thing: rebuild the user session, empty the
                    // feed and request today's feed again.
                    case 727456327:
                        UserSession.getNewInstance(getActivity());
                        forYouFeedAdapter.clearAll();
                        presenter.geForYouFeed(getYear(), DateTimeSupportMethod.getDayOfYear());
                        break;
                    case 72737327:
                        UserSession.getNewInstance(getActivity());
                        forYouFeedAdapter.clearAll();
                        presenter.geForYouFeed(getYear(), DateTimeSupportMethod.getDayOfYear());
                        break;
                    case 987:
                        // The posted enum comes back to this subscriber as well, but it matches
                        // none of the branches, so it has no effect here.
                        EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
                        recyclerview_foryou_daily.smoothScrollToPosition(0);
                        break;
                }

            } else if (obj instanceof EventBusModel) {
                EventBusModel event = (EventBusModel) obj;
                switch (event.getEvent_id()) {
                    case 986:
                        recyclerview_foryou_daily
                                .getLayoutManager()
                                .smoothScrollToPosition(recyclerview_foryou_daily, new RecyclerView.State(), 0);
                        break;
                    case 234:
                        // The payload is cast without a check; a payload of another type throws
                        // ClassCastException, which the catch below drops.
                        RamadanModel forYouModel = (RamadanModel) event.getObjects();
                        forYouFeedAdapter.updateList(forYouModel);
                        break;
                }
            }
        } catch (Exception exception) {
            // Every failure in the dispatch above is caught and dropped, so a failed update leaves
            // the feed as it was.
            exception.getMessage();
        }
    }

    @Override
    public void startRequestForData(String year, String monthOfYear) {
        try {
            forYouFeedAdapter.updatePrayerTimesItemView(false);

            PrayersTimeSettingsData ptData = PrayerTimesUtil.getPrayerTimesUtilInstance(getActivity())
                    .getPrayersTimeSettingsData();
            if (ptData != null) {
                if (!ptData.isAlbanian_country()) {
                    prayerTimesPresenter.getResultResponsPrayerTimesObservable(getApiParamsModel(year, monthOfYear));
                } else {
                    prayerTimesPresenter.getResultResponsPrayerTimesAlbanian(year, ptData.getAlbanian_city_id());
                }
            } else {
                forYouFeedAdapter.updatePrayerTimesItemView(false);
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    public String getYear() {
        return DateTimeSupportMethod.getYear();
    }

    /**
     * Builds the name/value pairs for the coordinate request; it returns an empty list when no
     * prayer settings are stored.
     */
    public ArrayList<ApiParamsModel> getApiParamsModel(String year, String monthOfYear) {
        PrayersTimeSettingsData ptData = PrayerTimesUtil.getPrayerTimesUtilInstance(getActivity())
                .getPrayersTimeSettingsData();
        ArrayList<ApiParamsModel> apiParamsModels = new ArrayList<>();
        if (ptData != null) {

            apiParamsModels.add(new ApiParamsModel("latitude", ptData.getLatitude()));
            apiParamsModels.add(new ApiParamsModel("longitude", ptData.getLongitude()));
            apiParamsModels.add(new ApiParamsModel("timezonestring", getTimeZoneString()));
            apiParamsModels.add(new ApiParamsModel("method", getTimeConvetions()));
            // The month comes from the presenter, not the calendar, so after Isha the request can
            // already target the next month (of the next year on December 31).
            String month = presenter.getNextMonthAfterIsha(year, DateTimeSupportMethod.getDayOfYear());
            apiParamsModels.add(new ApiParamsModel("month", month));
            // The year is bumped only when the presenter's month is "1" while the calendar month
            // is still "12", so a request made after Isha on the last day of the year asks for the
            // first month of the next year; both checks compare exact strings.
            apiParamsModels.add(new ApiParamsModel("year", month.equals("1") && getMonthOfYear().equals("12") ? String.valueOf(Integer.parseInt(year) + 1) : year));
            apiParamsModels.add(new ApiParamsModel("school", getSchoolMethod()));
            apiParamsModels.add(new ApiParamsModel("latitudeAdjustmentMethod", getLatitudeAdjustment()));
        }

        return apiParamsModels;
    }

    public String getLatitudeAdjustment() {
        // The defaults are used when the user has never changed the setting, and the stored string
        // is sent to the API as is.
        return defaultSharedPreferences.getString("pref_high_latitude_adjustment_key", "3");
    }

    public String getTimeZoneString() {
        return DateTimeSupportMethod.getNameOfTimeZone();
    }

    public String getMonthOfYear() {
        return DateTimeSupportMethod.getMonthOfYear();
    }

    /**
     * Read from the same default preferences as the other getters, so it is only valid after
     * setupView has set defaultSharedPreferences.
     */
    public String getTimeConvetions() {
        return defaultSharedPreferences
                .getString("pref_prayer_time_conventions_key", "3");
    }

    public String getSchoolMethod() {
        return defaultSharedPreferences.getString("pref_asr_calculation_key", "0");
    }

    @Override
    public void loadingStatus(boolean active) {
        try {
            setLoadingIndicator(active);
            String msg = "loadingStatus: " + String.valueOf(active);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void addDataToRecyclerView() {
        // The fragment is passed as three of the adapter's listener interfaces; the second
        // setLayoutManager call replaces the first, so the manager built from getContext() is the
        // one in effect.
        forYouFeedAdapter = new ForYouFeedAdapter(getActivity(), this, this, this);
        recyclerview_foryou_daily.setAdapter(forYouFeedAdapter);
        recyclerview_foryou_daily.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerview_foryou_daily.setLayoutManager(llm);
        recyclerview_foryou_daily.setNestedScrollingEnabled(true);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so a
        // downward drag on a collapsed bar expands it instead of reloading the feed.
        swipe_refreshLayout_foryou.setEnabled(verticalOffset == 0);
    }


    @Override
    public void showLoadingLottie(boolean isVisible) {
        // Visibility and playback are switched together, so a hidden loader does not keep
        // animating.
        if (isVisible) {
            animation_view_loader.setVisibility(View.VISIBLE);
            animation_view_loader.playAnimation();
        } else {
            animation_view_loader.setVisibility(View.GONE);
            animation_view_loader.cancelAnimation();
        }
    }

    public LottieAnimationView animation_view_loader;

    @Override
    public void onStop() {
        super.onStop();
        // Stops location searching when the screen stops, but only if locate-me has created the
        // helper.
        if (uLocationHelper != null)
            uLocationHelper.stopSearchingForLocation();
    }

    @Override
    public void onQuranCardClick(ForYouItemModel forYouItem, ImageView imageView) {
        try {
            // The detail screen gets every loaded item of the clicked type, with the clicked one
            // first, under the shared intent key.
            ArrayList<ForYouItemModel> forYouItemRecommendedModelList = getForYouItemRecommendedModelList(forYouItem.getDc_id(), forYouItem.getType_id());
            Intent intent = new Intent(getUpdatedContext(), QuranDetailsActivity.class);
            intent.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemRecommendedModelList);
            ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    imageView,
                    getString(R.string.transition_photo));
            startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 233 with a granted first result reaches startLocationUpdates; empty
        // result arrays, which occur when the request is interrupted, are skipped.
        switch (requestCode) {
            case 233:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    startLocationUpdates();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and also when location changes call onResume directly, so the
        // header item redraws from whatever settings are stored at that moment.
        updatePrayerTimesMianViewItem();
    }

    public void setOnClick_imageView_goto_prayerdetails() {
        // Posts a swipe event on the shared bus and logs the icon click to the server with the
        // current user id.
        EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_PRAYER_DETAILS);

        ULogsHelper
                .getInstance(getActivity())
                .saveLogsToServer(getUserId(), 2, "Icon click");
    }

    public void setOnClick_imageView_imageView_goto_qibla() {
        EventBusHolder.getBus().post(ForYouSwipeEnum.SWIPE_QIBLA);
        // The flag defaults to true, so it is written only on the first click; later reads return
        // false and skip the write.
        boolean first_time_pad_feature = AppSharedPref.getAppSharedPrefInstance().getBoolean("FIRST_TIME_FEATURE_PAD", true);
        if (first_time_pad_feature)
            AppSharedPref.getAppSharedPrefInstance().putBoolean("FIRST_TIME_FEATURE_PAD", false);
    }

    @Override
    public void onClickCityName() {
        openLocationButtons();
    }

    /**
     * Offers two ways to set the location in a custom dialog view; a color of 0 is fully
     * transparent, so only the inflated layout's own background shows.
     */
    public void openLocationButtons() {
        try {
            View prayer_dialog_location = getLayoutInflater().inflate(R.layout.prayer_dialog_location, null);
            Button locateme = prayer_dialog_location.findViewById(R.id.button_locateme);
            Button selectmanually = prayer_dialog_location.findViewById(R.id.button_selectmanually);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(prayer_dialog_location);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            locateme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When location services are off, the settings prompt opens on top and this
                    // dialog stays open; otherwise the dialog hides before the permission request
                    // starts.
                    if (!LocationUtils.isLocationEnabled(getActivity())) {
                        showLocationDialog(getActivity());
                    } else {
                        dialog.hide();
                        startUpdatingLocation();
                    }
                }
            });
            selectmanually.setOnClickListener(new View.OnClickListener() {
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

    public void startUpdatingLocation() {

        // RxPermissions emits a single true only when both permissions are granted; a denial of
        // either gives false and the toast below.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        if (uLocationHelper == null)
                            uLocationHelper = new ULocationHelper(this, getActivity());

                        // Even with permission, the location is requested only when the device is
                        // online; offline it shows a message and does nothing else.
                        if (InternetConnectivityReceiver.isConnected(getActivity())) {
                            uLocationHelper.getLocation();
                        } else {
                            showMessage(getString(R.string.check_internet_conection));
                        }

                    } else {
                        Toast.makeText(getContext(), getString(R.string.tordavex_app_requires_location), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onRamadanClick(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onLocationUpdate(Location currentLocation) {
        boolean isAlbanian = LocationUtils.isAlbanianCountry(getActivity(), currentLocation.getLatitude(), currentLocation.getLongitude());
        loadingStatus(true);
        if (!isAlbanian) {
            PrayersTimeSettingsData.deleteAllData();
            // The city id is "0" and the Albanian flag is false for coordinate-based locations;
            // the country code is resolved from the same coordinates.
            PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(
                    "1",
                    String.valueOf(currentLocation.getLatitude()),
                    String.valueOf(currentLocation.getLongitude()),
                    LocationUtils.getCity(getActivity(), currentLocation.getLatitude(), currentLocation.getLongitude()),
                    "0",
                    false,
                    LocationUtils.getCountryCode(getActivity(), new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))));
            // Cached prayer data is cleared after the new settings are stored, so the refresh
            // below cannot show times for the old place.
            PrayerDataStore.getInstance(getActivity()).deleteAllPrayerData();
            ULocalLogsHelper
                    .getInstance(getActivity())
                    .saveToFile(TAG, "Location is change", LocationUtils.getCity(getActivity(), currentLocation.getLatitude(), currentLocation.getLongitude()), "", LocalLogsEnum.prayer_times_change_location);
            // The loading indicator switched on above is reset once the header is refreshed.
            onResume();
            loadingStatus(false);
        } else {
            // Albanian locations use a city list from the server instead of coordinates
            String albanianCountryName =
                    LocationUtils.getWhichAlbanianCountryName(getActivity(), currentLocation.getLatitude(), currentLocation.getLongitude());
            // Passes the Albanian region name to the presenter; the city picker for this path is
            // showDialogAlbanianCity above.
            presenter.getCityFromAlbanianContry(albanianCountryName);
        }
    }


    @Override
    public void onClickReferralGameItem(ReferralGameItem model) {
        // Signed-in users go to the referral details, started with the application context;
        // everyone else is sent to the sign-in screen.
        if (UserSession.getInstance(getActivity()).isUserSigIn())
            ReferralDetailsActivity.startActivity(AppContext.getContext(), model);
        else
            startActivity(IntentFactory.intentTo(SignInScreen.INSTANCE));

    }

    @Override
    public void onDailyCardClick(ForYouItemModel item) {
        ArrayList<ForYouItemModel> forYouItemRecommendedModelList = getForYouItemRecommendedModelList(item.getDc_id(), item.getType_id());
        Intent intent = new Intent(getUpdatedContext(), ForYouPostDetailsActivity.class);
        intent.putExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItemRecommendedModelList);
        startActivity(intent);
    }

    @Override
    public void locationOf() {

    }

    @Override
    public void locationOn() {

    }

    // Collects feed items of the given type, with the clicked item first
    public ArrayList<ForYouItemModel> getForYouItemRecommendedModelList(String dc_id, String type_id) {
        ArrayList<ForYouItemModel> forYouItemArrayList =
                new ArrayList<>();

        // Only ForYouItemModel entries are scanned; headers and other objects are skipped.
        // Example: items A (type 2, id 5), B (type 2, id 7) and C (type 3), with B clicked, give
        // [B, A]. If several items share the clicked id, the last of them ends up first.
        for (Object obj : forYouFeedAdapter.items) {
            if (obj instanceof ForYouItemModel) {
                ForYouItemModel item = (ForYouItemModel) obj;
                if (item.getType_id().equals(type_id)) {
                    if (item.getDc_id().equals(dc_id))
                        forYouItemArrayList.add(0, item);
                    else
                        forYouItemArrayList.add(item);
                }
            }
        }

        return forYouItemArrayList;
    }

    public void swipeRefreshLayoutInit() {

        swipe_refreshLayout_foryou.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once, and the feed and header item are reset before the
                // feed is requested again.
                swipe_refreshLayout_foryou.setRefreshing(false);
                forYouFeedAdapter.clearAll();
                forYouFeedAdapter.updatePrayerTimesItemView(false);
                presenter.geForYouFeed(getYear(), DateTimeSupportMethod.getDayOfYear());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onStart and done together with the presenter
        // unsubscribe, so neither bus events nor presenter results reach views that are already
        // destroyed.
        EventBusHolder.getBus().unregister(this);
        presenter.unsubscribe();
    }

    @Override
    public void itemSaveUnsave(ForYouItemModel item, boolean isSave) {
        // Forwards the save state to the presenter with the current user id and the item's ids.
        presenter.saveUnsaveFYFeedItem(getUserId(), item.getDc_id(), item.getType_id(), isSave);
    }

    @Override
    public void updatePrayerTimesDataOnView(boolean error) {
        forYouFeedAdapter.updatePrayerTimesItemView(false);
    }

    /**
     * Builds the Ken Burns images for the header from the items' image URLs, and uses the three
     * bundled banners when items is null; a non-null empty list gives the header an empty image
     * list.
     */
    public void updateMainBackgroundOnView(List<ForYouItemModel> items) {
        List<Object> list = new ArrayList<>();
        if (items != null) {
            for (ForYouItemModel forYouItem : items) {
                list.add(forYouItem.getContent_img_url());
            }
        } else {
            list.add(R.drawable.for_you_banner_1);
            list.add(R.drawable.for_you_banner_2);
            list.add(R.drawable.for_you_banner_3);
        }
        PrayerTimesHeaderModel model = new PrayerTimesHeaderModel();
        model.setKenBurnsView(list);
        model.setRefreshAnimationView(true);
        forYouFeedAdapter.addPrayerTimesView(model);
    }

    @Override
    public void startLocatingDevice() {

    }

    @Override
    public void forceUpdatePrayerTimes() {
        // Reload prayer times when the stored day is more than five days behind today
        int dayOfTheYear = Integer.parseInt(AppSharedPref.getAppSharedPrefInstance().getInt("io.tordavexFORCE_UPDATE_PRAYER_TIMES_IN_OPEN_APP", Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear())) + "");

        int days = Integer.parseInt(DateTimeSupportMethod.getDayOfTheYear()) - dayOfTheYear;

        // Example: stored day 100 and today 107 give 7, which reloads; stored day 102 gives 5,
        // which does not. Across a year change, such as stored 360 and today 2, the difference is
        // negative and nothing reloads.
        if (days > 5)
            startRequestForData(DateTimeSupportMethod.getYear(), getMonthOfYear());
    }

    public void addPrayerTimesMainViewItem() {
        // Default header shown before the feed arrives; updateMainBackgroundOnView passes a new
        // header model with the feed's images later.
        List<Object> image_ = new ArrayList<>();
        image_.add(R.drawable.for_you_banner_1);
        image_.add(R.drawable.for_you_banner_2);
        image_.add(R.drawable.for_you_banner_3);
        PrayerTimesHeaderModel model = new PrayerTimesHeaderModel();
        model.setKenBurnsView(image_);
        model.setRefreshAnimationView(true);
        forYouFeedAdapter.addPrayerTimesView(model);
    }

    public void updatePrayerTimesMianViewItem() {
        // Guards against a call before setupView has created the adapter.
        if (forYouFeedAdapter != null)
            forYouFeedAdapter.updatePrayerTimesItemView(false);
    }
}
