// Stand-in for Realm (io.realm): base class of stored models, kept by the in-memory Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this object from the Realm that stores it. */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.Store.removeEverywhere(object);
    }

    public final boolean isValid() {
        // Stays true after deletion, unlike Realm.
        return true;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null;
    }

    public final boolean isManaged() {
        return Realm.Store.isStored(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.Store.isStored(object);
    }

    public final boolean isLoaded() {
        return true;
    }
}
