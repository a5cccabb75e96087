// Stand-in for Realm (io.realm): the accessor interface Realm generates for io.tordavex.ummahcore.foryou.model.PrayerTimesData; the model
// implements it. No proxy class exists in the in-memory Realm.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxyInterface {
    String realmGet$Sunset();
    void realmSet$Sunset(String Sunset);
    String realmGet$Maghrib();
    void realmSet$Maghrib(String Maghrib);
    String realmGet$Sunrise();
    void realmSet$Sunrise(String Sunrise);
    String realmGet$Dhuhr();
    void realmSet$Dhuhr(String Dhuhr);
    String realmGet$Midnight();
    void realmSet$Midnight(String Midnight);
    String realmGet$Imsak();
    void realmSet$Imsak(String Imsak);
    String realmGet$Isha();
    void realmSet$Isha(String Isha);
    String realmGet$Asr();
    void realmSet$Asr(String Asr);
    String realmGet$Fajr();
    void realmSet$Fajr(String Fajr);
    String realmGet$timestamp();
    void realmSet$timestamp(String timestamp);
    String realmGet$readable();
    void realmSet$readable(String readable);
    int realmGet$dayOfMonth();
    void realmSet$dayOfMonth(int dayOfMonth);
    int realmGet$dayOfYear();
    void realmSet$dayOfYear(int dayOfYear);
    int realmGet$monthOfYear();
    void realmSet$monthOfYear(int monthOfYear);
    int realmGet$year();
    void realmSet$year(int year);
}
