package unnamed;

/**
 * A tap on a place (its directions button or its card).
 */
public interface MosqueClickListener {
    /**
     * Receives the tapped place, carrying the distance already set on it.
     */
    void onClickNearbyMosque(NearbyMosqueModel nearbyMosqueModel);
}
