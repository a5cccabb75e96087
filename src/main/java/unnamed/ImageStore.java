/*
 * Writes a bitmap into the app's own pictures directory as a JPEG and returns the file's absolute
 * path, or null. The bitmap is shrunk first when its longer side exceeds maxSize.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a photo as a JPEG (scaled down to maxSize on its long side) and returns its file path. */
public final class ImageStore {
    private ImageStore() {
    }

    public static String insertImage(ContentResolver resolver, Bitmap bitmap, String title, String description,
                                     int quality, Context context, int maxSize) {
        if (bitmap == null) {
            return null;
        }
        Bitmap scaled = bitmap;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Keeps the aspect ratio: a 4000x3000 bitmap with maxSize 1024 gets ratio 0.256 and
        // becomes 1024x768. Each side stays at least 1 pixel.
        if (longSide > maxSize && longSide > 0) {
            float ratio = (float) maxSize / longSide;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the file goes to
        // internal storage instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // The file is named by the title alone, so a second save with the same title overwrites
        // the first.
        File file = new File(dir, title + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
