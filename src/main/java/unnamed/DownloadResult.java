package unnamed;

/**
 * The outcome of a download: the stored file.
 */
public class DownloadResult<T> {

    /**
     * DownloadRequest.into() fills this with the stored File.
     */
    private final T file;

    public DownloadResult(T file) {
        this.file = file;
    }

    public T getFile() {
        return file;
    }
}
