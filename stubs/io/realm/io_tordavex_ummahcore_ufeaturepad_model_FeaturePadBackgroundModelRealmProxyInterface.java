// Stand-in for the interface the Realm transformer generates for FeaturePadBackgroundModel: the
// realmGet$/realmSet$ accessors the model implements (the in-memory Realm needs no proxy).
package io.realm;

public interface io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxyInterface {
    public String realmGet$created_at();
    public String realmGet$created_at_ts();
    public String realmGet$created_by();
    public String realmGet$id();
    public String realmGet$image_url();
    public String realmGet$is_active();
    public String realmGet$requests();
    public String realmGet$updated_at();
    public String realmGet$updated_at_ts();
    public String realmGet$updated_by();
    public void realmSet$created_at(String created_at);
    public void realmSet$created_at_ts(String created_at_ts);
    public void realmSet$created_by(String created_by);
    public void realmSet$id(String id);
    public void realmSet$image_url(String image_url);
    public void realmSet$is_active(String is_active);
    public void realmSet$requests(String requests);
    public void realmSet$updated_at(String updated_at);
    public void realmSet$updated_at_ts(String updated_at_ts);
    public void realmSet$updated_by(String updated_by);
}
