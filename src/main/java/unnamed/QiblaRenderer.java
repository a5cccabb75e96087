package unnamed;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import io.tordavex.base.EventBusEvent;
import io.tordavex.ufeaturepad.uqibla.FragmentQibla;

/**
 * The qibla compass core: reads the accelerometer and the magnetometer, works out where the
 * device points, draws an arrow towards the Kaaba over the camera picture and tells the screen
 * (bus event 101) when the device faces the Kaaba and (102) when it must be tilted upright.
 * {@link #qibla} is the negated bearing to the Kaaba in degrees, {@link #distance} the distance in
 * km; both are set by FragmentQibla.
 */
public class QiblaRenderer implements GLSurfaceView.Renderer, SensorEventListener {

    /** Degrees either side of the bearing that count as facing the Kaaba. */
    public static final float FACING_TOLERANCE = 5f;
    /** Tilt (degrees from upright) beyond which the screen asks to hold the phone upright. */
    public static final float MAX_TILT = 60f;

    public boolean isOn = true;
    public int qibla;
    public int distance;

    private final Activity activity;
    private final FragmentQibla fragment;
    private final SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    private boolean listening;
    /**
     * Written by the sensor callbacks and read by the GL thread in onDrawFrame.
     */
    private volatile float azimuth;
    /**
     * Null means nothing has been posted yet, so the first reading always posts.
     */
    private Boolean lastFacing;
    private Boolean lastTilt;
    private float touchOffset;
    private float lastTouchX;
    private FloatBuffer arrow;

    public QiblaRenderer(Activity activity, FragmentQibla fragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    /** Starts listening to the sensors (again). */
    public void onResume() {
        // The listening flag stops a second registration. If either sensor is missing, nothing is
        // registered and no events ever come.
        if (listening || sensorManager == null) {
            return;
        }
        Sensor acc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (acc != null && mag != null) {
            sensorManager.registerListener(this, acc, SensorManager.SENSOR_DELAY_GAME);
            sensorManager.registerListener(this, mag, SensorManager.SENSOR_DELAY_GAME);
            listening = true;
        }
    }

    public void onPause() {
        if (listening && sensorManager != null) {
            // Removes this listener from both sensors at once.
            sensorManager.unregisterListener(this);
        }
        listening = false;
    }

    public void onStop() {
        onPause();
        // Resetting means that after a restart both states are posted again even if they are
        // unchanged.
        lastFacing = null;
        lastTilt = null;
    }

    /** A horizontal drag turns the drawn compass a little (it does not change the bearing). */
    public void TouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Ten pixels of drag turn the drawing by one degree, so a 50 px drag adds 5 degrees.
            touchOffset += (event.getX() - lastTouchX) / 10f;
            lastTouchX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchOffset = 0;
        }
    }

    /**
     * The signed angle, in degrees within (-180, 180], from where the device points (azimuth from
     * north) to the Kaaba, given {@code qibla} as the negated bearing.
     */
    public static float angleToKaaba(float azimuthDeg, int qibla) {
        // Java's % keeps the sign of the dividend, so d lies in (-360, 360) and needs the two
        // corrections below. For example, qibla -10 with azimuth 350 gives -340, which becomes 20.
        float d = (-qibla - azimuthDeg) % 360f;
        if (d > 180f) d -= 360f;
        if (d <= -180f) d += 360f;
        return d;
    }

    public static boolean isFacing(float azimuthDeg, int qibla) {
        return Math.abs(angleToKaaba(azimuthDeg, qibla)) <= FACING_TOLERANCE;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        // The heading needs both readings, so nothing is worked out until each sensor has reported
        // once.
        if (hasGravity && hasGeomagnetic) {
            update(gravity, geomagnetic);
        }
    }

    /** Works out the heading and the tilt from one accelerometer and magnetometer reading. */
    public void update(float[] accel, float[] magnet) {
        float[] r = new float[9];
        // getRotationMatrix returns false when the reading gives no usable matrix, for example in
        // free fall. The previous azimuth and states are then kept.
        if (!SensorManager.getRotationMatrix(r, null, accel, magnet)) {
            return;
        }
        // The camera looks out of the back of the phone held upright: remap so the azimuth is the
        // direction the camera points.
        float[] remapped = new float[9];
        SensorManager.remapCoordinateSystem(r, SensorManager.AXIS_X, SensorManager.AXIS_Z, remapped);
        float[] orientation = new float[3];
        SensorManager.getOrientation(remapped, orientation);
        // Normalised to [0, 360), since getOrientation gives -180..180.
        azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        float g = (float) Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1] + accel[2] * accel[2]);
        // Upright means gravity lies along the y axis. Lying flat gives |y|/g near 0, which is 90
        // degrees and so needs a tilt. min(1) keeps rounding above 1 from making acos NaN, and g
        // == 0 avoids dividing by zero.
        float tiltFromUpright = g == 0 ? 0 : (float) Math.toDegrees(Math.acos(Math.min(1f, Math.abs(accel[1]) / g)));
        boolean needsTilt = tiltFromUpright > MAX_TILT;
        // While a tilt is needed, the device never counts as facing.
        boolean facing = !needsTilt && isFacing(azimuth, qibla);
        // Events go out only on a change, so the screen is not flooded at the sensor rate.
        if (lastTilt == null || lastTilt != needsTilt) {
            lastTilt = needsTilt;
            EventBusHolder.getBus().post(new EventBusEvent(102, 0, needsTilt, ""));
        }
        if (lastFacing == null || lastFacing != facing) {
            lastFacing = facing;
            EventBusHolder.getBus().post(new EventBusEvent(101, 0, facing, ""));
        }
    }

    public float getAzimuth() {
        return azimuth;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Alpha 0 keeps the picture underneath visible.
        gl.glClearColor(0f, 0f, 0f, 0f);
        // A single triangle with its tip at y 0.6 and a 0.3-wide base at y -0.2, in the z = 0
        // plane.
        float[] v = {0f, 0.6f, 0f, -0.15f, -0.2f, 0f, 0.15f, -0.2f, 0f};
        // GL needs a direct buffer in native byte order; a float takes 4 bytes.
        arrow = ByteBuffer.allocateDirect(v.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        arrow.put(v).position(0);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Scaling x by the aspect ratio keeps the arrow from being stretched. The height-0 guard
        // avoids dividing by zero.
        float ratio = height == 0 ? 1f : (float) width / height;
        gl.glOrthof(-ratio, ratio, -1f, 1f, -1f, 1f);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        if (arrow == null) {
            return;
        }
        gl.glLoadIdentity();
        // Turn the arrow towards the Kaaba, relative to where the device points.
        gl.glRotatef(-(angleToKaaba(azimuth, qibla) + touchOffset), 0f, 0f, 1f);
        // Drawn green when facing and white otherwise. lastFacing is null until the first reading.
        boolean facing = lastFacing != null && lastFacing;
        gl.glColor4f(facing ? 0.18f : 1f, facing ? 0.8f : 1f, facing ? 0.44f : 1f, 1f);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, arrow);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }
}
