package unnamed;

import java.util.List;

/** The category picker as its presenter sees it. */
public interface CategoryView {
    void showHideLoading(boolean isShow);

    /**
     * Called on the main thread with the whole list the server returned.
     */
    void addItems(List<CategoryModel> items);
}
