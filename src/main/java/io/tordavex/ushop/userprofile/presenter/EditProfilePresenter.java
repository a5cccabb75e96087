/*
 * Drives the edit-profile screen. It loads a user's details into the view, checks whether a
 * username is free, fills the form with the device location once permission is granted, and
 * uploads the edited profile as a multipart PUT. Network calls go through ApiClientManager's
 * ShopApi on the io scheduler, and results are handled on the main thread, where the view is
 * updated. Only the username check is added to the CompositeDisposable. unsubscribe and
 * cancelRequest therefore stop that request alone, while the getProfile and saveProfile
 * subscribers keep running. Of the ULocationListener callbacks, only onLocationUpdate does any
 * work.
 */
package io.tordavex.ushop.userprofile.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Handler;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.ushop.userprofile.UserModel;

import java.io.File;

import retrofit2.Response;

import unnamed.ApiClientManager;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.common.api.GoogleApiClient;
import io.tordavex.ulocation.ULocationHelper;
import io.tordavex.ulocation.ULocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import unnamed.UserLocationStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.RequestBody;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import unnamed.UmmahLocationModel;
import unnamed.UserResponse;
import unnamed.UserSession;

public class EditProfilePresenter implements EditProfileContract.Presenter, ULocationListener {
	public static final String TAG = EditProfilePresenter.class.getSimpleName();
	/**
	 * Request code passed to startResolutionForResult; the Activity gets the settings dialog's
	 * outcome in onActivityResult under this code.
	 */
	public static final int REQUEST_CHECK_SETTINGS = 1023;
	public final EditProfileContract.View view;
	public final Context context;
	public Activity activity;
	public CompositeDisposable disposable; //rxjava
	public ULocationHelper uLocationHelper;
	public RxPermissions rxPermissions;

	public EditProfilePresenter(EditProfileContract.View view, Context context) {
		this.view = view;
		this.context = context;
		// The cast throws ClassCastException unless the Context is an Activity, which both
		// RxPermissions and startResolutionForResult need.
		this.activity = (Activity) context;
		disposable = new CompositeDisposable();
		rxPermissions = new RxPermissions(activity);
	}

