// Stand-in for Realm's annotation processor output: the proxy interface Realm generates for
// PrayerNotificationData (its realmGet$/realmSet$ accessors). The in-memory Realm makes no proxies.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxyInterface {
    public int realmGet$prayer_id();
    public void realmSet$prayer_id(int prayer_id);
    public int realmGet$adhan_id();
    public void realmSet$adhan_id(int adhan_id);
    public String realmGet$notification_path();
    public void realmSet$notification_path(String notification_path);
    public boolean realmGet$isNotificationEnable();
    public void realmSet$isNotificationEnable(boolean notificationEnable);
    public int realmGet$prayer_notification_status();
    public void realmSet$prayer_notification_status(int prayer_notification_status);
}
