package unnamed;

/** Taps on a saved collection or on one of its items. */
public interface SavedCollectionListener {
    /**
     * Opening a whole collection and opening one item are separate callbacks.
     */
    void onClickCollection(SavedCollection savedCollection);

    void onClickCollectionItem(SavedCollectionItem savedCollectionItem);
}