	/**
	 * Builds a one-off GoogleApiClient and asks Play services whether the location settings can
	 * serve a high-accuracy request every 10000 ms, or at fastest every 5000 ms. SUCCESS only
	 * shows a toast. RESOLUTION_REQUIRED opens the system dialog for turning location on, and its
	 * result returns under REQUEST_CHECK_SETTINGS. Any other status code is ignored.
	 */
	private void showEnableLocationDialog(final Context context) {
		GoogleApiClient.Builder googleApiClient = new GoogleApiClient.Builder(context);
		googleApiClient.addApi(LocationServices.API);
		final GoogleApiClient mGoogleApiClient = googleApiClient.build();
		mGoogleApiClient.connect();
		final LocationRequest locationRequest = LocationRequest.create();

		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setInterval(10000);
		locationRequest.setFastestInterval(10000 / 2);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(locationRequest);
		builder.setAlwaysShow(true);
		LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build()).setResultCallback(result1 -> {
			final Status status = result1.getStatus();
			switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.SUCCESS:
					Toast.makeText(context, "Location allowed", Toast.LENGTH_SHORT).show();
					break;
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					try {
						status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
					} catch (IntentSender.SendIntentException ignore) {

					}
					break;
			}
		});
	}


	/**
	 * Wraps one string as a text/plain body for a single multipart field; saveProfile uses it for
	 * every text part.
	 */
	public static RequestBody toRequestBody(String value) {
		return RequestBody.create(MediaType.parse("text/plain"), value);
	}

	public void subscribe() {

	}

	/**
	 * clear disposes the tracked subscriptions but keeps the container usable for later adds,
	 * unlike dispose.
	 */
	public void unsubscribe() {
		disposable.clear();
	}

	@Override
	public void checkAvailableUsername(String username) {
		// Passing save=false only checks the name and does not claim it.
		Observable<Response<Void>> observable = ApiClientManager.getApiClientInstance()
				.getApiService().checkUsername(username, false)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

		disposable.add(observable
				.subscribe(response -> {
					// Because the result is wrapped in Response, HTTP error statuses arrive here
					// rather than in the error handler. Any code other than 200, including another
					// 2xx, reports the name as unavailable. Only network or conversion failures
					// reach the toast.
					view.userNameAvailableStatus(response.code() == 200);
				}, throwable -> Toast.makeText(context, "onError", Toast.LENGTH_SHORT).show())
          );
	}

	@Override
	public void cancelRequest() {
		disposable.clear();
	}

	@Override
	public void getCurrentLocation() {
		// RxPermissions emits a single granted value, which is true only when both location
		// permissions are granted.
		rxPermissions.request(
				Manifest.permission.ACCESS_COARSE_LOCATION
				, Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(granted -> {
					if (granted) {
						// The helper is created lazily on the first grant and reused on later
						// calls.
						if (uLocationHelper == null)
							uLocationHelper = new ULocationHelper(this, context);

						if (UserLocationStore.isLocationEnabled(context)) {
							ULocationHelper.getCurrentLocation();
						} else {
							// The settings dialog does not block. The connectivity check and
							// getLocation below run right away, without waiting for the user's
							// answer.
							showEnableLocationDialog(context);
						}
						if (InternetConnectivityReceiver.isConnected(context))
							uLocationHelper.getLocation();
						else
							view.showMessage("No Internet Connection");

					} else {
						Toast.makeText(context, context.getString(R.string.permission_location_required), Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void getProfile(String profileId) {
		// When offline, no request is made: the view shows a message and closes.
		if (InternetConnectivityReceiver.isConnected(context)) {
			ApiClientManager.getApiClientInstance().getApiService().getUserDetails(profileId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Observer<UserResponse>() {
						@Override
						public void onSubscribe(Disposable d) {
							// The loader turns on at subscribe time and turns off in onError or in
							// onComplete.
							view.showHideLoading(true);
						}

						@Override
						public void onNext(UserResponse usersResult) {
							// The profile data is set before initEditTextUsername runs.
							view.setProfileData(usersResult.getData());
							view.initEditTextUsername();
						}

						@Override
						public void onError(Throwable e) {
							// getLocalizedMessage can return null, and "" + null then shows the
							// text null.
							String errorMessage = e.getLocalizedMessage();
							view.showHideLoading(false);
							view.showMessage("" + errorMessage);
						}

						@Override
						public void onComplete() {
							view.showHideLoading(false);
						}
					});
		} else {
			view.showMessage(context.getString(R.string.check_internet_conection));
			view.closeView();
		}
	}

	@Override
	public void onLocationUpdate(Location location) {
		// The code treats a latitude of 0.0 as a failed address lookup and replaces the result
		// with a bare model holding the raw coordinates. For example, 21.42 and 39.82 become the
		// address "21.42,39.82". A real position on the equator also takes this branch.
		UmmahLocationModel myLocation = UserLocationStore.getLocationFromLatLong(context, location.getLatitude(), location.getLongitude());

		if (myLocation.getLocation_latitude() == 0.0) {
			myLocation = new UmmahLocationModel();
			myLocation.setLocation_latitude(location.getLatitude());
			myLocation.setLocation_longitude(location.getLongitude());
			myLocation.setLocation_full_address(location.getLatitude() + "," + location.getLongitude());
		}

		// The location is stored before the view is updated, and saveProfile deletes it after a
		// successful save.
		UserLocationStore.saveUserLocation(myLocation);

		// just emits once synchronously, so the subscriber turns the loading indicator on
		// immediately; the doOn hooks and the error consumer do nothing.
		Observable.just(new Object()).doOnNext(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
			}
		}).doOnComplete(() -> {
		}).doOnError(new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
			}
		}).subscribe(new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				view.showLoading(true);
			}
		}, new Consumer<Throwable>() {
			@Override
			public void accept(Throwable throwable) throws Exception {
			}
		});

		// Copied into a separate local because myLocation is reassigned above, and a lambda can
		// only capture an effectively final variable.
		UmmahLocationModel tempLocation = myLocation;
		// new Handler() posts to the calling thread's Looper; after 1000 ms it hides the loader
		// and fills in the location.
		new Handler().postDelayed(() -> {
			view.showLoading(false);
			view.populateLocation(tempLocation);
		}, 1000);
	}

	/**
	 * This listener callback and the ones below do nothing in this presenter.
	 */
	@Override
	public void startLocatingDevice() {

	}

	@Override
	public void locationOn() {

	}

	@Override
	public void onPositionChanged() {

	}

	public void locationCancelled() {

	}

	@Override
	public void locationOf() {

	}

	@Override
	public void saveProfile(UserModel userModel) {

		MultipartBody.Part imagesParams = null;
		if (userModel.getImage_url() != null) {
			File imageFile = new File(userModel.getImage_url());
			RequestBody photosParam = RequestBody.create(MediaType.parse("image/*"), imageFile);
			imagesParams = MultipartBody.Part.createFormData("", imageFile.getName(), photosParam);
		}

		// Carriage returns and newlines in the bio are replaced with spaces before sending, so
		// "a\r\nb" is sent as "a  b", with two spaces.
		String bio = userModel.getBio();

		// Missing location strings become "" so that every location part carries a value. This
		// changes the caller's UserModel in place.
		if (userModel.getLocation_full_address() == null)
			userModel.setLocation_full_address("");
		if (userModel.getLocation_state() == null)
			userModel.setLocation_state("");
		if (userModel.getLocation_country_name() == null)
			userModel.setLocation_country_name("");
		if (userModel.getLocation_country_code() == null)
			userModel.setLocation_country_code("");
		if (userModel.getLocation_city() == null)
			userModel.setLocation_city("");
		if (userModel.getLocation_zip() == null)
			userModel.setLocation_zip("");

		// The numeric latitude, longitude and currency id are sent as their String.valueOf text,
		// for example 0.0 for an unset double.
		ApiClientManager.getApiClientInstance().getApiService().saveUser(
				toRequestBody(userModel.getUser_id()),
				toRequestBody(userModel.getUsername()),
				toRequestBody(userModel.getEmail()),
				toRequestBody(userModel.getStore_name()),
				toRequestBody(userModel.getFirst_name()),
				toRequestBody(userModel.getLast_name()),
				toRequestBody(bio.replaceAll("\r", " ").replaceAll("\n", " ")),
				toRequestBody(String.valueOf(userModel.getLocation_latitude())),
				toRequestBody(String.valueOf(userModel.getLocation_longitude())),
				toRequestBody(userModel.getLocation_full_address()),
				toRequestBody(userModel.getLocation_state()),
				toRequestBody(userModel.getLocation_country_name()),
				toRequestBody(userModel.getLocation_country_code()),
				toRequestBody(userModel.getLocation_city()),
				toRequestBody(userModel.getLocation_zip()),
				toRequestBody(String.valueOf(userModel.getCurrency_id())),
				imagesParams
		).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Response<UserModel>>() {
					@Override
					public void onSubscribe(Disposable d) {
						view.showHideLoading(true);
					}

					@Override
					public void onNext(Response<UserModel> usersResult) {
						// On a 2xx response, the returned user replaces the stored session user,
						// the temporary location is deleted, and the screen closes. Otherwise a
						// toast shows the HTTP reason phrase and the screen stays open. Either
						// way, onComplete hides the loader.
						if (usersResult.isSuccessful()) {
							UserSession.getInstance(context)
								.saveUserOnRealm(usersResult.body());
							UserLocationStore.deleteUserLocation();

							view.closeView();
						} else {
							Toast.makeText(context, "" + usersResult.message(), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(Throwable e) {
						// A network or conversion error only hides the loader and shows no
						// message.
						view.showHideLoading(false);
					}

					@Override
					public void onComplete() {
						view.showHideLoading(false);
					}
				});
	}
}
