/*
 * Intro page that finds the device's coarse location and stores it as the user's place. A click on
 * the check-location button checks for a network and for the network location provider, then
 * starts LocationTrackerTordavex. Each fix arrives as an Intent through an EventBus subscriber and
 * goes to onResponsLocation, which geocodes it to a country code. Outside the codes AL, ME and MK,
 * and outside a fallback coordinate box, the city is saved directly. Otherwise the presenter is
 * given a country name, and showDialogAlbanianCity, the LocationView callback, lets the user pick
 * a city, which is saved and announced on EventBusHolder's bus under key 111.
 */
package io.tordavex.home.intro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.maps.model.LatLng;

import io.tordavex.R;
import io.tordavex.foryou.prayertimes.location.LocationTrackerTordavex;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.util.AppConstants;
import io.tordavex.util.LanguageHelper;
import unnamed.EventBusHolder;
import unnamed.LocationPresenter;
import unnamed.LocationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentLocationIntro extends Fragment implements LocationView {
    private static final String TAG = FragmentLocationIntro.class.getSimpleName();
    @BindView(R.id.imageViewIlustration)
    ImageView imageViewIlustration;
    @BindView(R.id.textViewIntroTitle)
    TextView textViewIntroTitle;
    @BindView(R.id.textViewIntroSubtitle)
    TextView textViewIntroSubtitle;
    @BindView(R.id.textView_location_name)
    TextView textView_location_name;
    @BindView(R.id.button_checklocation_intro)
    Button button_checklocation_intro;
    /**
     * Null until the check-location button is pressed; each press replaces it with a new tracker.
     */
    private LocationTrackerTordavex locationTrackerTordavex;
    /**
     * These three fields are filled by onResponsLocation; latLng is read again later when a city
     * is chosen in showDialogAlbanianCity, so a fix must have arrived first.
     */
    private String country_name;
    private String city_name;
    private LatLng latLng;
    ProgressDialog progress;
    private IntentFilter mIntentFilter;
    private LocationPresenter locationPresenter;

    private boolean isLocation = false;
    private boolean ifPopupDialogCitys = false;


    public static FragmentLocationIntro newInstance() {
        return new FragmentLocationIntro();

    }


    EventBus eventBus;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_location_intro, container, false);
        ButterKnife.bind(this, root);
        locationPresenter = new LocationPresenter(getActivity(), this);
        mIntentFilter = new IntentFilter();
        // The action matches the one passed to LocationTrackerTordavex in the click handler.
        mIntentFilter.addAction("my.action");
        // The dialog is shown by setLoadingIndicator(true) after both permissions are granted, and
        // dismissed when a fix arrives or a city is picked.
        progress = new ProgressDialog(getActivity());
        progress.setMessage(LanguageHelper.getLocaleStringResource(R.string.loading_text, getActivity()));
        progress.setIndeterminate(true);


        // Registers on the default EventBus here (LocationServiceTordavex posts each fix there);
        // onDestroy unregisters from it and from EventBusHolder's bus.
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this))
            eventBus.register(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart, while the default bus is joined in onCreateView. The
        // isRegistered check matters because EventBus throws if the same subscriber registers
        // twice and onStart can run many times.
        if (!EventBusHolder.getBus().isRegistered(this))
            EventBusHolder.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        EventBusHolder.getBus().unregister(this);
    }

    /**
     * Runs on the main thread and calls setupView only when the map holds true under the language
     * key. A map without that key yields null; unboxing the null throws, and the catch swallows
     * it, so such events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(HashMap<Integer, Boolean> isUserChnageLocation) {
        try {
            if (isUserChnageLocation.get(AppConstants.UPDATE_VIEW_WITH_SELECTED_LANGUAGE))
                setupView();
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * Checks are made in order: without a network only a toast is shown; with the network provider
     * on, a network-only tracker with a very long interval is started; otherwise the user is asked
     * to open location settings.
     */
    @OnClick(R.id.button_checklocation_intro)
    public void setOnClick_button_checklocation_intro() {


        if (!InternetConnectivityReceiver.isConnected(getActivity())) {
            showMessage(LanguageHelper.getLocaleStringResource(R.string.user_location_no_network, getActivity()));

        } else if (isLocationEnabled(getActivity())) {


            // startF receives the activity and this fragment; the fix it produces comes back
            // through getLocationIntent.
            locationTrackerTordavex = new LocationTrackerTordavex("my.action").
                    setInterval(1099999999L).
                    setGps(false).
                    setNetWork(true).
                    startF(getActivity(), this, getActivity());

        } else {
            showLocationSettings(getActivity());
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // Throws if the button was never pressed, because locationTrackerTordavex is only created in
        // the click handler.
        locationTrackerTordavex.onRequestPermission(requestCode, permissions, grantResults);

        // The tracker sees the result before the base class and before this method's own check
        // below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 99 with two results is expected; fewer results are treated as not granted.
        if (requestCode == 99) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // The progress dialog stays up until onResponsLocation dismisses it.
                setLoadingIndicator(true);


            }

        }

    }


    /**
     * With the default thread mode this runs on whichever thread posted the Intent, and
     * onResponsLocation touches views.
     */
    @Subscribe
    public void getLocationIntent(Intent intent) {

        onResponsLocation(intent);
    }

    /**
     * Reads the country, city and LatLng extras. The LatLng extra must be present, since it is
     * dereferenced for the log line and the country test. A fix whose geocoded code is, for
     * example, "DE" is saved as-is with its own city name. A fix coded "AL" sends "Albania" to the
     * presenter, which supplies the city list instead.
     */
    public void onResponsLocation(Intent intent) {

        setLoadingIndicator(false);

        country_name = intent.getStringExtra("LOCATION_COUNTRY_KEY");
        city_name = intent.getStringExtra("LOCATION_CITY_KEY");
        latLng = intent.getParcelableExtra("LOCATION_LATLNG_KEY");

        Log.d(TAG, "onResponsLocation: " + country_name + " " + city_name + " " + latLng.latitude + " " + latLng.longitude);




        // getcountryCode queries the Geocoder here and again in the else branch, so the country
        // code is looked up twice for fixes in that region.
        if (!isAlbanianContry(getcountryCode(latLng), latLng.latitude, latLng.longitude)) {
            textView_location_name.setText(city_name);
            // A sticky Boolean true is posted, so subscribers that register later still receive
            // it.
            EventBusHolder.getBus().postSticky(true);
            locationPresenter.savePlaceData("1", String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), city_name);
            isLocation = true;
        } else {
            // The box in getWhichAlbanianCountryName is narrower than the one in isAlbanianContry.
            // With an empty code and a truncated latitude of 40 or 41, the test above passes but
            // the presenter receives "".
            locationPresenter.getCityFromAlbanianContry(getWhichAlbanianCountryName(getcountryCode(latLng), latLng.latitude, latLng.longitude));

        }

    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();

    }

    public void setupView() {
        textViewIntroTitle.setText(LanguageHelper.getLocaleStringResource(R.string.location_intro_fragment_title, getActivity()));
        textViewIntroSubtitle.setText(LanguageHelper.getLocaleStringResource(R.string.location_intro_fragment_subtitle, getActivity()));
        button_checklocation_intro.setText(LanguageHelper.getLocaleStringResource(R.string.location_intro_fragment_btn_check_location, getActivity()));

    }





    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            progress.show();
        } else progress.dismiss();
    }


    /**
     * True for the codes AL, ME and MK. With an empty code it falls back to a box on coordinates
     * cut to their first two characters. Cutting gives whole degrees only for two-digit values:
     * 41.33 becomes 41, 5.7 becomes 5 (from "5."), and -45.2 becomes -4. Example: lat 41.33, lng
     * 21.17 gives 41 and 21, so the result is true. Lat 41.33, lng 19.82 gives lngSub 19, so the
     * result is false.
     */
    public boolean isAlbanianContry(String countryCode, double lat, double lang) {

        // first two characters of each coordinate, used when no country code is known
        double latSub = Double.parseDouble(String.valueOf(lat).subSequence(0, 2).toString());
        double lngSub = Double.parseDouble(String.valueOf(lang).subSequence(0, 2).toString());

        // A null countryCode would throw here; getcountryCode returns "" when the Geocoder address
        // has no country code.
        if (countryCode.equals("AL")) {
            return true;
        } else if (countryCode.equals("ME")) {
            return true;
        } else if (countryCode.equals("MK")) {
            return true;
        } else if (countryCode.isEmpty() && (latSub >= 40 && latSub <= 43) && (lngSub >= 20 && lngSub <= 22)) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Lists the city names in a light-themed dialog that a touch outside does not close. The
     * selected text is matched against every model by name, so two models with the same name would
     * each be saved and posted.
     */
    @Override
    public void showDialogAlbanianCity(final List<AlbanianCityModel> list) {
        Log.d(TAG, "showDialogAlbanianCity: ");
        List<String> todoItems = new ArrayList<>();

        for (AlbanianCityModel albanianCityModel : list) {
            todoItems.add(albanianCityModel.getCity_name());
        }


        new MaterialDialog.Builder(getActivity())
                .theme(Theme.LIGHT)
                .title(LanguageHelper.getLocaleStringResource(R.string.location_dialog_city_list_title, getActivity()))
                .items(todoItems)
                .canceledOnTouchOutside(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        String citySelect = text.toString();
                        ifPopupDialogCitys = false;


                        for (AlbanianCityModel cityModel : list) {
                            if (cityModel.getCity_name().equals(citySelect)) {
                                textView_location_name.setText(citySelect);

                                // The map {111: true} is posted sticky; IntroMainActivity's
                                // subscriber advances the pager one page when it sees it.
                                HashMap<Integer, Boolean> isChnageCityLocation = new HashMap<>();
                                isChnageCityLocation.put(111, true);
                                EventBusHolder.getBus().postSticky(isChnageCityLocation);
                                // The coordinates saved are the device's fix from latLng, not
                                // those of the chosen city; the city name and its id come from the
                                // selection.
                                locationPresenter.saveAlbanianPlaceData("1", String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), citySelect, true, cityModel.getCity_id());
                                isLocation = true;
                                setLoadingIndicator(false);
                            }
                        }


                    }
                }).show();

    }

    /**
     * Gives the same result as isAlbanianContry for the three codes, but returns a country name.
     * With an empty code, "Kosova" is returned only when the truncated latitude is 42 or 43, since
     * 41.8–43.3 holds no other whole number, and the truncated longitude is 20–22. Any other case
     * returns "".
     */
    public String getWhichAlbanianCountryName(String countryCode, double lat, double lang) {
        String ret = "";
        double latSub = Double.parseDouble(String.valueOf(lat).subSequence(0, 2).toString());
        double lngSub = Double.parseDouble(String.valueOf(lang).subSequence(0, 2).toString());

        if (countryCode.equals("AL")) {
            ret = "Albania";
        } else if (countryCode.equals("ME")) {
            ret = "Montenegro";
        } else if (countryCode.equals("MK")) {
            ret = "Macedonia (FYROM)";
        } else if (countryCode.isEmpty() && (latSub >= 41.8 && latSub <= 43.3) && (lngSub >= 20 && lngSub <= 22)) {
            ret = "Kosova";
        }
        return ret;

    }
    /**
     * Only the network provider is checked, which matches the network-only tracker started in the
     * click handler.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /**
     * Shows one confirm button that opens the system location settings; touching outside the
     * dialog closes it.
     */
    public void showLocationSettings(final Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(LanguageHelper.getLocaleStringResource(R.string.location_message_gps_not_open_title,getActivity()));
        builder.setMessage(LanguageHelper.getLocaleStringResource(R.string.location_message_turn_on_gps,getActivity()));
        builder.setPositiveButton(LanguageHelper.getLocaleStringResource(R.string.confirm,getActivity()), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                context.startActivity(intent);
            }
        });

        final AlertDialog dialog=builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.cancel();
        dialog.show();
    }


    /**
     * Returns "" whenever no code is found. That covers an IOException, where addresses stays null
     * and the size check throws into the outer catch. It also covers an empty result list and an
     * address without a country code. The Geocoder call runs on the calling thread.
     */
    public String getcountryCode(LatLng latLng){

        String countryCode  = "";

        try {
            List<Address> addresses = null;
            Geocoder geocoder;

            geocoder = new Geocoder(getActivity(), Locale.getDefault());

            try {
                addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            } catch (IOException e) {
                e.printStackTrace();
            }


            if(addresses.size() >0 && addresses.get(0).getCountryCode() != null){
                countryCode = addresses.get(0).getCountryCode();
            }


        }catch (Exception e){
            e.getMessage();
        }

        return countryCode;




    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Refreshes the texts in the current language whenever the page becomes menu-visible.
     * setupView writes to bound views, so this relies on onCreateView having run.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            setupView();
            // here when fragment open
        }
    }


}
