// Stand-in for Realm's annotation processor output: the proxy interface Realm generates for
// PreAdhanReminderModel (its realmGet$/realmSet$ accessors). The in-memory Realm makes no proxies.
package io.realm;

public interface io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int id);
    public int realmGet$preAdhanReminderTime();
    public void realmSet$preAdhanReminderTime(int preAdhanReminderTime);
    public boolean realmGet$isEnable();
    public void realmSet$isEnable(boolean isEnable);
}
