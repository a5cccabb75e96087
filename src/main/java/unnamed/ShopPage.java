/*
 * Holds one page of shop results: page id, title, page number, whether more pages follow, the
 * products of this page and a search history list.
 */
package unnamed;

import java.util.List;

/** A page of the shop: its title and a page of its products. */
public class ShopPage {
    private String id;
    private String title;
    /**
     * pageNumber and hasMore let a caller ask for the next page of the same listing until hasMore
     * is false.
     */
    private int pageNumber;
    private boolean hasMore;
    private List<ProductImageModel> products;
    private List<String> searchHistory;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public int getPageNumber() { return pageNumber; }

    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }

    public boolean getHasMore() { return hasMore; }

    public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }

    public List<ProductImageModel> getProducts() { return products; }

    public void setProducts(List<ProductImageModel> products) { this.products = products; }

    /**
     * The history has a getter only, so in the code shown it is never set after the object is
     * built.
     */
    public List<String> getSearchHistory() { return searchHistory; }
}
