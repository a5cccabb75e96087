package unnamed;

/** Receives the device's current location once it is found. */
public interface LocationSelectionListener {
    /**
     * Called with the found location; the implementer decides which fields to fill from it.
     */
    void populateLocationFromCurrent(UmmahLocationModel location);
}
