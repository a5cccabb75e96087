/*
 * Resolves a picked Uri to a local path in up to three tries. A file Uri yields its own path. A
 * content Uri whose provider returns a non-null MediaStore DATA value yields that value. Any other
 * Uri is copied into a new file in the app's cache, and that file's path is returned. A null Uri,
 * or a failed copy, returns null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns a picked content Uri into a file path the app can read. */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // equalsIgnoreCase accepts a null scheme and returns false for it, so such a Uri goes on
        // to the query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A missing column (index -1) or a null value falls through to the copy below.
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // Not a media store Uri: copy it below.
        }
        // Any other provider: copy the stream into the app's cache.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        // The name carries the current time in milliseconds, so each call writes a separate cache
        // file.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read reports end of stream with -1.
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
