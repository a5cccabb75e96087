/*
 * Shows a pull-to-refresh list of either nearby mosques or halal places, picking the kind from a
 * string argument and using a presenter to find the current location and fetch results. setupView
 * reads the mode, sets the toolbar title and hides the content behind a loading indicator. It then
 * asks the presenter for a location. currentLocation turns a location into a mosque or halal-place
 * request, and loadMosqueList takes the result. The latest response is stamped with the user's
 * coordinates and kept in a field, which both the map button and the row-click directions read.
 * When location settings need changing, a resolution dialog is started under request code 123, and
 * onActivityResult either retries the lookup or shows an empty screen whose button also retries.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.activity.NearbyMosqueMapActivity;
import io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.adapters.NearbyMosqueAdapter;
import io.tordavex.ummahcore.ui.uemptyview.UEmptyViewHelper;

import java.util.Locale;

import unnamed.AppContext;
import unnamed.BaseView;
import unnamed.ClickListener;
import unnamed.CurrentLocation;
import unnamed.DialogBuilder;
import unnamed.DialogStyle;
import unnamed.MosqueClickListener;
import unnamed.NearMode;
import unnamed.NearbyMosqueModel;
import unnamed.NearbyMosquePresenter;
import unnamed.NearbyMosqueResponse;
import unnamed.NearbyMosquesView;
import unnamed.ShareHelper;
import io.tordavex.ulogs.ULogsHelper;
import io.tordavex.R;
import unnamed.ClickEvent;
import unnamed.BaseFragment;

/**
 * A simple {@link BaseFragment} subclass.
 */
