// Stand-in for Realm (io.realm): the accessor interface Realm generates for io.tordavex.foryou.widget.model.WidgetBackgroundModel; the model
// implements it. No proxy class exists in the in-memory Realm.
package io.realm;

public interface io_tordavex_foryou_widget_model_WidgetBackgroundModelRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$image_url();
    void realmSet$image_url(String image_url);
}
