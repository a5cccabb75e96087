package unnamed;

import android.content.res.Resources;

/** The screen's size in pixels. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
