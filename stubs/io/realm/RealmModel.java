// Stand-in for Realm (io.realm): Realm's native core can't load on a JVM. Marker interface of stored models.
package io.realm;

public interface RealmModel {
}
