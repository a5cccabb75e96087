/*
 * Runs one file download in two steps. load sets the address and the force flag, and into starts a
 * thread named Downloader that calls download and hands the file or the error back to the main
 * thread through a Handler. download resolves a relative address against ApiClient's base URL and
 * returns an existing copy under files/downloads unless forced. Otherwise it streams the response
 * body into a .part file and renames that over the target only once the file is complete.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A download being set up: the address and whether a stored copy is fetched again; into() runs it
 * on a background thread and stores the file under the app's files ("downloads").
 */
public class DownloadRequest {

    private final Context context;
    private String url;
    private boolean forceLoadFromNetwork;

    DownloadRequest(Context context) {
        // Keeps the application context when there is one, so the background thread does not hold
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DownloadRequest load(String url, boolean forceLoadFromNetwork) {
        this.url = url;
        this.forceLoadFromNetwork = forceLoadFromNetwork;
        return this;
    }

    /**
     * load must be called first; a null url makes download throw, and that is reported through
     * onError.
     */
    public void into(final DownloadCallback<File> callback) {
        final DownloadTask task = new DownloadTask(url);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = download();
                main.post(() -> callback.onLoad(task, new DownloadResult<>(file)));
            } catch (Exception e) {
                main.post(() -> callback.onError(task, e));
            }
        }, "Downloader").start();
    }

    File download() throws Exception {
        // Any address not starting with http is appended to the base URL; for example, audio/a.mp3
        // becomes the base URL followed by audio/a.mp3.
        String address = url.startsWith("http") ? url : ApiClient.getBaseUrl() + url;
        File dir = new File(context.getFilesDir(), "downloads");
        dir.mkdirs();
        // The name comes from the last path segment only, so two addresses ending in the same name
        // share one stored file.
        File file = new File(dir, fileName(address));
        if (file.exists() && !forceLoadFromNetwork) {
            return file;
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(address).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("Download failed: " + response.code());
            }
            File tmp = new File(dir, file.getName() + ".part");
            try {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    // The loop ends when read returns -1 at the end of the stream.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // Renaming only a complete temp file means a half-written download is never taken
                // for a stored copy by the exists check above.
                if (!tmp.renameTo(file)) {
                    throw new IllegalStateException("Download failed: could not store " + file.getName());
                }
            } catch (Exception e) {
                // On any failure the partial file is removed and the error is rethrown to the
                // handler in into.
                tmp.delete();
                throw e;
            }
        }
        return file;
    }

    private static String fileName(String address) {
        String name = address.substring(address.lastIndexOf('/') + 1);
        // An address ending in a slash gives an empty name, which becomes "download".
        return name.isEmpty() ? "download" : name;
    }
}
