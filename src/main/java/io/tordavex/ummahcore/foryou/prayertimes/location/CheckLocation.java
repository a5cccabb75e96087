/*
 * Lets the user pick a place through the Places autocomplete overlay and stores it as the single
 * prayer-time settings record. onCreate opens the search at once, and onActivityResult reads the
 * chosen coordinates. When LocationUtils places them in an Albanian country, the country name goes
 * to LocationPresenter, and the LocationView callback showDialogAlbanianCity lists cities for the
 * user to choose. Otherwise the place is saved directly. Both save paths clear old settings and
 * cached prayer data, log the change, then finish; latLng carries the coordinates between the two
 * steps.
 */
package io.tordavex.ummahcore.foryou.prayertimes.location;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LocaleContextWrapper;
import com.google.android.gms.common.GoogleApiAvailability;
import unnamed.PrayerDataStore;
import com.afollestad.materialdialogs.Theme;
import io.tordavex.ulogs.LocalLogsEnum;
import unnamed.LocationView;
import io.tordavex.ulogs.ULocalLogsHelper;
import unnamed.LocationPresenter;
import unnamed.LocationUtils;
import io.tordavex.foryou.prayertimes.model.AlbanianCityModel;
import io.tordavex.R;
import io.tordavex.util.CheckSelfPermission;
import com.afollestad.materialdialogs.MaterialDialog;

public class CheckLocation extends BaseActivity implements LocationView {
    public static final String TAG = CheckLocation.class.getSimpleName();
    /**
     * Set from each autocomplete result and read later by the city dialog callback, so it must be
     * filled before showDialogAlbanianCity runs.
     */
    public LatLng latLng;
    public LocationPresenter locationPresenter;


    public ProgressDialog mProgressDialog;

    public Place place;
    public boolean ifPopupDialogCitys = false;
    /**
     * Links the intent started in openSearchView to its result in onActivityResult.
     */
    public int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * Both views are filled by ButterKnife.bind in onCreate through CheckLocation_ViewBinding and
     * are null before that.
     */
    public Button button_checklocation_save;
    public Toolbar toolbar_check_location;

    public void setOnclickLocation_save() {
    }

    /**
     * Bound to the close button; finishes without setting a result.
     */
    public void setOnClick_buttonclose() {
        finish();
    }

