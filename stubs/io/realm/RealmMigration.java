// Stand-in for Realm (io.realm): schema migrations are not needed by the in-memory Realm.
package io.realm;

public interface RealmMigration {
    void migrate(Realm realm, long oldVersion, long newVersion);
}
