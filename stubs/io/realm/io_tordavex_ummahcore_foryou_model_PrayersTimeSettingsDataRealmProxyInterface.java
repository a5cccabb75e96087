// Stand-in for Realm (io.realm): the accessor interface Realm generates for io.tordavex.ummahcore.foryou.model.PrayersTimeSettingsData; the model
// implements it. No proxy class exists in the in-memory Realm.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_PrayersTimeSettingsDataRealmProxyInterface {
    String realmGet$country_name();
    void realmSet$country_name(String country_name);
    String realmGet$country_code();
    void realmSet$country_code(String country_code);
    String realmGet$setings_id();
    void realmSet$setings_id(String setings_id);
    String realmGet$methodschools();
    void realmSet$methodschools(String methodschools);
    String realmGet$school();
    void realmSet$school(String school);
    String realmGet$latitudeAdjustmentMethod();
    void realmSet$latitudeAdjustmentMethod(String latitudeAdjustmentMethod);
    String realmGet$latitude();
    void realmSet$latitude(String latitude);
    String realmGet$longitude();
    void realmSet$longitude(String longitude);
    String realmGet$cityName();
    void realmSet$cityName(String cityName);
    String realmGet$albanian_city_id();
    void realmSet$albanian_city_id(String albanian_city_id);
    boolean realmGet$albanian_country();
    void realmSet$albanian_country(boolean albanian_country);
}
