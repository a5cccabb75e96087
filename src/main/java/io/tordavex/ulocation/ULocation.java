/*
 * Holds the user's latest position and a static copy that outlives any single instance. It also
 * acts as the connection and location callback for a Play Services client. When the client
 * connects, it runs a location-settings check and reports the outcome to a ULocationListener. Each
 * new fix replaces mPosition, refreshes the shared cache and notifies that listener. Static
 * helpers turn coordinates into Location objects and distances in kilometres. They use Geocoder
 * lookups to get a country name, city or country code, and map a country code plus coordinates to
 * one of a few fixed country names.
 */
package io.tordavex.ulocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Description: Holds the current location of a user. It also has utility
 * methods to calculate the distance between two locations and to resolve
 * country and city information for a location.
 */
public class ULocation implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener, LocationListener {
	static final String TAG = "ULocation";
	/**
	 * Stays null until the settings check reports SETTINGS_CHANGE_UNAVAILABLE, which sets it to
	 * false.
	 */
	private Boolean locationReturn = null;

	// Stores a reference to the current position of the user.
	Location mPosition;

	// Use this to cache position for later when the service is disconnected
	private static Location mCachedPosition = null;
	private final static Random mRandom = new Random();
	private static final double SQUARE_ROOT_TWO = Math.sqrt(2.0);


	private Context context;
	GoogleApiClient googleApiClient;

	ULocationListener mListener;

	/**
	 * distanceTo gives metres, so dividing by 1000 yields kilometres; for example, 2500 m becomes
	 * 2.5.
	 */
	public static double calculateDistance(Location l, Location from) {
		l.distanceTo(from);
		return l.distanceTo(from) / 1000;
	}

