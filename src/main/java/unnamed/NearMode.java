package unnamed;

/**
 * What the nearby list and map show: mosques or halal places (passed through intents by name).
 * Also reached as NearbyPlaceType from the feature pad.
 */
public enum NearMode {
    /**
     * Passed through intents by name, so renaming a constant breaks that lookup.
     */
    MOSQUES,
    HALAL_PLACES
}
