/*
 * Entry screen of the qibla compass. When its view is created it checks for accelerometer and
 * magnetic field sensors and either shows a no-compass panel or arms a camera switch whose state
 * is posted on the event bus. The start button asks for camera and location permissions and, when
 * all are granted, posts StartQiblaRunnable. openQiblaFragment puts FragmentQibla on the back
 * stack if location is on, or else offers the location settings, whose result returns through
 * onActivityResult. Menu-visibility changes play the intro or undo the compass, and
 * mUserVisibleHint makes each change act once.
 */
package io.tordavex.ufeaturepad.uqibla.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;

import io.tordavex.ufeaturepad.uqibla.FragmentQibla;
import io.tordavex.ufeaturepad.uqibla.ui.activities.HowQiblaWorksActivity;
import io.tordavex.ufeaturepad.uqibla.ui.activities.HowToUseQiblaActivity;

import java.util.Random;

import androidx.appcompat.app.AlertDialog;
import unnamed.BaseFragment;
import io.tordavex.base.EventBusEvent;
import unnamed.DialogCloseListener;
import unnamed.DialogBuilder;
import unnamed.DialogStyle;
import unnamed.EventBusHolder;
import unnamed.FeedbackIntentTarget;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import io.tordavex.R;
import unnamed.IntentFactory;
import io.tordavex.ulocation.ULocation;
import unnamed.MenuVisibilityListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.StartQiblaRunnable;

public class FragmentHomeQibla extends BaseFragment implements MenuVisibilityListener {

    public static final String TAG = FragmentHomeQibla.class.getSimpleName();

    public Button btn_letsgo;
    public FrameLayout container_main_qibla;
    public RelativeLayout relativLayout_main;
    public LottieAnimationView animation_qibla_intro;
    public SwitchButton switch_button_camera_on_of;
    public ImageView imageView_no_compass;
    public RelativeLayout relativlayout_no_compass;

    /**
     * Set on the first visible callback and cleared on hide, so the intro and the reset each run
     * once per visibility change, not on every repeated call.
     */
    public boolean mUserVisibleHint = false;
    /**
     * Created in setupView only on devices with both sensors. On other devices it stays null.
     */
    public RxPermissions rxPermissions;
    /**
     * Assigned in setupView, and hasAccelerometer reads it, so that method depends on the view
     * having been created.
     */
    public SensorManager sensorManager;

    /**
     * Mandatory Constructor for instantiating the Fragment - MANDATORY
     */
    public FragmentHomeQibla() {
    }

