package unnamed;

/**
 * The device position the nearby list and map measure distances from.
 */
public class CurrentLocation {
    /**
     * Final fields: a new position means a new object.
     */
    public final double latitude;
    public final double longitude;

    public CurrentLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
