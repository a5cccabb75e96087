package unnamed;

/**
 * What FortressMuslimPresenter tells the dua screen.
 */
public interface FortressDetailsView {
    /**
     * Called with true before a download and false once it succeeds or fails.
     */
    void showHideLoading(boolean isLoading);

    /**
     * Gets the error's message, or an empty string when it has none.
     */
    void showMessage(String message);

    /**
     * Called only after a download is stored, so the list can be read from storage.
     */
    void setupRecyclerView();
}
