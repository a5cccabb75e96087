package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

import io.tordavex.R;

/**
 * The manual location picker: the user types an address; it is looked up (when the device can),
 * kept as the user's chosen place (UserLocationStore) and handed back as the result extra
 * "street_address". The prayer-time flag travels with it for the screens that use it.
 */
public class ManualLocationFragment extends BaseFragment {

    /**
     * The same key serves the argument and the result extra, so the flag passes through unchanged.
     */
    private static final String PRAYER_TIME_KEY = "io.tordavexMANUAL_LOCATION_INTENT_DATA_KEY";

    public EditText editTextAddress;

    public static ManualLocationFragment newInstance(boolean shouldUseForPrayerTime) {
        ManualLocationFragment fragment = new ManualLocationFragment();
        Bundle args = new Bundle();
        args.putBoolean(PRAYER_TIME_KEY, shouldUseForPrayerTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manual_location, container, false);
        editTextAddress = view.findViewById(R.id.editText_manual_location);
        // The text is read at tap time, not when the view is created.
        view.findViewById(R.id.button_manual_location_done).setOnClickListener(v -> choose(editTextAddress.getText().toString()));
        return view;
    }

    /** Keeps the typed place and returns it to the screen that asked. */
    public void choose(String typed) {
        // Null or blank input does nothing: the screen stays open and no result is set.
        String text = typed == null ? "" : typed.trim();
        if (text.isEmpty()) {
            return;
        }
        // The full address is always the typed text, even when the lookup finds a place.
        UmmahLocationModel place = new UmmahLocationModel();
        place.setLocation_full_address(text);
        try {
            // When the lookup finds nothing or throws, only the address text is kept and the
            // coordinates stay unset.
            List<Address> found = new Geocoder(getActivity(), Locale.getDefault()).getFromLocationName(text, 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                place.setLocation_latitude(a.getLatitude());
                place.setLocation_longitude(a.getLongitude());
                place.setLocation_city(a.getLocality());
                place.setLocation_state(a.getAdminArea());
                place.setLocation_country_name(a.getCountryName());
                place.setLocation_country_code(a.getCountryCode());
                place.setLocation_zip(a.getPostalCode());
            }
        } catch (Exception ignored) {
            // No geocoder: the address text alone.
        }
        // Saved before finishing, so the store already holds the place when the caller reads the
        // result.
        UserLocationStore.saveUserLocation(place);
        Intent result = new Intent();
        result.putExtra("street_address", text);
        // False when the fragment was created without arguments.
        result.putExtra(PRAYER_TIME_KEY, getArguments() != null && getArguments().getBoolean(PRAYER_TIME_KEY));
        // RESULT_OK is set only on this path. Leaving the screen any other way gives the caller
        // the default cancelled result.
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }
}
