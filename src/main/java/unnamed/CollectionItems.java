/*
 * Holds one page of saved collection items with its page number and a flag telling whether another
 * page follows; items stays null until set.
 */
package unnamed;

import java.util.List;

/** A page of a saved collection's items (savedItems). */
public class CollectionItems {
    private int pageNumber;
    private boolean hasMore;
    private List<SavedCollectionItem> items;

    public int getPageNumber() { return pageNumber; }

    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }

    public boolean getHasMore() { return hasMore; }

    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }

    public List<SavedCollectionItem> getItems() { return items; }

    public void setItems(List<SavedCollectionItem> items) { this.items = items; }
}