public class NearbyMosquesListFragment extends BaseFragment implements NearbyMosquesView,
        MosqueClickListener, BaseView, ClickListener {

    public RecyclerView recyclerView;
    public NearbyMosqueAdapter adapter;
    public LinearLayoutManager layoutManager;
    public NearbyMosquePresenter presenter;
    /**
     * Stays null until loadMosqueList receives a non-null response, and viewInMap and
     * onClickNearbyMosque read it, so they rely on a list having loaded.
     */
    public NearbyMosqueResponse response;
    public ConstraintLayout constraintLayout;
    public TextView textViewToolbarTitle;
    public RelativeLayout emptyView;
    /**
     * Set by getCurrentMode from the arguments and read by every mode-dependent branch below.
     */
    public NearMode uNearModeEnum;
    public SwipeRefreshLayout swipeToRefresh;
    public Boolean isDataLoading = false;

    /**
     * Stores the mode under the "UNearMode" key that getCurrentMode reads back. A null or empty
     * value, or any text other than the HALAL_PLACES string, ends up as MOSQUES.
     */
    public static NearbyMosquesListFragment newInstance(String uNearModel) {
        NearbyMosquesListFragment fragment = new NearbyMosquesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UNearMode", uNearModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void currentLocation(Location location) {
        // Any mode other than MOSQUES fetches halal places.
        if (uNearModeEnum == NearMode.MOSQUES) {
            presenter.getNearbyMosques(location);
        } else {
            presenter.getHalalPlaces(location);
        }

    }

    @Override
    public void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
        final Activity activity = (Activity) context;
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 10 s interval with a 5 s fastest interval; in this method the request only shapes the
        // settings check, and no updates are asked for.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(result1 -> {
            final Status status = result1.getStatus();
            // SUCCESS and any status not listed do nothing, so only RESOLUTION_REQUIRED shows the
            // dialog.
            switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    try {
                        // Request code 123 is the value onActivityResult matches to handle the
                        // user's choice.
                        status.startResolutionForResult(activity, 123);
                    } catch (IntentSender.SendIntentException e) {
                        // Ignore the error.
                    }
                    break;
            }
        });
    }


    public NearbyMosquesListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_mosques_list, container, false);
        // Binding has to come before setupView, because setupView uses the bound views.
        ButterKnife.bind(this, view);
        setupView();
        return view;

    }

    public void getCurrentMode() {
        // A string equal to NearMode.HALAL_PLACES.toString() gives HALAL_PLACES. Null arguments, a
        // missing or empty string, or any other text give MOSQUES.
        uNearModeEnum = (getArguments() != null && getArguments().getString("UNearMode") != null &&
                !getArguments().getString("UNearMode").equals("") ?
                (getArguments().getString("UNearMode").equals(NearMode.HALAL_PLACES.toString()) ?
                        NearMode.HALAL_PLACES : NearMode.MOSQUES) : NearMode.MOSQUES);
    }

    @Override
    public boolean isDataLoading() {
        return isDataLoading;
    }

    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    public void loadMosqueList(NearbyMosqueResponse nearbyMosqueResponse, Location currentLatLng) {
        if (nearbyMosqueResponse != null) {
            swipeToRefresh.setRefreshing(false);
            response = nearbyMosqueResponse;
            response.setCurrent_location_lat(currentLatLng.getLatitude());
            response.setCurrent_location_lon(currentLatLng.getLongitude());
            hideLoading();
            constraintLayout.setVisibility(View.VISIBLE);
            loadRecyclerView(currentLatLng);
        }
    }

    /**
     * Builds a new adapter and layout manager on every load instead of updating the old one, so
     * each refresh replaces the whole list.
     */
    public final void loadRecyclerView(Location currentLatLng) {
        adapter = new NearbyMosqueAdapter(response.getmNearbyMosqueModels(),
                getContext(), new CurrentLocation(currentLatLng.getLatitude(), currentLatLng.getLongitude()),
                uNearModeEnum, this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Starts the map activity from the application context, passing the stored response and mode.
     */
    public void viewInMap() {
        NearbyMosqueMapActivity.startActivity(AppContext.getAppContext(), response, uNearModeEnum);
    }

    @Override
    public void onClickNearbyMosque(NearbyMosqueModel nearbyMosqueModel) {
        // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals. For
        // example, origin 21.42,39.82 and destination 21.43,39.83 give
        // saddr=21.420000,39.820000&daddr=21.430000,39.830000.
        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                response.getCurrent_location_lat(),
                response.getCurrent_location_lon(),
                nearbyMosqueModel.getmGeometry().getLocation().getLat(),
                nearbyMosqueModel.getmGeometry().getLocation().getLng());
        // ACTION_VIEW lets whichever app handles the maps URL open the route.
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings request code 123 is handled. OK retries the location lookup and clears
        // the empty screen, CANCELED shows the empty screen, and any other result code does
        // nothing.
        switch (requestCode) {
            case 123:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.getCurrentLocation();
                    showEmptyScreen(false);
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    showEmptyScreen(true);
                }
                break;
            default:
        }
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerCallback(BaseView.Callback callback) {

    }

    public void onInfoClicked() {
        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        builder.setStyle(DialogStyle.GOOGLE_MAPS_INFO_WITH_CLOSE_ICON);
        builder.setHeaderDrawable(R.drawable.info_google_map_bg);
        builder.setTitle(getString(R.string.data_provided_by_google_title));
        builder.setDescription(getString(R.string.data_provided_by_google));
        // The close button dismisses the dialog through the Dialog it is handed.
        builder.onCloseButton(Dialog::dismiss);
        builder.show();

    }

    /**
     * Picks the share text by mode and records the click in the server log. It then shares the
     * text with no image.
     */
    public void onViewClicked() {
        String shareText;
        if (uNearModeEnum == NearMode.MOSQUES) {
            shareText = getString(R.string.get_directions_on_the_location_of_nearest_mosques);
        } else {
            shareText = getString(R.string.visit_halal_food_places_near_your_location);
        }

        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 18, "onclick");
        ShareHelper.getInstance(getContext()).shareTextAndImage(shareText, null, getString(R.string.eselamu_alejkum), true);
    }

    @Override
    public void onClick(ClickEvent event) {
        // The empty screen is built with NO_LOCATION_PERMISSION, so tapping its button retries the
        // location lookup.
        if (ClickEvent.NO_LOCATION_PERMISSION == event) {
            presenter.getCurrentLocation();
        }
    }

    public void setupView() {
        // The mode must be read first, because setToolbar and the presenter both depend on it. The
        // content stays hidden behind the loading indicator until loadMosqueList shows it.
        getCurrentMode();
        setToolbar();
        constraintLayout.setVisibility(View.GONE);
        showLoading("", true);
        presenter = new NearbyMosquePresenter(getActivity(), this, uNearModeEnum);
        presenter.getCurrentLocation();
        // Pull-to-refresh repeats the same location lookup that started the screen.
        swipeToRefresh.setOnRefreshListener(() -> presenter.getCurrentLocation());
    }


    public void setToolbar() {
        textViewToolbarTitle.setText(uNearModeEnum == NearMode.MOSQUES ? getString(R.string.nearby_mosques_title) : getString(R.string.halal_places));
    }

    @Override
    public void showEmptyScreen(boolean display) {
        if (display) {
            // Skipped when the fragment has no activity, since the getString calls below need it
            // attached.
            if (getActivity() != null) {
                hideLoading();
                String emptyText = uNearModeEnum == NearMode.MOSQUES ? getString(R.string.mosques) : getString(R.string.halal_places);
                String emptyTextMsg = uNearModeEnum == NearMode.MOSQUES ? getString(R.string.to_see_the_list_of_mosques_near_you) : getString(R.string.to_see_the_list_of_halal_places_near_you);
                int drawable = uNearModeEnum == NearMode.MOSQUES ? R.drawable.ic_mosque_empty : R.drawable.ic_empty_halal_place;
                // Title, message, drawable and button label all follow the current mode.
                addEmptyView(UEmptyViewHelper.getEmptyModel(ClickEvent.NO_LOCATION_PERMISSION,
                        emptyText, emptyTextMsg,
                        getString(R.string.enable_location_short), drawable), emptyView, this);
            }
        } else {
            // The view is hidden here, and removing the empty content is left to the base class.
            emptyView.setVisibility(View.GONE);
            super.removeEmptyView(emptyView);
        }
    }


}
