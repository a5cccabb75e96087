package unnamed;

import android.content.res.Resources;

/** View sizes: density-independent pixels to pixels on this device. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int dpToPx(int dp) {
        // Uses the system display density, e.g. 16 dp at density 2.625 gives 42 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
