/*
 * Runs the Qibla start page: on view creation it checks for both motion sensors and shows either a
 * no-compass panel or the main panel with a camera switch. The start button asks for camera and
 * location permissions, then swaps FragmentQibla into container_main_qibla on the activity's back
 * stack and hides the main panel until that entry is popped. setMenuVisibility acts as the show
 * and hide signal, with mUserVisibleHint making each branch run once per change. Other buttons
 * open help screens, a web view or a calibration popup, each logged through ULogsHelper.
 */
package io.tordavex.qibla.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.tordavex.R;
import io.tordavex.R2;
import io.tordavex.base.BaseFragment;
import io.tordavex.base.EventBusEvent;
import io.tordavex.customview.ummahdialog.Style;
import io.tordavex.customview.ummahdialog.TordavexPopUpListener;
import io.tordavex.customview.ummahdialog.TordavexPopup;
import io.tordavex.customview.ummahwebview.TordavexWebView;
import io.tordavex.foryou.ForYouSwipeEnum;
import io.tordavex.qibla.FragmentQibla;
import io.tordavex.qibla.ui.activities.HowQiblaWorksActivity;
import io.tordavex.qibla.ui.activities.HowToUseQiblaActivity;
import io.tordavex.ulocation.ULocation;
import io.tordavex.ulogs.ULogsHelper;
import io.tordavex.util.GlobalBus;

import java.util.Random;

