/*
 * A serializable place made of coordinates plus address parts, with get/set pairs and no logic.
 * UserLocationStore has Gson turn it into the JSON it keeps in the preferences, with the field
 * names as keys. UserLocationStore also builds this model from the signed-in user and from a
 * geocoder lookup.
 */
package unnamed;

import java.io.Serializable;

/** A place: coordinates and its address parts (profile and product location). */
public class UmmahLocationModel implements Serializable {
    /**
     * These are primitive doubles, so coordinates that were never set read 0.0, never null.
     */
    private double location_latitude;
    private double location_longitude;
    /**
     * Renaming any field changes its JSON key, so JSON saved earlier would no longer fill it. The
     * address strings stay null when a lookup found nothing.
     */
    private String location_full_address;
    private String location_state;
    private String location_country_name;
    private String location_city;
    private String location_country_code;
    private String location_zip;

    public double getLocation_latitude() { return location_latitude; }

    public void setLocation_latitude(double location_latitude) { this.location_latitude = location_latitude; }

    public double getLocation_longitude() { return location_longitude; }

    public void setLocation_longitude(double location_longitude) { this.location_longitude = location_longitude; }

    public String getLocation_full_address() { return location_full_address; }

    public void setLocation_full_address(String location_full_address) { this.location_full_address = location_full_address; }

    public String getLocation_state() { return location_state; }

    public void setLocation_state(String location_state) { this.location_state = location_state; }

    public String getLocation_country_name() { return location_country_name; }

    public void setLocation_country_name(String location_country_name) { this.location_country_name = location_country_name; }

    public String getLocation_city() { return location_city; }

    public void setLocation_city(String location_city) { this.location_city = location_city; }

    public String getLocation_country_code() { return location_country_code; }

    public void setLocation_country_code(String location_country_code) { this.location_country_code = location_country_code; }

    public String getLocation_zip() { return location_zip; }

    public void setLocation_zip(String location_zip) { this.location_zip = location_zip; }
}
