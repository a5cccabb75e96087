package unnamed;

/** A screen that checks the connection and can close itself when offline. */
public interface ConnectionView {
    /**
     * true means a connection is available.
     */
    boolean checkInternetConnection();

    void closeActivity();
}
