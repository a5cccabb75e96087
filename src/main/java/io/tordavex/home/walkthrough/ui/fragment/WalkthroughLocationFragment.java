/*
 * First walkthrough step. It asks for location permission, gets a location through
 * LocationPresenter, stores prayer-time settings for it, then replaces itself in rootLayout with
 * the language-selection step. Outside Albania, the city and country code come from LocationUtils
 * and the settings are saved at once. Inside Albania, the presenter is asked for a city list,
 * which is shown in a dialog that cannot be cancelled, and the chosen city's id is saved. If the
 * location settings need changing, a system dialog is shown, and the host activity forwards its
 * result back here.
 */
package io.tordavex.home.walkthrough.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.LocationView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LocationPresenter;
import com.afollestad.materialdialogs.Theme;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import com.google.android.gms.location.LocationServices;
import unnamed.LocationUtils;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import unnamed.UserSession;
import io.tordavex.ulocation.ULocationHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import unnamed.EventBusHolder;
import com.afollestad.materialdialogs.MaterialDialog;
import io.tordavex.util.AppConstants;
import io.tordavex.util.LanguageHelper;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BaseFragment;

import io.tordavex.R;

public class WalkthroughLocationFragment extends BaseFragment implements LocationView {

    public TextView walkthrough_location_title_text;

    public TextView walkthrough_location_body_text;

    public TextView skip;

    public Button walkthrough_allow_location_btn;

    /**
     * Created on each allow-location click and stopped in onStop; it stays null until the button
     * is first pressed.
     */
    public ULocationHelper uLocationHelper;

    /**
     * Application context set in setupView and used to build the Google API client in
     * showEnableLocationDialog.
     */
    public Context context;

    /**
     * Created in setupView and unsubscribed in onDestroy; it calls back into this fragment through
     * the LocationView methods.
     */
    public LocationPresenter presenter;

    /**
     * Last value passed to locationProvided. A city selection in showDialogAlbanianCity reads its
     * coordinates, so that path depends on this field being set first.
     */
    public Location location;

    public static WalkthroughLocationFragment newInstance() {
        return new WalkthroughLocationFragment();
    }