    @Override public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_location);
        // Must follow setContentView so the bound views exist before the toolbar lines below use
        // them.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar_check_location);
        blackArrowBack();
        whiteNotificationStatusBar(toolbar_check_location);
        locationPresenter = new LocationPresenter(this, this);
        toolbar_check_location.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CheckSelfPermission permissionsHelper = new CheckSelfPermission(this);
        // The search starts immediately, so the first screen the user sees is the autocomplete
        // overlay.
        openSearchView();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.check_location, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_checklocation_search) {
            openSearchView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset on every result so a place from an earlier search never carries over.
        place = null;
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    place = Autocomplete.getPlaceFromIntent(data);
                    latLng = place.getLatLng();
                    // Inside an Albanian country nothing is saved here; saving waits for the city
                    // chosen in showDialogAlbanianCity. Elsewhere the place is saved at once.
                    if (LocationUtils.isAlbanianCountry(getApplicationContext(), latLng.latitude, latLng.longitude)) {
                        String countryName = LocationUtils.getWhichAlbanianCountryName(getApplicationContext(), latLng.latitude, latLng.longitude);
                        locationPresenter.getCityFromAlbanianContry(countryName);
                    } else {
                        PrayersTimeSettingsData.deleteAllData();
                        // Replaces all settings with one record holding the coordinates, the city
                        // name looked up from them, city id "0" and the Albanian flag false.
                        PrayersTimeSettingsData.addNewData(
                                PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(
                                        "1",
                                        String.valueOf(latLng.latitude),
                                        String.valueOf(latLng.longitude),
                                        LocationUtils.getCity(CheckLocation.this, latLng.latitude, latLng.longitude),
                                        "0",
                                        false,
                                        LocationUtils.getCountryCode(getApplicationContext(), latLng)));
                        // Prayer data cached for the previous location is cleared together with
                        // the settings.
                        PrayerDataStore.getInstance(CheckLocation.this).deleteAllPrayerData();
                        ULocalLogsHelper.getInstance(CheckLocation.this).saveToFile(TAG, "Location is change",
                                LocationUtils.getCity(CheckLocation.this, latLng.latitude, latLng.longitude), "",
                                LocalLogsEnum.prayer_times_change_location);
                        // Finishes without setResult, so a caller waiting for a result gets
                        // RESULT_CANCELED, unlike the city-dialog path.
                        finish();

                    }
                    String placeName = "Place: " + place.getName();
                }
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // On an autocomplete error the activity stays open, and the toolbar search action
                // can start a new search.
                Status status = Autocomplete.getStatusFromIntent(data);
                status.getStatusMessage();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }


    /**
     * Creates the dialog once and reuses it; the message is applied only on creation, so a later
     * call with another message still shows the first one.
     */
    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(message);
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    @Override
    public void showDialogAlbanianCity(final List<AlbanianCityModel> list) {
        List<String> listOfCityName = new ArrayList<>();
        for (AlbanianCityModel albanianCity : list) {
            listOfCityName.add(albanianCity.getCity_name());
        }
        MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(this);
        materialDialog.theme(Theme.LIGHT);
        materialDialog.title(getString(R.string.select_city));
        materialDialog.items(listOfCityName);
        // Not cancelable, so the activity only moves on after a city is picked.
        materialDialog.cancelable(false);
        materialDialog.itemsCallback(new MaterialDialog.ListCallback() {
            @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                String cityName = text.toString();
                ifPopupDialogCitys = false;
                for (AlbanianCityModel ab : list) {
                    if (ab.getCity_name().equals(cityName)) {
                        //save data
                        PrayersTimeSettingsData.deleteAllData();
                        // Stores the chosen city's id with the Albanian flag true, still using the
                        // coordinates from the autocomplete result.
                        PrayersTimeSettingsData.addNewData(
                                PrayersTimeSettingsData.getPrayersTimeSettingsDataModel(
                                        "1",
                                        String.valueOf(latLng.latitude),
                                        String.valueOf(latLng.longitude),
                                        cityName,
                                        ab.getCity_id(),
                                        true,
                                        LocationUtils.getCountryCode(getApplicationContext(), latLng)));
                        PrayerDataStore.getInstance(getApplicationContext()).deleteAllPrayerData();
                        ULocalLogsHelper.getInstance(getApplicationContext()).saveToFile(TAG, "Location is change",
                                "Albanian Country : " + cityName, "",
                                LocalLogsEnum.prayer_times_change_location);
                        // Dismissing requires mProgressDialog to exist from an earlier
                        // setLoadingIndicator(true).
                        setLoadingIndicator(false);
                        finishActivity();
                    }
                }
            }
        });
        materialDialog.show();
    }

    @Override public void showMessage(String string) {

    }

    /**
     * Returns RESULT_OK with an empty intent, telling the caller a city was saved.
     */
    public void finishActivity() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override public void setLoadingIndicator(boolean active) {
        // True shows the shared progress dialog with the loading text; false dismisses it.
        if (active){
            showProgressDialog(getString(R.string.progress_dialog_loading));
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
    }


    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Requests only LAT_LNG, so onActivityResult can rely only on place.getLatLng(). Returns true
     * once the intent is started, and false when Play services are unavailable or any step throws;
     * the exception is swallowed.
     */
    public final boolean openSearchView(){
        try {
            if (checkPlayServices()){
                // The guard keeps repeated searches from initializing Places again.
                if (!Places.isInitialized()){
                    Places.initialize(this, "YOUR_PLACES_API_KEY");
                }
                List<Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG);
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.OVERLAY, fields)
                        .build(this);
                startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                return true;
            }
        } catch (Exception e){
            String exception = e.getMessage();
        }

        return false;
    }
    /**
     * Returns true only for SUCCESS. Otherwise it shows Google's resolution dialog for a
     * user-resolvable error or finishes the activity, and returns false either way.
     */
    public final boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // 0 means Play services are available
        if (result != ConnectionResult.SUCCESS) {
            if(googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        9000).show();
            } else  {
                finish();
            }
            return false;
        }
        return true;
    }

}
