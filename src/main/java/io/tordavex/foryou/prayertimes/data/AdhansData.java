/*
 * Realm database row for one adhan entry, keyed by an integer id, holding a name, flags, a remote
 * mp3 URL and a local file path. Its state lives in private fields that are read and written only
 * through the realmGet$ and realmSet$ methods of the generated proxy interface, and the class
 * exposes no other accessors. When Realm hands out a managed object, a generated proxy subclass
 * overrides those methods to work on the database instead of the fields.
 */
package io.tordavex.foryou.prayertimes.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.io_tordavex_foryou_prayertimes_data_AdhansDataRealmProxyInterface;

public class AdhansData extends RealmObject implements io_tordavex_foryou_prayertimes_data_AdhansDataRealmProxyInterface {

    /**
     * Realm keeps id unique across all AdhansData rows, so a plain insert of a second row with an
     * existing id fails.
     */
    @PrimaryKey
    private int id;
    private String adhan_name;//Adhan that belong to prayer
    private boolean fajr_adhan;
    private String adhan_mp3_url;// get adhan url from server
    private boolean adhan_mpr_local;// adhan exist is local or no
    private boolean adhan_selected;
    private String adhan_mpr_local_path;// Adhan local path mr3

    /**
     * Only a Realm-generated proxy subclass passes the instanceof test and gets its object context
     * bound; a plain new instance stays unmanaged.
     */
    public AdhansData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On an unmanaged instance these accessors read and write the fields directly.
     */
    @Override
    public String realmGet$adhan_mp3_url() {
        return adhan_mp3_url;
    }

    @Override
    public boolean realmGet$adhan_mpr_local() {
        return adhan_mpr_local;
    }

    @Override
    public String realmGet$adhan_mpr_local_path() {
        return adhan_mpr_local_path;
    }

    @Override
    public String realmGet$adhan_name() {
        return adhan_name;
    }

    @Override
    public boolean realmGet$adhan_selected() {
        return adhan_selected;
    }

    @Override
    public boolean realmGet$fajr_adhan() {
        return fajr_adhan;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$adhan_mp3_url(String adhan_mp3_url) {
        this.adhan_mp3_url = adhan_mp3_url;
    }

    @Override
    public void realmSet$adhan_mpr_local(boolean adhan_mpr_local) {
        this.adhan_mpr_local = adhan_mpr_local;
    }

    @Override
    public void realmSet$adhan_mpr_local_path(String adhan_mpr_local_path) {
        this.adhan_mpr_local_path = adhan_mpr_local_path;
    }

    @Override
    public void realmSet$adhan_name(String adhan_name) {
        this.adhan_name = adhan_name;
    }

    @Override
    public void realmSet$adhan_selected(boolean adhan_selected) {
        this.adhan_selected = adhan_selected;
    }

    @Override
    public void realmSet$fajr_adhan(boolean fajr_adhan) {
        this.fajr_adhan = fajr_adhan;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

}
