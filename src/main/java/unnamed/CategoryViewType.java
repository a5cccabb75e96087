package unnamed;

/**
 * What the Fortress category screen lists: a category's groups, all groups, the favourites or the
 * search results.
 */
public enum CategoryViewType {
    /**
     * value is the int form of the type. Keep each value unique.
     */
    VIEW_DEFAULT(0),
    VIEW_ALL_DUAS(1),
    VIEW_FAVORITES(2),
    VIEW_SEARCH_RESULTS(3);

    public final int value;

    CategoryViewType(int value) {
        this.value = value;
    }
}
