package unnamed;

import java.util.List;

/**
 * What HalalCardHomePresenter tells the halal cards list.
 */
public interface HalalCardHomeView {
    /**
     * Called with true before the request and false after it ends.
     */
    void showLoading(boolean isLoading);

    void showMessage(String message);

    /**
     * Gets the groups as plain objects, in the order the server sent.
     */
    void addItems(List<Object> items);
}
