package unnamed;

import android.content.Context;

/**
 * Downloads a file (an adhan recording) into the app's files: with(context).load(url, force)
 * then into(callback). Relative URLs are taken from the app's server.
 */
public final class Downloader {

    private Downloader() {
    }

    /**
     * Each call gives a new request, so downloads share no state.
     */
    public static DownloadRequest with(Context context) {
        return new DownloadRequest(context);
    }
}
