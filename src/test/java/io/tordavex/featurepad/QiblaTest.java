/*
 * Drives the Qibla screen under Robolectric against a local backend. Without sensors, the screen
 * shows its no-compass panel. With an accelerometer and a magnetic sensor registered, the Start
 * button leads to the compass fragment, and the test checks its distance, bearing and facing
 * banner by feeding it sensor readings. Location settings and both help screens are reached from
 * the same home fragment. Most tests build the activity through a controller, so sensors, location
 * and permissions can be set between create and start.
 */
package io.tordavex.featurepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import io.tordavex.Finger;
import io.tordavex.backend.BackendServer;
import io.tordavex.ufeaturepad.uqibla.FragmentQibla;
import io.tordavex.ufeaturepad.uqibla.QiblaActivity;
import io.tordavex.ufeaturepad.uqibla.ui.fragment.FragmentHomeQibla;

/** Qibla: without a compass the screen says so; with one, the compass finds the Kaaba. */
@RunWith(RobolectricTestRunner.class)
public class QiblaTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so no test sees another test's server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = FeaturePadTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Looks up whatever fragment sits in the root_layout container and casts it; the cast throws
     * if a different fragment is there, and the result is null if none is.
     */
    private FragmentHomeQibla home(QiblaActivity activity) {
        return (FragmentHomeQibla) activity.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.root_layout);
    }

    /** The Qibla screen created on a device with the accelerometer and magnetic sensor a compass needs. */
    private static ActivityController<QiblaActivity> createdWithACompass() {
        // Stops after create so callers can still set location or permissions before start and
        // resume; setup() would run the whole lifecycle at once.
        ActivityController<QiblaActivity> controller = Robolectric.buildActivity(QiblaActivity.class).create();
        SensorManager sm = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        return controller;
    }

    @Test
    public void withoutACompassTheScreenSaysSo() {
        // setup() runs create through visible with no sensors added, so the screen finds no
        // compass.
        QiblaActivity activity = Robolectric.buildActivity(QiblaActivity.class).setup().get();
        assertEquals(View.VISIBLE, home(activity).relativlayout_no_compass.getVisibility());
        assertEquals(View.GONE, home(activity).relativLayout_main.getVisibility());
    }

    @Test
    public void theCompassPointsToTheKaabaAndSaysWhenFacingIt() throws Exception {
        ActivityController<QiblaActivity> controller = createdWithACompass();
        QiblaActivity activity = controller.get();
        FeaturePadTestSupport.deviceAt(41.3275, 19.8187);
        FeaturePadTestSupport.deviceAt(activity, 41.3275, 19.8187);
        // Start and resume run only after both location calls, so the coordinates are in place
        // before the screen starts.
        controller.start().resume().visible();

        FragmentHomeQibla home = home(activity);
        assertEquals("Start", home.btn_letsgo.getText().toString());
        Finger.tap(home.btn_letsgo);

        // The compass fragment is added some time after the tap rather than at once, so the
        // container is polled before the cast.
        FeaturePadTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.container_main_qibla) != null);
        FragmentQibla qibla = (FragmentQibla) activity.getSupportFragmentManager().findFragmentById(io.tordavex.R.id.container_main_qibla);

        // the device's position gives the bearing and the distance
        FeaturePadTestSupport.waitFor(() -> qibla.distanceInKm > 0);
        // The distance may land anywhere from 2886 to 2916 km, that is 15 km either side of 2901;
        // the wait above keeps it from being read before it is set.
        assertEquals(2901, qibla.distanceInKm, 15);
        assertEquals(-133, qibla.qiblaRenderer.qibla);

        // held upright with the camera towards 133.7 degrees: facing the Kaaba
        double t = Math.toRadians(133.7);
        // Gravity along +y stands the device upright. The field's horizontal part has magnitude 22
        // and is turned by t in the x-z plane, while its -40 lies along the gravity axis, so t is
        // what the azimuth check below should recover within 1 degree.
        qibla.qiblaRenderer.update(new float[]{0f, 9.81f, 0f},
                new float[]{(float) (-22 * Math.sin(t)), -40f, (float) (-22 * Math.cos(t))});
        assertEquals(133.7, qibla.qiblaRenderer.getAzimuth(), 1.0);
        FeaturePadTestSupport.waitFor(() -> qibla.relativlayout_qibla_found.getVisibility() == View.VISIBLE);
        assertTrue(qibla.txtYouAreFacing.getText().toString().startsWith("Now you are facing the Kaaba"));

        // turned away: the banner goes
        qibla.qiblaRenderer.update(new float[]{0f, 9.81f, 0f}, new float[]{0f, -40f, -22f});
        // The vector just fed is the t = 0 case of the formula above (x = 0, z = -22), which by
        // the same geometry heads near 0 degrees, far from 133.7, so the banner has to hide.
        FeaturePadTestSupport.waitFor(() -> qibla.relativlayout_qibla_found.getVisibility() == View.GONE);
    }

    @Test
    public void withLocationOffStartOpensTheLocationSettingsForTheirResult() {
        ActivityController<QiblaActivity> controller = createdWithACompass();
        // Camera and both location permissions are granted up front, leaving location switched off
        // as the one condition under test.
        shadowOf(controller.get().getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        FeaturePadTestSupport.locationOff();
        QiblaActivity activity = controller.start().resume().visible().get();

        Finger.tap(home(activity).btn_letsgo);
        // Idling the main looper runs the work the tap posted, so the dialog exists before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getLatestDialog gives the most recently shown dialog; the cast fails if it is not the
        // AppCompat kind.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        Finger.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idled again so the positive button's handler has started the settings screen before its
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The settings open in the app's own task, so their result comes back once the user returns.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(4567, settings.requestCode);
        // The bitwise and is zero only when FLAG_ACTIVITY_NEW_TASK is absent from the intent's
        // flags.
        assertEquals(0, settings.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void theHelpScreensOpenFromTheQiblaHome() {
        ActivityController<QiblaActivity> controller = createdWithACompass();
        QiblaActivity activity = controller.start().resume().visible().get();
        FragmentHomeQibla home = home(activity);

        // The click handlers are called directly instead of through taps.
        home.setOnClick_imageView_qibla_how();
        assertEquals(io.tordavex.ufeaturepad.uqibla.ui.activities.HowQiblaWorksActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so the next call sees the guide's
        // intent, not the one checked above.
        home.setOnClick_imageView_qibla_guide();
        android.content.Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(io.tordavex.ufeaturepad.uqibla.ui.activities.HowToUseQiblaActivity.class.getName(), guide.getComponent().getClassName());
        io.tordavex.ufeaturepad.uqibla.ui.activities.HowToUseQiblaActivity help =
                Robolectric.buildActivity(io.tordavex.ufeaturepad.uqibla.ui.activities.HowToUseQiblaActivity.class, guide).setup().get();
        assertEquals("OK", ((android.widget.Button) help.findViewById(io.tordavex.R.id.button_action)).getText().toString());
        Finger.tap(help.findViewById(io.tordavex.R.id.imageView_close));
        // isFinishing turns true once finish has been called, which is what the close button must
        // do.
        assertTrue(help.isFinishing());
        // ButterKnife's click guard re-arms on the main looper
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
