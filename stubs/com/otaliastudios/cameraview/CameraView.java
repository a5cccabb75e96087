// Stand-in for CameraView (com.otaliastudios:cameraview): the camera preview behind the qibla
// compass. No camera here; it keeps its open/closed state so the screen's code runs.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    private boolean opened;
    private boolean destroyed;
    private double latitude;
    private double longitude;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void open() {
        if (!destroyed) opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        opened = false;
        destroyed = true;
    }
}