    public WalkthroughLocationFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.walkthrough_location, container, false);
        ButterKnife.bind(this, root);
        setupView();
        return root;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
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

    @Override
    public void onStop() {
        super.onStop();
        // Still null if allow-location was never pressed.
        if (uLocationHelper != null) {
            uLocationHelper.stopSearchingForLocation();
        }

    }

    public void onSkip() {
        // Clears both first-run flags without saving any location settings, then moves on to
        // language selection.
        AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_SHARED_KEY", false);
        AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexFIRST_TIME_OPEN_APP_4_SHARED_KEY", false);
        goToNextFragment();
    }

    public void setupView() {
        presenter = new LocationPresenter(getActivity(), this);
        context = getActivity().getApplicationContext();
        // Texts are read through LanguageHelper, so running this method again after a language
        // change refreshes them.
        walkthrough_location_title_text.setText(LanguageHelper.getLocaleStringResource(R.string.find_your_location_title, getActivity()));
        walkthrough_location_body_text.setText(LanguageHelper.getLocaleStringResource(R.string.walkthrough_location_body, getActivity()));
    }


    public void onAllowLocation() {
        uLocationHelper = new ULocationHelper(getContext());
        // Both coarse and fine location are requested. RxPermissions emits a single true only when
        // every requested permission is granted, and only then does the presenter look for a
        // location.
        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        presenter.getLocation();
                    } else {
                        showMessage(getString(R.string.tordavex_app_requires_location));
                    }
                });

    }

    @Override
    public void showDialogAlbanianCity(final List<AlbanianCityModel> list) {
        // Names are collected in list order, so the dialog rows match the model list.
        List<String> city = new ArrayList<>();
        for (AlbanianCityModel lt : list) {
            city.add(lt.getCity_name());
        }
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.theme(Theme.LIGHT);
        builder.title(LanguageHelper.getLocaleStringResource(R.string.select_your_city, getActivity()));
        builder.items(city);
        // The dialog cannot be cancelled, so the user must pick a city to leave it.
        builder.cancelable(false);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // The chosen row is matched back to its model by name. If a name appears twice,
                // the save and the navigation run once for each match.
                String albaniancity = text.toString();
                for (AlbanianCityModel lt : list) {
                    if (lt.getCity_name().equals(albaniancity)) {
                        showLoading(false);
                        // Settings are replaced with one row built from the stored location's
                        // coordinates, the selected city's name and id, a true flag and the
                        // country code. The non-Albanian path in locationProvided passes "0" and
                        // false instead.
                        PrayersTimeSettingsData.deleteAllData();
                        PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel("1",
                                String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                                albaniancity, lt.getCity_id(), true, LocationUtils.getCountryCode(getActivity(), new LatLng(location.getLatitude(), location.getLongitude()))));
                        // On both save paths, a new UserSession instance is created after the
                        // settings change and before moving on.
                        UserSession.getNewInstance(getActivity());
                        goToNextFragment();
                    }
                }

            }
        });
        builder.show();
    }

    @Override
    public void showMessage(String message) {
        // isAdded skips the toast when the fragment is no longer attached, since getActivity would
        // then return null.
        if (isAdded())
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean b) {
        if (isAdded()) {
            if (b) {
                showLoading("Loading", true);
            } else {
                hideLoading();
            }
        }
    }

    @Override
    public void locationProvided(Location location) {
        // The field is saved before the null check, so a null location also clears the stored one.
        // Nothing else happens in that case, and the walkthrough stays on this screen.
        this.location = location;
        showLoading(false);
        if (location != null) {
            // A point outside Albania is saved right away with the city name found by
            // LocationUtils, city id "0" and flag false.
            if (!LocationUtils.isAlbanianCountry(getActivity(), location.getLatitude(), location.getLongitude())) {

                PrayersTimeSettingsData.deleteAllData();
                PrayersTimeSettingsData.addNewData(PrayersTimeSettingsData.getPrayersTimeSettingsDataModel("1",
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                        LocationUtils.getCity(getUpdatedContext(), location.getLatitude(), location.getLongitude()), "0", false,
                        LocationUtils.getCountryCode(getUpdatedContext(), new LatLng(location.getLatitude(), location.getLongitude()))));
                UserSession.getNewInstance(getActivity());
                goToNextFragment();
            } else {
                // Nothing is saved here; the presenter gets the area name, and saving happens when
                // a city is picked in showDialogAlbanianCity.
                String albanianCityName = LocationUtils.getWhichAlbanianCountryName(getActivity(), location.getLatitude(), location.getLongitude());
                presenter.getCityFromAlbanianContry(albanianCityName);
            }
        }
    }

    @Override
    public void goToNextFragment() {
        // Uses this fragment's own addFragment, which replaces the content of the host activity's
        // rootLayout.
        addFragment(WalkthroughSelectLanguangeFragment.newInstance());
    }

    @Override
    public void showEnableLocationDialog() {
        GoogleApiClient.Builder googleApiClientBuilder = new GoogleApiClient.Builder(context);
        googleApiClientBuilder.addApi(LocationServices.API);
        GoogleApiClient mGoogleApiClient = googleApiClientBuilder.build();
        mGoogleApiClient.connect();
        LocationRequest mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Asks for high accuracy with a 10000 ms interval and a fastest interval of 10000 / 2 =
        // 5000 ms. Here the request only shapes the settings check; no location updates are
        // subscribed.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(10000 / 2);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build()).setResultCallback(result -> {
            final Status status = result.getStatus();
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // Location settings are not satisfied, but could be fixed by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result
                        // in onActivityResult().
                        status.startResolutionForResult(getActivity(), AppConstants.WALKTHROUGH_LOCATION_REQUEST);
                    } catch (IntentSender.SendIntentException e) {
                    }
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // RESULT_OK retries the location lookup. RESULT_CANCELED hides loading and moves on
        // without saving a location. Any other result code does nothing.
        if (requestCode == AppConstants.WALKTHROUGH_LOCATION_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.getLocation();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                showLoading(false);
                goToNextFragment();
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(HashMap<Integer, Boolean> map) {
        try {
            // A map lacking this key throws when the null is unboxed, and the catch ignores it.
            // When the flag is true, setupView rebuilds the presenter, context and texts.
            if (map.get(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE)) {
                setupView();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Replaces the host activity's rootLayout with the given fragment, using the walkthrough enter
     * and exit animations. No back-stack entry is added, so Back does not return to this step.
     * Nothing happens when the fragment is no longer attached.
     */
    public final void addFragment(Fragment fragment) {
        try {
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.home_walkthrough_enter, R.anim.home_walkthrough_exit);
                transaction.replace(R.id.rootLayout, fragment);
                transaction.commit();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }


}
