package unnamed;

import android.content.res.Resources;

/**
 * Screen measures (the same helper as DisplayUtils).
 */
public class ScreenUtils {

    /**
     * Reads the system resources, not an activity's, so no context is needed.
     */
    public static int getWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
