/*
 * Defines a Realm-persisted record for one adhan audio choice: its name, a remote mp3 URL, and a
 * local file path with a flag for whether the file is stored locally. It also records whether this
 * adhan is the selected one and carries a Fajr flag. Rows are keyed by the integer id, so two
 * objects with the same id map to one stored row.
 */
package io.tordavex.ummahcore.foryou.model;

import io.realm.io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class AdhansData extends RealmObject implements io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxyInterface {
    /**
     * Primary key: each stored row has a distinct id, and Realm rejects a plain insert of an id
     * that already exists.
     */
    @PrimaryKey
    public int id;
    public String adhan_name;
    public String adhan_mp3_url;
    public String adhan_mpr_local_path;
    public boolean adhan_selected;
    public boolean adhan_mpr_local;
    public boolean fajr_adhan;

    /**
     * Realm creates its managed proxy subclasses through this public, argument-free constructor,
     * so it must keep that shape.
     */
    public AdhansData() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On an unmanaged instance these accessors read and write the plain fields; a managed proxy
     * overrides every realmGet$ and realmSet$ pair so the same calls go to the stored row instead.
     */
    @Override
    public String realmGet$adhan_mp3_url() {
        return adhan_mp3_url;
    }

    @Override
    public void realmSet$adhan_mp3_url(String adhan_mp3_url) {
        this.adhan_mp3_url = adhan_mp3_url;
    }

    @Override
    public String realmGet$adhan_mpr_local_path() {
        return adhan_mpr_local_path;
    }

    @Override
    public void realmSet$adhan_mpr_local_path(String adhan_mpr_local_path) {
        this.adhan_mpr_local_path = adhan_mpr_local_path;
    }

    @Override
    public boolean realmGet$adhan_mpr_local() {
        return adhan_mpr_local;
    }

    @Override
    public void realmSet$adhan_mpr_local(boolean adhan_mpr_local) {
        this.adhan_mpr_local = adhan_mpr_local;
    }

    @Override
    public boolean realmGet$fajr_adhan() {
        return fajr_adhan;
    }

    @Override
    public void realmSet$fajr_adhan(boolean fajr_adhan) {
        this.fajr_adhan = fajr_adhan;
    }

    @Override
    public boolean realmGet$adhan_selected() {
        return adhan_selected;
    }

    @Override
    public void realmSet$adhan_selected(boolean adhan_selected) {
        this.adhan_selected = adhan_selected;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$adhan_name() {
        return adhan_name;
    }

    @Override
    public void realmSet$adhan_name(String adhan_name) {
        this.adhan_name = adhan_name;
    }
}
