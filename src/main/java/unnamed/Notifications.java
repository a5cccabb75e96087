package unnamed;

import java.util.List;

/** A page of the server's notification feed (Notifications/page) as the shop client reads it. */
public class Notifications {
    private int pageNumber;
    /**
     * Elements are untyped, so each reader must cast them to what it expects.
     */
    private List<Object> items;

    public int getPageNumber() { return pageNumber; }

    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }

    public List<Object> getItems() { return items; }

    public void setItems(List<Object> items) { this.items = items; }
}
