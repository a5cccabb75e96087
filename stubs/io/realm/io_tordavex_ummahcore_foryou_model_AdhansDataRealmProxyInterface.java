// Stand-in for Realm's annotation processor output: the proxy interface Realm generates for
// AdhansData (its realmGet$/realmSet$ accessors). The in-memory Realm makes no proxies.
package io.realm;

public interface io_tordavex_ummahcore_foryou_model_AdhansDataRealmProxyInterface {
    public String realmGet$adhan_mp3_url();
    public void realmSet$adhan_mp3_url(String adhan_mp3_url);
    public String realmGet$adhan_mpr_local_path();
    public void realmSet$adhan_mpr_local_path(String adhan_mpr_local_path);
    public boolean realmGet$adhan_mpr_local();
    public void realmSet$adhan_mpr_local(boolean adhan_mpr_local);
    public boolean realmGet$fajr_adhan();
    public void realmSet$fajr_adhan(boolean fajr_adhan);
    public boolean realmGet$adhan_selected();
    public void realmSet$adhan_selected(boolean adhan_selected);
    public int realmGet$id();
    public void realmSet$id(int id);
    public String realmGet$adhan_name();
    public void realmSet$adhan_name(String adhan_name);
}
