// Stand-in for Realm (io.realm): the accessor interface Realm generates for io.tordavex.ummahcore.foryou.model.AdhansData; the model
// implements it. No proxy class exists in the in-memory Realm.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxyInterface {
    String realmGet$adhan_mp3_url();
    void realmSet$adhan_mp3_url(String adhan_mp3_url);
    String realmGet$adhan_mpr_local_path();
    void realmSet$adhan_mpr_local_path(String adhan_mpr_local_path);
    boolean realmGet$adhan_mpr_local();
    void realmSet$adhan_mpr_local(boolean adhan_mpr_local);
    boolean realmGet$fajr_adhan();
    void realmSet$fajr_adhan(boolean fajr_adhan);
    boolean realmGet$adhan_selected();
    void realmSet$adhan_selected(boolean adhan_selected);
    int realmGet$id();
    void realmSet$id(int id);
    String realmGet$adhan_name();
    void realmSet$adhan_name(String adhan_name);
}
