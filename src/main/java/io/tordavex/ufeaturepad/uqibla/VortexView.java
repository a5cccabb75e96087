/*
 * GLSurfaceView used as the qibla overlay: key events go to the default handling, and every touch
 * is forwarded to the QiblaRenderer set through showRenderer.
 */
package io.tordavex.ufeaturepad.uqibla;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import unnamed.QiblaRenderer;

public class VortexView extends GLSurfaceView {

    public QiblaRenderer _renderer;

    public VortexView(Context context) {
        super(context);
    }

    public VortexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Every touch is consumed by returning true. showRenderer must be called before the first
        // touch, because _renderer is dereferenced without a check.
        this._renderer.TouchEvent(ev);
        return true;
    }

    public void showRenderer(QiblaRenderer renderer) {
        _renderer = renderer;
    }
}
