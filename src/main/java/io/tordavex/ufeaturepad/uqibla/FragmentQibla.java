/*
 * Shows the qibla screen: a camera preview sits behind a translucent OpenGL overlay drawn by a
 * QiblaRenderer, with banners for "facing the qibla" and "tilt the device". A location fix from
 * ULocationHelper flows into updateDirectionofQibla, which computes the bearing and distance and
 * writes them into the renderer. The renderer side reports back through event-bus events handled
 * on the main thread, and these toggle the banners or the camera. The camera opens when the
 * preview surface changes and closes when it is destroyed, and the static camera field shares the
 * latest fragment's camera.
 */
package io.tordavex.ufeaturepad.uqibla;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.otaliastudios.cameraview.CameraView;

import io.tordavex.ummahcore.ushop.userprofile.UserModel;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import io.tordavex.base.EventBusEvent;
import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import io.tordavex.R;
import io.tordavex.ulocation.ULocationHelper;
import io.tordavex.ulocation.ULocationListener;
import io.tordavex.ulocation.ULocation;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.PrayerDataStore;
import unnamed.QiblaRenderer;
import unnamed.ScreenSize;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.UserSession;

/**
 * Implements SurfaceHolder.Callback for the camera preview surface and ULocationListener for
 * location results, so both kinds of callback arrive on this instance.
 */
public class FragmentQibla extends BaseFragment implements SurfaceHolder.Callback, ULocationListener {

    /**
     * Preview surface whose holder callbacks open and close the camera.
     */
    public SurfaceView cameraView;
    public TextView txtYouAreFacing;
    public RelativeLayout relativlayout_qibla_found;
    public RelativeLayout relativelayout_qibla_tilt_device;
    public VortexView glSurface;
    public ImageView imageView_cam_of;
    public ImageView imageView_qibla_pin;
    public TextView textviewTitle;
    public TextView textviewTiltDeviceTitle;
    public TextView textviewTiltDeviceDesc;
    public ImageView tiltDevice;
    public FrameLayout parentFrame;
    public TextView textView_location_name;
    public TextView textView_latitude;
    public TextView textView_longtitude;

    public SurfaceHolder holder;

    /**
     * This field is static, so it holds the last created fragment's camera view until another
     * fragment is created or the fragment that set it is destroyed.
     */
    public static CameraView camera;

    /**
     * The camera this instance took from its own layout, kept apart from the static field so that
     * onDestroy releases its own camera even after a newer fragment has replaced the static one.
     */
    private CameraView ownCamera;

    /**
     * Last fix from onLocationUpdate; showText reads its coordinates when logging, so it must be
     * set before a found event arrives.
     */
    public Location new_position;

    public static final String TAG = FragmentQibla.class.getSimpleName();
    public UserModel userModel;
    public ULocationHelper uLocationHelper;

    public QiblaRenderer qiblaRenderer = null;
    /**
     * Truncated distance that showText puts into the banner text and the log entry.
     */
    public int distanceInKm;

