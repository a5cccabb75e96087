/*
 * Gives the shop three ways to a place. One is the JSON of an UmmahLocationModel saved in the app
 * preferences under one key. Another is a model copied from the signed-in user's record, and the
 * third is a geocoder lookup from coordinates. saveUserLocation writes the saved place,
 * getUserLocation reads it and deleteUserLocation empties it by storing an empty string instead of
 * removing the key. getUserLocation treats both a missing key and that empty string as no place.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;
import io.tordavex.util.sharedpreferences.AppSharedPref;

/**
 * The shop's locations: the place found while editing the profile (kept until the profile is
 * saved), the signed-in user's profile location (used for products), and address lookup.
 */
public final class UserLocationStore {

    private static final String USER_LOCATION_KEY = "io.tordavexSHOP_USER_LOCATION_KEY";

    private UserLocationStore() {
    }

    public static void saveUserLocation(UmmahLocationModel location) {
        AppSharedPref.getAppSharedPrefInstance().putString(USER_LOCATION_KEY, new Gson().toJson(location));
    }

    /** The place found while editing the profile, or null. */
    public static UmmahLocationModel getUserLocation() {
        String json = AppSharedPref.getAppSharedPrefInstance().getString(USER_LOCATION_KEY, null);
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, UmmahLocationModel.class);
    }

    public static void deleteUserLocation() {
        AppSharedPref.getAppSharedPrefInstance().putString(USER_LOCATION_KEY, "");
    }

    /** The signed-in user's profile location, or null when signed out. */
    public static UmmahLocationModel getShopLocation() {
        // getUser returns a detached copy, so filling the model here does not touch the stored
        // user.
        UserModel user = UserSession.getInstance(AppContext.getContext()).getUser();
        if (user == null) {
            return null;
        }
        UmmahLocationModel location = new UmmahLocationModel();
        location.setLocation_latitude(user.getLocation_latitude());
        location.setLocation_longitude(user.getLocation_longitude());
        location.setLocation_full_address(user.getLocation_full_address());
        location.setLocation_state(user.getLocation_state());
        location.setLocation_country_name(user.getLocation_country_name());
        location.setLocation_country_code(user.getLocation_country_code());
        location.setLocation_city(user.getLocation_city());
        location.setLocation_zip(user.getLocation_zip());
        return location;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on; when there is no location
        // service it is false.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** The coordinates with their address when the device can look it up. */
    public static UmmahLocationModel getLocationFromLatLong(Context context, double latitude, double longitude) {
        // The coordinates go in before the lookup so they are returned even when the lookup fails.
        UmmahLocationModel model = new UmmahLocationModel();
        model.setLocation_latitude(latitude);
        model.setLocation_longitude(longitude);
        try {
            // Asks for at most one address. The call blocks while the lookup runs, so callers need
            // to keep it off the main thread.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                // Only the first address line becomes the full address.
                model.setLocation_full_address(a.getAddressLine(0));
                model.setLocation_city(a.getLocality());
                model.setLocation_state(a.getAdminArea());
                model.setLocation_country_name(a.getCountryName());
                model.setLocation_country_code(a.getCountryCode());
                model.setLocation_zip(a.getPostalCode());
            }
        } catch (Exception ignored) {
            // No geocoder here: the coordinates alone.
        }
        // The address fields stay null when the lookup found nothing or threw.
        return model;
    }
}
