/*
 * Keeps one shared RealmConfig per process. Realm itself is set up only in initRealm, which makes
 * the named file Realm's default configuration and must run before any default Realm is opened.
 */
package unnamed;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Sets up the app's Realm once per process: the file "tordavex.realm", rebuilt when the schema
 * changes.
 */
public class RealmConfig {

    public static final String REALM_NAME = "tordavex.realm";
    /**
     * Raising this after a schema change makes Realm delete the existing file rather than migrate
     * it, so every stored object is lost.
     */
    public static final long SCHEMA_VERSION = 1;

    private static RealmConfig instance;

    private RealmConfig() {
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized RealmConfig getuRealmConfigInstance(Context context) {
        if (instance == null) {
            instance = new RealmConfig();
        }
        return instance;
    }

    public void initRealm(Context context) {
        Realm.init(context);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .schemaVersion(SCHEMA_VERSION)
                .deleteRealmIfMigrationNeeded()
                .build());
    }
}
