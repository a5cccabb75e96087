package unnamed;

/**
 * One query parameter of a prayer-times request (latitude, longitude, timezonestring, method,
 * month, year, school, latitudeAdjustmentMethod).
 */
public class ApiParamsModel {

    private final String name;
    private final String value;

    /**
     * Both values are stored as given, including null.
     */
    public ApiParamsModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