public class FragmentHomeQibla extends BaseFragment {
    private static final String TAG = "FragmentHomeQibla";
    @BindView(R2.id.btn_letsgo)
    Button btn_letsgo;
    @BindView(R2.id.imageView_goForWard)
    ImageView imageViewGoForward;
    @BindView(R2.id.switch_button_camera_on_of)
    SwitchButton switch_button_camera_on_of;
    @BindView(R2.id.container_main_qibla)
    FrameLayout container_main_qibla;
    @BindView(R2.id.relativLayout_main)
    RelativeLayout relativLayout_main;
    @BindView(R2.id.relativlayout_no_compass)
    RelativeLayout relativlayout_no_compass;
    @BindView(R2.id.animation_qibla_intro)
    LottieAnimationView animation_qibla_intro;
    @BindView(R2.id.imageView_no_compass)
    ImageView imageView_no_compass;
    private SensorManager sensorManager;
    private Sensor accelerometerSensor;
    private Sensor magneticFieldSensor;
    /**
     * Created only when both sensors exist; startQiblaFragment calls it directly, so that click
     * path relies on setupView having taken the sensor branch.
     */
    private RxPermissions rxPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Views must be bound before setupView, which reads several of them.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }


    public void setupView() {
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        // hasAccelerometer also requires a magnetic field sensor, so a device missing either gets
        // the no-compass panel and never gets rxPermissions or the switch listener.
        if (!hasAccelerometer()) {
            relativlayout_no_compass.setVisibility(View.VISIBLE);
            relativLayout_main.setVisibility(View.GONE);
        } else {
            rxPermissions = new RxPermissions(getActivity());
            switch_button_camera_on_of.setThumbDrawableRes(R.drawable.switch_thumb_on);
            // The switch is checked before its listener is attached, so the initial state posts no
            // bus event; later changes, including the reset in setMenuVisibility, do.
            switch_button_camera_on_of.setChecked(true);
            switch_button_camera_on_of.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Broadcasts the new checked state on GlobalBus for subscribers elsewhere,
                    // then swaps the thumb image to match.
                    GlobalBus.getBus().post(new EventBusEvent(550000, 9, isChecked, ""));
                    if (isChecked) {
                        switch_button_camera_on_of.setThumbDrawableRes(R.drawable.switch_thumb_on);

                    } else {
                        switch_button_camera_on_of.setThumbDrawableRes(R.drawable.switch_thumb_off);
                    }
                }
            });
        }
    }

    /**
     * True only when both default sensors exist; with an accelerometer but no magnetometer the
     * first null check makes the OR true and the result false.
     */
    public boolean hasAccelerometer() {
        return !(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null
                || sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null);
    }


    /**
     * Logs, then shows a popup with the calibration text whose close callback only dismisses it.
     */
    public void showCalibrateDialog() {
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 11, "");
        new TordavexPopup.Builder(getActivity())
                .setStyle(Style.HEADER_WITH_CLOSE_ICONE)
                .setHeaderDrawableCalibrateGif(true)
                .setDescription(getString(R.string.qibla_calibation))
                .onCloseButton(new TordavexPopUpListener.CloseButtonCallback() {
                    @Override
                    public void onCloseButton(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * True between a show and the next hide seen by setMenuVisibility; it is set even when the
     * intro view is not bound yet, so that show skips the animation and popup.
     */
    boolean mUserVisibleHint = false;

    /**
     * Needs location services on; otherwise it only shows the location dialog and leaves the page
     * unchanged.
     */
    public void openQiblaFragment() {
        try {
            if (ULocation.isLocationEnabled(getActivity())) {
                relativLayout_main.setVisibility(View.GONE);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Fragment fragment = new FragmentQibla();
                transaction.replace(R.id.container_main_qibla, fragment);
                transaction.addToBackStack("optional tag");
                // Read before the commit runs, so it excludes the new entry: from an empty stack
                // baseDepth is 0, the commit makes it 1, and popping back to 0 satisfies the
                // listener below.
                final int baseDepth = fragmentManager.getBackStackEntryCount();
                fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // Also fires for the push itself (1 > 0, ignored); once the entry is gone
                        // it unregisters itself and shows the main panel again.
                        if (fragmentManager.getBackStackEntryCount() <= baseDepth) {
                            fragmentManager.removeOnBackStackChangedListener(this);
                            relativLayout_main.setVisibility(View.VISIBLE);
                        }
                    }
                });
                transaction.commit();
                // The switch is visible only while the compass fragment is open; the hide branch
                // of setMenuVisibility hides it again.
                switch_button_camera_on_of.setVisibility(View.VISIBLE);
                ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 8, "");
            } else {
                TordavexPopup.showLocationDialog(getActivity());
            }

        } catch (Exception ee) {
            ee.getMessage();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (!mUserVisibleHint) {
                mUserVisibleHint = true;
                // This can run before onCreateView has bound the views, hence the null check.
                if(animation_qibla_intro!=null) {
                    animation_qibla_intro.playAnimation();
                    // Occasionally remind the user to calibrate the compass
                    if (new Random().nextBoolean()) {
                        showCalibrateDialog();
                    }
                }
            }
        } else {
            if (mUserVisibleHint) {
                // Without both sensors the flag stays true, so later shows skip the animation and
                // popup.
                if(hasAccelerometer()) {
                    mUserVisibleHint = false;
                    relativLayout_main.setVisibility(View.VISIBLE);
                    FragmentManager fm = getActivity().getSupportFragmentManager();

                    // Pops the top entry of the activity's back stack, which after
                    // openQiblaFragment is the compass fragment; its back stack listener then
                    // removes itself.
                    if (fm.getBackStackEntryCount() > 0) {
                        fm.popBackStack();
                    }

                    // Resets the switch for the next open; if it was unchecked this fires the
                    // listener and posts a true event on GlobalBus.
                    switch_button_camera_on_of.setChecked(true);
                    switch_button_camera_on_of.setVisibility(View.GONE);
                }
            }
        }


        Log.d(TAG, "setMenuVisibility: ");

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(TAG, "onDestroy: ");
    }


    @OnClick(R2.id.btn_letsgo)
    public void startQiblaFragment() {
        // Alias for this, because inside the Runnable below this refers to the Runnable.
        FragmentHomeQibla qibla = this;
        // RxPermissions emits one boolean, true only if all three permissions are granted; any
        // denial shows a toast instead.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // new Handler() uses the current thread's looper, so openQiblaFragment
                        // runs on a later message rather than inside the permission callback.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                qibla.openQiblaFragment();
                            }
                        });
                    } else {
                        Toast.makeText(qibla.getContext(), qibla.getString(R.string.text_permission_segin_in1), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair reopens the compass; other results are ignored
        // here.
        if (resultCode == 1 && requestCode == 4567) {
            openQiblaFragment();
        }
    }

    @OnClick(R2.id.imageView_goForWard)
    public void setOnClick_imageView_goto_home() {
        // Posts SWIPE_HOME on GlobalBus; the page change happens in whatever subscribes to it.
        GlobalBus.getBus().post(ForYouSwipeEnum.SWIPE_HOME);
    }

    @OnClick(R2.id.imageView_qibla_how)
    public void setOnClick_imageView_qibla_how() {
        startActivity(new Intent(getActivity(), HowQiblaWorksActivity.class));
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 9, "");
    }

    @OnClick(R2.id.imageView_qibla_guide)
    public void setOnClick_imageView_qibla_guide() {
        startActivity(new Intent(getActivity(), HowToUseQiblaActivity.class));
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 10, "");
    }

    @OnClick(R2.id.imageView_write_feedback)
    public void setOnClick_imageView_write_feedback() {
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 21, "");
        startActivity(new Intent(getActivity(), TordavexWebView.class));
    }
    @OnClick(R2.id.button_calibrate)
    public void setOnClick_qibla_calibrate() {
        showCalibrateDialog();
    }




}
