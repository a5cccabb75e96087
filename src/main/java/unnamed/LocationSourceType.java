package unnamed;

/** Where a product's location comes from. */
public enum LocationSourceType {
    CurrentUserLocation(1), SetManual(2), UserProfileLocation(3);

    /**
     * A fixed numeric code for each source, separate from the ordinal, so reordering the constants
     * leaves it unchanged.
     */
    public final int value;

    LocationSourceType(int value) {
        this.value = value;
    }
}
