// Stand-in for Realm (io.realm): the accessor interface Realm generates for io.tordavex.ummahcore.foryou.prayertimes.model.PreAdhanReminderModel; the model
// implements it. No proxy class exists in the in-memory Realm.
package io.realm;

public interface io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int id);
    int realmGet$preAdhanReminderTime();
    void realmSet$preAdhanReminderTime(int preAdhanReminderTime);
    boolean realmGet$isEnable();
    void realmSet$isEnable(boolean isEnable);
}
