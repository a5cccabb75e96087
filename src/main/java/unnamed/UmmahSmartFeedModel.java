package unnamed;

/**
 * A page of GET Feed/page/{pageId}; no screen of this version reads it.
 */
public class UmmahSmartFeedModel {
    /**
     * Stays 0 until set. The field and its accessors reach the same value.
     */
    public int pageNumber;

    public UmmahSmartFeedModel() {
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
