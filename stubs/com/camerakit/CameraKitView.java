// Stand-in for CameraKit's CameraKitView (com.camerakit:camerakit, not served by Maven Central; a
// device camera library). It shows a plain grey preview and, on capture, hands back a small JPEG
// picture, so the photo picker runs without a camera. Only the members the app calls.
package com.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;

public class CameraKitView extends FrameLayout {

    public interface ImageCallback {
        void onImage(CameraKitView view, byte[] jpeg);
    }

    /** Camera open/close events; nothing to implement. */
    public interface CameraListener {
        default void onOpened() {
        }

        default void onClosed() {
        }
    }

    public interface ErrorListener {
        void onError(CameraKitView view, Exception error);
    }

    private int flash;
    private int facing;
    private int sensorPreset;
    private ErrorListener errorListener;
    private CameraListener cameraListener;
    private boolean opened;

    public CameraKitView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void onStart() {
        opened = true;
        if (cameraListener != null) {
            cameraListener.onOpened();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        opened = false;
        if (cameraListener != null) {
            cameraListener.onClosed();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setSensorPreset(int sensorPreset) {
        this.sensorPreset = sensorPreset;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    /** "Takes" a picture: a 640x480 JPEG, lighter for the front camera. */
    public void captureImage(ImageCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(facing == 0 ? Color.GRAY : Color.LTGRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The callback runs before this returns; CameraKit calls it later, once the camera has
        // taken the photo.
        callback.onImage(this, out.toByteArray());
    }
}
