package unnamed;

/**
 * One download: the address asked for.
 */
public class DownloadTask {

    /**
     * This is the URL as given to load(), before the base URL is added.
     */
    private final String url;

    public DownloadTask(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