    /**
     * Get a new Instance of this Fragment
     *
     * @return A new Instance of this Fragment
     */
    public static FragmentHomeQibla newInstance() {
        // An empty argument bundle is attached so that getArguments returns a bundle rather than
        // null.
        FragmentHomeQibla fragment = new FragmentHomeQibla();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so it can be shown from any FragmentActivity. The positive button opens the system
     * location settings, and cancel only closes the dialog.
     */
    public static void showLocationDialog(final FragmentActivity context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.location_services_disabled_title));
        builder.setMessage(context.getString(R.string.location_services_disabled_message));
        builder.setPositiveButton(context.getString(R.string.action_settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // 4567 is the request code checked in onActivityResult
                ULocation.openLocationSettings(context, 4567);
            }
        });
        builder.setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    public boolean hasAccelerometer() {
        // Returns true only when the device reports both a magnetic field sensor and an
        // accelerometer. If either is missing the result is false.
        return sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null && sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 paired with request 4567 retries opening the compass. Any other
        // result, such as a cancelled settings screen, leaves the intro in place.
        if (resultCode == 1 && requestCode == 4567) {
            openQiblaFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must come after inflation and before setupView, which reads the bound switch and
        // layouts.
        View view = inflater.inflate(R.layout.fragment_home_qibla, container, false);
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void openQiblaFragment() {
        try {
            // Location is checked at call time, so coming back from settings with location still
            // off shows the dialog again.
            if (ULocation.isLocationEnabled(getActivity())) {
                relativLayout_main.setVisibility(View.GONE);
                FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                mFragmentTransaction.replace(R.id.container_main_qibla, new FragmentQibla());
                // The entry on the back stack lets setMenuVisibility undo this transaction with
                // popBackStack when the screen is hidden.
                mFragmentTransaction.addToBackStack("optional tag");
                mFragmentTransaction.commit();
                switch_button_camera_on_of.setVisibility(View.VISIBLE);
                ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 8, "");
            } else {
                showLocationDialog(getActivity());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if (!mUserVisibleHint) {
                mUserVisibleHint = true;
                if (animation_qibla_intro != null) {
                    animation_qibla_intro.playAnimation();

                    if (new Random().nextBoolean()) {
                        showCalibrateDialog();
                    }
                }
            }
        } else {
            // The reset runs only if the screen had been shown and the device has both sensors.
            // Because of short-circuiting, hasAccelerometer is evaluated only while the flag is
            // true.
            if (mUserVisibleHint && hasAccelerometer()) {
                mUserVisibleHint = false;
                relativLayout_main.setVisibility(View.VISIBLE);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                // Pops the newest entry on the activity's back stack, which is FragmentQibla's
                // after openQiblaFragment. On an empty stack nothing happens.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }
                // The switch is reset to checked for the next visit and hidden along with the
                // compass.
                switch_button_camera_on_of.setChecked(true);
                switch_button_camera_on_of.setVisibility(View.GONE);
            }
        }
    }

    public void setOnClick_imageView_goto_home() {
        getActivity().onBackPressed();
    }

    public void setOnClick_imageView_qibla_how() {
        startActivity(new Intent(getActivity(), HowQiblaWorksActivity.class));
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 9, "");
    }

    public void setOnClick_imageView_qibla_guide() {
        startActivity(new Intent(getActivity(), HowToUseQiblaActivity.class));
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 10, "");
    }

    public void setOnClick_imageView_write_feedback() {
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 21, "");
        Intent intent = IntentFactory.intentTo(FeedbackIntentTarget.INSTANCE);
        intent.putExtra("WEB_VIEW_URL_TYPE", 12);
        startActivity(intent);
    }

    public void startQiblaFragment() {
        // All three permissions are requested together, and the callback receives a single boolean
        // that is true only if every one was granted.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // Posting to a Handler defers StartQiblaRunnable to a later turn of the
                        // current thread's looper, after the permission callback has returned.
                        new Handler().post(new StartQiblaRunnable(this));
                    } else {
                        Toast.makeText(getContext(), getString(R.string.tordavex_app_requires_location), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void setOnClick_qibla_calibrate() {
        showCalibrateDialog();
    }

    public void setupView() {

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // Without both sensors, the no-compass panel replaces the intro, and rxPermissions and the
        // switch listener stay unset.
        if (!hasAccelerometer()) {
            relativlayout_no_compass.setVisibility(View.VISIBLE);
            relativLayout_main.setVisibility(View.GONE);
        } else {
            rxPermissions = new RxPermissions(getActivity());
            switch_button_camera_on_of.setThumbDrawableRes(R.drawable.ic_qibla_cam);
            // The listener is attached after this call, so setting the initial checked state posts
            // no event.
            switch_button_camera_on_of.setChecked(true);
            switch_button_camera_on_of.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // broadcast the camera switch state
                    EventBusHolder.getBus().post(new EventBusEvent(550000, 9, isChecked, ""));
                    // The thumb follows the state: ic_qibla_cam when checked, ic_qibla_cam_off
                    // when unchecked.
                    switch_button_camera_on_of.setThumbDrawableRes(isChecked ? R.drawable.ic_qibla_cam
                            : R.drawable.ic_qibla_cam_off);
                }
            });
        }
    }

    /**
     * Logs the opening, then builds a header-style dialog with the calibration animation and a
     * close icon that only dismisses it. The calibrate icon reaches it, and setMenuVisibility
     * reaches it at random.
     */
    public void showCalibrateDialog() {
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 11, "");
        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        builder.setStyle(DialogStyle.HEADER_WITH_CLOSE_ICONE);
        builder.setHeaderDrawableCalibrateGif(true);
        builder.setDescription(getString(R.string.calibrate_your_compass));
        builder.onCloseButton(new DialogCloseListener() {
            @Override
            public void onCloseButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
