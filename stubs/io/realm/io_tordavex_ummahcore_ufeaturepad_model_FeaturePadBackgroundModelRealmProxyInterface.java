// Stand-in for Realm (io.realm): the accessor interface Realm generates for io.tordavex.ummahcore.ufeaturepad.model.FeaturePadBackgroundModel; the model
// implements it. No proxy class exists in the in-memory Realm.
package io.realm;

public interface io_tordavex_ummahcore_ufeaturepad_model_FeaturePadBackgroundModelRealmProxyInterface {
    String realmGet$created_at();
    String realmGet$created_at_ts();
    String realmGet$created_by();
    String realmGet$id();
    String realmGet$image_url();
    String realmGet$is_active();
    String realmGet$requests();
    String realmGet$updated_at();
    String realmGet$updated_at_ts();
    String realmGet$updated_by();
    void realmSet$created_at(String created_at);
    void realmSet$created_at_ts(String created_at_ts);
    void realmSet$created_by(String created_by);
    void realmSet$id(String id);
    void realmSet$image_url(String image_url);
    void realmSet$is_active(String is_active);
    void realmSet$requests(String requests);
    void realmSet$updated_at(String updated_at);
    void realmSet$updated_at_ts(String updated_at_ts);
    void realmSet$updated_by(String updated_by);
}
