package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * Location helpers (the statics of the old io.tordavex.ulocation.ULocation with the current
 * signatures): the city and country code of coordinates through Android's Geocoder, the Balkan
 * region check (Albania, Kosova, Montenegro, North Macedonia: their prayer times come from the
 * app's server by city), distances, and the location settings.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Returns the first geocoder match, or null when nothing matches or the lookup throws. Every
     * failure is swallowed, so callers only ever see empty results. The lookup blocks while it
     * runs.
     */
    private static Address address(Context context, double latitude, double longitude) {
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    /** The locality of the coordinates, or "". */
    public static String getCity(Context context, double latitude, double longitude) {
        Address address = address(context, latitude, longitude);
        String city = address != null ? address.getLocality() : null;
        // Strips any literal ",null" text, so "Tirana,null" becomes "Tirana".
        return city == null ? "" : city.replaceAll(",null", "");
    }

    /** The ISO country code of the coordinates, or "". */
    public static String getCountryCode(Context context, LatLng latLng) {
        Address address = address(context, latLng.latitude, latLng.longitude);
        String code = address != null ? address.getCountryCode() : null;
        return code == null ? "" : code;
    }

    /** True inside Kosova's borders (which a geocoder may name by no country code, or XK). */
    static boolean isKosova(String countryCode, double latitude, double longitude) {
        // An empty code counts as Kosova only inside the box 41.8–43.3 N, 20–22 E, and any point
        // with an empty code in that box passes. countryCode must not be null; getCountryCode
        // never returns null.
        return "XK".equals(countryCode)
                || (countryCode.isEmpty() && latitude >= 41.8 && latitude <= 43.3 && longitude >= 20 && longitude <= 22);
    }

    /** True in Albania, Montenegro, North Macedonia or Kosova. */
    public static boolean isAlbanianCountry(Context context, double latitude, double longitude) {
        // Costs one geocoder lookup per call.
        return !getWhichAlbanianCountryName(context, latitude, longitude).isEmpty();
    }

    /**
     * The country name the server's city list is asked with: "Albania", "Montenegro",
     * "Macedonia (FYROM)" or "Kosova"; "" elsewhere.
     */
    public static String getWhichAlbanianCountryName(Context context, double latitude, double longitude) {
        String code = getCountryCode(context, new LatLng(latitude, longitude));
        switch (code) {
            case "AL":
                return "Albania";
            case "ME":
                return "Montenegro";
            case "MK":
                return "Macedonia (FYROM)";
        }
        // Reached only after AL, ME and MK miss, so the coordinate box applies only to other
        // codes, in practice the empty one.
        return isKosova(code, latitude, longitude) ? "Kosova" : "";
    }

    /** Whether the network location provider is on. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // False when the service is missing. Only the network provider counts, so GPS alone reads
        // as off.
        return service != null && service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Opens the system location settings, answering to requestCode. */
    public static void openLocationSettings(Activity activity, int requestCode) {
        Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The outcome comes back through the activity's onActivityResult under requestCode.
        activity.startActivityForResult(settingsIntent, requestCode);
    }

    /** Distance in kilometres. */
    public static double calculateDistance(Location location, Location from) {
        // distanceTo gives metres, so 2500 m returns 2.5.
        return location.distanceTo(from) / 1000.0;
    }

    public static Location getLocationFromLatLon(double latitude, double longitude) {
        // The provider name is empty because this Location only carries coordinates for distance
        // maths.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
