// Stand-in for Realm's annotation processor output: the proxy interface Realm generates for
// PrayerTimesData (its realmGet$/realmSet$ accessors). The in-memory Realm makes no proxies.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_PrayerTimesDataRealmProxyInterface {
    public String realmGet$Sunset();
    public void realmSet$Sunset(String Sunset);
    public String realmGet$Maghrib();
    public void realmSet$Maghrib(String Maghrib);
    public String realmGet$Sunrise();
    public void realmSet$Sunrise(String Sunrise);
    public String realmGet$Dhuhr();
    public void realmSet$Dhuhr(String Dhuhr);
    public String realmGet$Midnight();
    public void realmSet$Midnight(String Midnight);
    public String realmGet$Imsak();
    public void realmSet$Imsak(String Imsak);
    public String realmGet$Isha();
    public void realmSet$Isha(String Isha);
    public String realmGet$Asr();
    public void realmSet$Asr(String Asr);
    public String realmGet$Fajr();
    public void realmSet$Fajr(String Fajr);
    public String realmGet$timestamp();
    public void realmSet$timestamp(String timestamp);
    public String realmGet$readable();
    public void realmSet$readable(String readable);
    public int realmGet$dayOfMonth();
    public void realmSet$dayOfMonth(int dayOfMonth);
    public int realmGet$dayOfYear();
    public void realmSet$dayOfYear(int dayOfYear);
    public int realmGet$monthOfYear();
    public void realmSet$monthOfYear(int monthOfYear);
    public int realmGet$year();
    public void realmSet$year(int year);
}
