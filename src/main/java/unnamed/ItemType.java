package unnamed;

/**
 * The kind of a section of the Fortress of the Muslim home: the categories or the quick access
 * (all duas, favourites).
 */
public enum ItemType {
    /**
     * Set on HomeModel.itemEnum. It is a section's kind and is never sent by the server.
     */
    ITEM_CATEGORY,
    ITEM_CATEGORY_QUICK_ACCESS
}
