// Stand-in for Realm (io.realm.internal): the interface of Realm's generated managed proxies. The
// in-memory Realm makes no proxies, so no object implements it; models only test for it.
package io.realm.internal;

/**
 * Realm's own interface also declares realmGet$proxyState, which this stub lacks.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
