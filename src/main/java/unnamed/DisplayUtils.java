package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen measures and view sizing.
 */
public class DisplayUtils {

    public static int getWidthPixels() {
        return ScreenUtils.getWidthPixels();
    }

    /** Sets a view's width and height in pixels (-1 = match parent, -2 = wrap content). */
    public static void setLayoutParam(View view, int width, int height, Context context) {
        // Existing params keep their subclass and margins; only the sizes change. A view without
        // params gets plain ViewGroup ones.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
