// Stand-in for Realm (io.realm): the accessor interface Realm generates for io.tordavex.ummahcore.foryou.model.PrayerNotificationData; the model
// implements it. No proxy class exists in the in-memory Realm.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_PrayerNotificationDataRealmProxyInterface {
    int realmGet$prayer_id();
    void realmSet$prayer_id(int prayer_id);
    int realmGet$adhan_id();
    void realmSet$adhan_id(int adhan_id);
    String realmGet$notification_path();
    void realmSet$notification_path(String notification_path);
    boolean realmGet$isNotificationEnable();
    void realmSet$isNotificationEnable(boolean notificationEnable);
    int realmGet$prayer_notification_status();
    void realmSet$prayer_notification_status(int prayer_notification_status);
}
