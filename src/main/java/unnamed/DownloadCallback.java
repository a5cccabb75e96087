package unnamed;

/**
 * Told on the main thread when a download is stored or failed.
 */
public interface DownloadCallback<T> {

    /**
     * Exactly one of the two is called for each into() call, always on the main thread.
     */
    void onLoad(DownloadTask task, DownloadResult<T> result);

    void onError(DownloadTask task, Throwable e);
}
