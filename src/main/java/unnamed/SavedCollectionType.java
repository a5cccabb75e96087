package unnamed;

/** The kind of a saved collection. */
public enum SavedCollectionType {
    SHOP(1), DAILY_CONTENT(2);

    /**
     * Use value for stored ids; the ordinals are 0 and 1.
     */
    public final int value;

    SavedCollectionType(int value) {
        this.value = value;
    }
}
