/*
 * Realm-stored pre-adhan reminder with an integer primary key, a reminder time and an enabled
 * flag. The public accessors go through the realmGet$/realmSet$ methods, which here read and write
 * the plain fields. A Realm proxy subclass can override those methods to reach the database, so
 * callers should use the accessors rather than the fields.
 */
package io.tordavex.ummahcore.foryou.prayertimes.model;

import io.realm.internal.RealmObjectProxy;
import io.realm.io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PreAdhanReminderModel extends RealmObject implements io_tordavex_ummahcore_foryou_prayertimes_model_PreAdhanReminderModelRealmProxyInterface {

    /**
     * As the primary key, each id identifies at most one stored reminder.
     */
    @PrimaryKey
    public int id;

    public int preAdhanReminderTime;

    public boolean isEnable;

    public PreAdhanReminderModel() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getPreAdhanReminderTime(){
        return realmGet$preAdhanReminderTime();
    }

    public boolean isEnable(){
        return realmGet$isEnable();
    }

    public void setEnable(boolean enable) {
        realmSet$isEnable(enable);
    }

    /**
     * There is no public getter for id; it is read through realmGet$id.
     */
    public void setId(int id){
        realmSet$id(id);
    }

    public void setPreAdhanReminderTime(int preAdhanReminderTime){
        realmSet$preAdhanReminderTime(preAdhanReminderTime);
    }

    @Override public int realmGet$id() {
        return id;
    }

    @Override public void realmSet$id(int id) {
        this.id = id;
    }

    @Override public int realmGet$preAdhanReminderTime() {
        return preAdhanReminderTime;
    }

    @Override public void realmSet$preAdhanReminderTime(int preAdhanReminderTime) {
        this.preAdhanReminderTime = preAdhanReminderTime;
    }

    @Override public boolean realmGet$isEnable() {
        return isEnable;
    }

    @Override public void realmSet$isEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }
}
