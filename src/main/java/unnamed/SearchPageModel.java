package unnamed;

import java.io.Serializable;

/** The search page to open (deep link /appdl/search-page?searchPageId=). */
public class SearchPageModel implements Serializable {
    private int id;
    /**
     * Only the id is set when opened from a push message, so search stays null.
     */
    private String search;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getSearch() { return search; }
    public void setSearch(String search) { this.search = search; }
}
