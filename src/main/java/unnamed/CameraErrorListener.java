package unnamed;

import com.camerakit.CameraKitView;

/** Camera errors are ignored: the picker keeps its gallery button. */
public final class CameraErrorListener implements CameraKitView.ErrorListener {
    /**
     * Stateless, so one shared instance serves every camera view.
     */
    public static final CameraErrorListener INSTANCE = new CameraErrorListener();

    private CameraErrorListener() {
    }

    /**
     * Every error is dropped; the gallery button stays usable.
     */
    @Override
    public void onError(CameraKitView view, Exception error) {
    }
}