	/**
	 * The provider name is empty and only latitude and longitude are set, so the result suits
	 * distance calculations and geocoding.
	 */
	public static Location getLocationFromLatLon(double latitude, double longitude) {
		Location location = new Location("");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	/**
	 * Caches the current position of the user, if there is one.
	 */
	final void cachePosition() {
		// A null position never overwrites the cache, so the last known fix survives until a newer
		// non-null one arrives.
		if (mPosition != null) {
			mCachedPosition = mPosition;
		}
	}


	/**
	 * Same steps as PositionListener.onLocationChanged: store the fix, cache it, then notify the
	 * listener only if one is set.
	 */
	@Override
	public void onLocationChanged(Location location) {
		mPosition = location;
		cachePosition();
		if (mListener != null) {
			mListener.onPositionChanged();
		}
	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Toast.makeText(context,"failed",Toast.LENGTH_SHORT).show();
	}

	/**
	 * Asks Play Services whether current settings satisfy a default LocationRequest, then answers
	 * asynchronously in the callback; unlike onLocationChanged, this path requires mListener to be
	 * non-null.
	 */
	@Override
	public void onConnected(Bundle bundle) {
		LocationRequest locationRequest = LocationRequest.create();
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

		PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				final LocationSettingsStates state = result.getLocationSettingsStates();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						mListener.locationOn();
						break;
					// Reports location as off, then shows the system resolution dialog; context
					// must be an Activity for the cast, and the result comes back to it with
					// request code 5.
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						try {
							mListener.locationOf();
							status.startResolutionForResult((Activity) context, 5);
						} catch (IntentSender.SendIntentException e) {
						}
						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						locationReturn = false;
						break;
				}
			}
		});
	}




	/**
	 * Takes only the first geocoder match; a null location, no match or an IOException all yield
	 * an empty string, and any literal ",null" text is stripped from the name.
	 */
	public static String getCountryName(Context context, Location l) {
		String stAddressFullName = "";

		if (l != null) {

			Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
			List<Address> list = null;
			try {
				list = geoCoder.getFromLocation(l.getLatitude(),
						l.getLongitude(), 1);
				if (list.size() > 0) {
					stAddressFullName = list.get(0).getCountryName();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return stAddressFullName.replaceAll(",null", "");
	}

	/**
	 * The context must be an Activity because of the cast; returns the first match's locality, or
	 * an empty string when there is no match, no locality or the lookup throws.
	 */
	public static String getCity(Context context, double latitude, double longitude) {
		Geocoder gcd = new Geocoder(((Activity) context).getBaseContext(),
				Locale.getDefault());
		List<Address> addresses = null;
		String cityName = null;
		try {
			addresses = gcd.getFromLocation(latitude, longitude, 1);
			if (addresses.size() > 0) {
				cityName = addresses.get(0).getLocality();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cityName == null ? "" : cityName.replaceAll(",null", "");
	}

	/**
	 * Any failure returns an empty string: on an IOException the list stays null, and the
	 * exception from list.size() is caught by the outer handler.
	 */
	public static String getcountryCode(Context context ,Location location) {
		String code = "";
		try {
			Locale loc = Locale.getDefault();
			Geocoder geoCoder = new Geocoder(context, loc);
			List<Address> list = null;
			try {
				list = geoCoder.getFromLocation(location.getLatitude(),
						location.getLongitude(), 1);
			} catch (IOException e) {

				e.printStackTrace();
			}
			if (list.size() > 0 && list.get(0).getCountryCode() != null) {
				Address address = list.get(0);
				code = address.getCountryCode();

			}
		} catch (Exception e) {
			String message = e.getMessage();
		}

		return code;
	}

	/**
	 * Codes AL, ME and MK match directly; only an empty country code falls back to the coordinate
	 * box, so a failed geocode can still match.
	 */
	public static boolean isAlbanianCountry(String countryCode ,double latitude,double longitude){
		// Keeps the first two characters of each coordinate's decimal text: 42.66 gives "42", so
		// 42.0; 9.5 gives "9." and so 9.0; -1.5 gives "-1".
		double latlong_latitude = Double.parseDouble(String.valueOf(latitude).subSequence(0,2).toString());
		double latlong_longitude = Double.parseDouble(String.valueOf(longitude).subSequence(0,2).toString());

		if (countryCode.equals("AL")){// Albania
			return true;
		}else if (countryCode.equals("ME")){//Montenegro
			return true;

		}else if (countryCode.equals("MK")){//Macedonia
			return true;

		}else if (countryCode.isEmpty() && (latlong_latitude  >= 41.8) && (latlong_latitude  <= 43.3) && (latlong_longitude  >= 20) && (latlong_longitude  <= 22)){//Kosova
			return true;

		}else {
			return false;
		}


	}

	/**
	 * Only the network provider is checked, so GPS being enabled alone still returns false.
	 */
	public static boolean isLocationEnabled(Context context){
		LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

	}

	/**
	 * Returns an empty string when nothing matches. The separate ifs give at most one match,
	 * because the codes are distinct and the last branch needs an empty code. Its latitude box is
	 * 40 to 43 after the same two-character truncation.
	 */
	public static String getWhichAlbanianCountryName(String countryCode ,double latitude,double longitude){
		String country_name = "";
		double latlong_latitude = Double.parseDouble(String.valueOf(latitude).subSequence(0,2).toString());
		double latlong_longitude = Double.parseDouble(String.valueOf(longitude).subSequence(0,2).toString());

		if (countryCode.equals("AL")){// Albania
			country_name = "Albania";
		}if (countryCode.equals("ME")){//Montenegro
			country_name = "Montenegro";

		} if (countryCode.equals("MK")){//Macedonia
			country_name = "Macedonia (FYROM)";

		} if (countryCode.isEmpty() && (latlong_latitude  >= 40) && (latlong_latitude  <= 43) && (latlong_longitude  >= 20) && (latlong_longitude  <= 22)){//Kosova
			country_name = "Kosova";

		}
		return country_name;


	}

	/**
	 * The caller receives the result through its onActivityResult with the given request code.
	 */
	public static void openLocationSettings(final FragmentActivity context,int code){
		Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		context.startActivityForResult(settingsIntent,code);
	}


	/**
	 * An immutable latitude/longitude pair; the only constructor reads from a Parcel, so instances
	 * come from CREATOR.
	 */
	public static class Point implements Parcelable {

		public final double latitude;
		public final double longitude;

		public static final Creator<Point> CREATOR = new Creator<Point>() {
			@Override
			public Point createFromParcel(Parcel in) {
				return new Point(in);
			}

			@Override
			public Point[] newArray(int size) {
				return new Point[size];
			}
		};

		/**
		 * Must read in the order writeToParcel writes, latitude then longitude, or the two values
		 * swap.
		 */
		private Point(Parcel in) {
			latitude = in.readDouble();
			longitude = in.readDouble();
		}

		@Override
		public String toString() {
			return "(" + latitude + ", " + longitude + ")";
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeDouble(latitude);
			dest.writeDouble(longitude);
		}
	}
}
