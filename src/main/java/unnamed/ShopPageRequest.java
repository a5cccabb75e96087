package unnamed;


/** Body of the shop page requests of a user's shop and of a search. */
public class ShopPageRequest {
    /**
     * Only a setter; nothing here reads pageId back.
     */
    private String pageId;
    private String userId;
    private String search;
    /**
     * 0 unless set.
     */
    private int pageNumber;

    public void setPageId(String pageId) { this.pageId = pageId; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getSearch() { return search; }

    public void setSearch(String search) { this.search = search; }

    public int getPageNumber() { return pageNumber; }

    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }
}
