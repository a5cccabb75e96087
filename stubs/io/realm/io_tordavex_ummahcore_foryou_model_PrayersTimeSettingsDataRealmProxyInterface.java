// Stand-in for Realm's annotation processor output: the proxy interface Realm generates for
// PrayersTimeSettingsData (its realmGet$/realmSet$ accessors). The in-memory Realm makes no proxies.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxyInterface {
    public String realmGet$country_name();
    public void realmSet$country_name(String country_name);
    public String realmGet$country_code();
    public void realmSet$country_code(String country_code);
    public String realmGet$setings_id();
    public void realmSet$setings_id(String setings_id);
    public String realmGet$methodschools();
    public void realmSet$methodschools(String methodschools);
    public String realmGet$school();
    public void realmSet$school(String school);
    public String realmGet$latitudeAdjustmentMethod();
    public void realmSet$latitudeAdjustmentMethod(String latitudeAdjustmentMethod);
    public String realmGet$latitude();
    public void realmSet$latitude(String latitude);
    public String realmGet$longitude();
    public void realmSet$longitude(String longitude);
    public String realmGet$cityName();
    public void realmSet$cityName(String cityName);
    public String realmGet$albanian_city_id();
    public void realmSet$albanian_city_id(String albanian_city_id);
    public boolean realmGet$albanian_country();
    public void realmSet$albanian_country(boolean albanian_country);
}
