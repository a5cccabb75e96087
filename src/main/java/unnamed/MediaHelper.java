package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

/** Saves a view as a picture in the device's photos, for sharing. */
public final class MediaHelper {
    private MediaHelper() {
    }

    /** Draws the view into a bitmap and inserts it into MediaStore; returns its URI as text, or null. */
    public static String insertImage(ContentResolver resolver, View view, String title, String description,
                                     int quality, Activity activity, int unused) {
        // The size is clamped to 1 so a view not yet laid out (0×0) still yields a bitmap;
        // createBitmap throws on a zero size.
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            // The returned text is null when the insert fails or throws a RuntimeException.
            return MediaStore.Images.Media.insertImage(resolver, bitmap, title, description);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
