package unnamed;

/**
 * What FortressHomePresenter tells the Fortress home.
 */
public interface FortressHomeView {
    /**
     * Gets a model that holds only the category list.
     */
    void addItems(HomeModel homeModel);

    /**
     * Called with true before a download and false after it succeeds or fails.
     */
    void showHideLoading(boolean isLoading);

    void showMessage(String message);
}