    // bearing in degrees from the given position towards the Kaaba
    public final double FindDirection(double firstLatitude, double firstLongitude) {
        final double longigtude1 = firstLongitude;
        final double longigtude2 = 39.750000;
        final double latitiude1 = firstLatitude;
        final double latitiude2 = 21.450000;

        final double longitudeDiff = longigtude1 - longigtude2;
        final double y = Math.sin(Math.toRadians(longitudeDiff));
        final double x = Math.cos(Math.toRadians(latitiude1)) * Math.tan(Math.toRadians(latitiude2)) - Math.sin(Math.toRadians(latitiude1)) * Math.cos(Math.toRadians(longitudeDiff));
        final double result1 = Math.atan(y / x) * (180 / Math.PI);
        System.out.println("Degree = " + result1 + "[lat = " + firstLatitude + "] [lon = " + firstLongitude + "]");
        final double lat1 = Math.toRadians(firstLatitude); // Current lat point converted to radians
        final double lat2 = Math.toRadians(21.45);
        final double lonDiff = Math.toRadians(39.75 - firstLongitude);
        // Initial great-circle bearing: atan2(sin Δλ·cos φ2, cos φ1·sin φ2 − sin φ1·cos φ2·cos
        // Δλ), where Δλ runs from the current longitude to the target's; atan2 returns −180..180
        // degrees.
        double result2 = Math.toDegrees(Math.atan2(Math.sin(lonDiff) * Math.cos(lat2), Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lonDiff)));
        // Shifts the result into 0..360: −90 becomes 270 % 360 = 270, while 45 becomes 405 % 360 =
        // 45.
        result2 = (result2 + 360) % 360;
        System.out.println(result2 + "  Degree = " + result1);
        return result2;
    }

    /**
     * Posts the visibility change to the UI thread so that it can be called from any thread.
     */
    public void TiltYourPhone(final boolean isTilt) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relativelayout_qibla_tilt_device.setVisibility(isTilt ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Opens or closes the shared camera according to qiblaRenderer.isOn, then swaps the overlay
     * image on the UI thread. The image is hidden while the camera is on and shows a placeholder
     * while it is off. Does nothing while no camera is set.
     */
    public void cameraButton() {
        if (camera != null) {
            if (qiblaRenderer.isOn) {
                camera.open();
            } else {
                camera.close();
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (qiblaRenderer.isOn) {
                        imageView_cam_of.setVisibility(View.GONE);
                    } else {
                        imageView_cam_of.setVisibility(View.VISIBLE);

                        RequestOptions options = new RequestOptions().placeholder(R.drawable.world_background);
                        // The day placeholder replaces the default one when PrayerDataStore
                        // reports daytime.
                        if (PrayerDataStore.getInstance(getActivity()).isDay()) {
                            options = new RequestOptions().placeholder(R.drawable.bg_day);
                        }
                        Glide.with(getActivity()).load("")
                                .apply(options)
                                .into(imageView_cam_of);
                    }
                }
            });
        }
    }

    public Bitmap getBitmap(int drawableRes) throws ExecutionException, InterruptedException {
        return BitmapFactory.decodeResource(getResources(), drawableRes);
    }

    @Override
    public void locationOf() {
    }

    @Override
    public void locationOn() {
    }

    /**
     * Dispatches bus events by id. Objects that are not an EventBusEvent, or that carry another
     * id, are ignored, and any exception thrown by a handler is caught here and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeForYouItemModel(Object object) {
        try {
            if (object instanceof EventBusEvent) {
                EventBusEvent aBusEvent = (EventBusEvent) object;
                switch (aBusEvent.getId()) {
                    case 101: // qibla found or lost
                        showText(aBusEvent.isAction());
                        break;
                    case 102: // device tilt hint
                        TiltYourPhone(aBusEvent.isAction());
                        break;
                    case 550000: // camera switched on or off
                        // isOn must be set first, because cameraButton reads it to choose between
                        // open and close.
                        qiblaRenderer.isOn = aBusEvent.isAction();
                        cameraButton();
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_qibla, container, false);
        // Binding fills the view fields used below, so it must come before any of them is touched.
        ButterKnife.bind(this, view);

        getContext();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Stores the display size in static ScreenSize fields, which are overwritten each time a
        // view is created.
        ScreenSize.ScreenWidth = wm.getDefaultDisplay().getWidth();
        ScreenSize.ScreenHieght = wm.getDefaultDisplay().getHeight();

        Context context = getActivity();
        holder = cameraView.getHolder();
        // Registering this fragment makes surfaceChanged and surfaceDestroyed open and close the
        // camera together with the preview surface.
        holder.addCallback(this);

        camera = view.findViewById(R.id.camera);
        // The static field points at this view's camera, and ownCamera keeps the same reference
        // for onDestroy.
        ownCamera = camera;
        // Marks the preview surface secure, which keeps its content out of screenshots and off
        // non-secure displays.
        cameraView.setSecure(true);

        // The GL overlay sits above the camera surface. It uses an 8-bit RGBA config with 16-bit
        // depth, no stencil and a translucent format, so transparent pixels let the preview show
        // through.
        glSurface.setZOrderOnTop(true);
        glSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurface.getHolder().setFormat(PixelFormat.RGBA_8888);

        qiblaRenderer = new QiblaRenderer(getActivity(), this);
        glSurface.setRenderer(qiblaRenderer);
        // Also hands the renderer to VortexView, which forwards touch events to it.
        glSurface.showRenderer(qiblaRenderer);
        camera.setLocation(0, 0);
        // The user model loads on an IO thread and is stored on the main thread. Until it arrives,
        // updateLocationDataOnView shows nothing, and a load error is ignored.
        UserSession.getInstance(getActivity())
                .getUserModel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userModel -> {
                    this.userModel = userModel;
                }, e -> {
                });

        // This fragment is passed in as the listener, so fixes come back through onLocationUpdate.
        uLocationHelper = new ULocationHelper(this, getActivity());
        uLocationHelper.getLocation();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ownCamera.destroy();
        // The static camera is cleared only if it still points at this fragment's camera, so a
        // newer fragment's camera is left in place.
        if (camera == ownCamera) {
            camera = null;
        }
        ownCamera = null;
        Runtime.getRuntime().gc();
        qiblaRenderer.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart. The isRegistered check there avoids a second
        // registration when the fragment restarts without its view being destroyed.
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Hides the loading indicator shown by startLocatingDevice, then stores the fix for
        // showText before updating the direction.
        hideLoading();
        this.new_position = location;
        updateDirectionofQibla(location);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item is reported as handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPositionChanged() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        glSurface.bringToFront();
        // Resumes rendering each time the fragment starts; setMenuVisibility is what pauses it.
        qiblaRenderer.onResume();

        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Pauses rendering while the fragment is not visible. The null check covers calls made
        // before onCreateView has created the renderer.
        if (!menuVisible) {
            if (qiblaRenderer != null) {
                qiblaRenderer.onPause();
            }
        }
    }

    /**
     * Shows or hides the "facing the qibla" banner on the UI thread. Its text includes
     * distanceInKm, and its background colour and pin follow the day or night state from
     * PrayerDataStore.
     */
    public void showText(final boolean showText) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (showText) {
                    // Logs the position and distance only when the banner goes from hidden to
                    // shown, so a run of found events writes one log entry per appearance.
                    if (relativlayout_qibla_found.getVisibility() == View.GONE) {
                        String data = "lat:" + String.valueOf(new_position.getLatitude()) + "," + "long:" + String.valueOf(new_position.getLongitude())
                                + ",distance:" + distanceInKm;
                        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 22, data);
                    }
                    relativlayout_qibla_found.setVisibility(View.VISIBLE);
                    String string = getString(R.string.now_you_are_facing_kaaba) + " " + distanceInKm + "km " + getString(R.string.kaba_in_this_direction);
                    txtYouAreFacing.setText(string);
                    if (PrayerDataStore.getInstance(getActivity()).isDay()) {
                        relativlayout_qibla_found.setBackgroundColor(getResources().getColor(R.color.qibla_found_day));
                        imageView_qibla_pin.setImageResource(R.drawable.found_pin_day);
                    } else {
                        relativlayout_qibla_found.setBackgroundColor(getResources().getColor(R.color.qibla_found_night));
                        imageView_qibla_pin.setImageResource(R.drawable.found_pin_night);
                    }
                } else {
                    relativlayout_qibla_found.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void startLocatingDevice() {
        showLoading(getString(R.string.locating_device), true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {

        try {
            // If bringing the GL surface forward fails, the method returns without opening the
            // camera; a failure while opening the camera is ignored.
            glSurface.bringToFront();
        } catch (Exception e) {
            e.toString();
            return;
        }
        try {
            camera.open();
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceholder) {
        // The camera closes with its preview surface and reopens on the next surfaceChanged.
        camera.close();
    }

    /**
     * Ignores fixes without location data. Otherwise it stores the negated bearing and the
     * distance in the renderer and resumes it. For a bearing of 270.6, (int) truncates it to 270
     * and qibla becomes −270.
     */
    public void updateDirectionofQibla(Location location) {
        if (ULocationHelper.hasLocationData(location)) {

            updateLocationDataOnView(location);

            qiblaRenderer.qibla = -(int) FindDirection(location.getLatitude(), location.getLongitude());

            qiblaRenderer.distance = (int) ULocation.calculateDistance(
                    ULocation.getLocationFromLatLon(location.getLatitude(), location.getLongitude()),
                    ULocation.getLocationFromLatLon(21.42, 39.82)
            );
            // The same distance is kept in distanceInKm for the banner text and the log entry in
            // showText.
            distanceInKm = (int) ULocation.calculateDistance(
                    ULocation.getLocationFromLatLon(location.getLatitude(), location.getLongitude()),
                    ULocation.getLocationFromLatLon(21.42, 39.82)
            );
            qiblaRenderer.onResume();
        }
    }

    public void updateLocationDataOnView(Location location) {

        //show device location data for whitelisted accounts
        if (userModel != null && userModel.getEmail() != null && getView() != null) {
            if (userModel.getEmail().contains("@appteam") || userModel.getEmail().equals("qa.tester@mail.example") || userModel.getEmail().contains("@partnerco")) {
                textView_latitude.setText(getString(R.string.latitude) + ": " + String.valueOf(location.getLatitude()));
                textView_longtitude.setText(getString(R.string.longitude) + ": " + String.valueOf(location.getLongitude()));
                textView_location_name.setText(getString(R.string.city) + ": " + ULocation.getCity(getActivity(), location.getLatitude(), location.getLongitude()));
            }
        }
    }
}
