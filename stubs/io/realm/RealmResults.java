// Stand-in for Realm (io.realm): the result of a query, a snapshot list of stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    final Realm realm;

    RealmResults(Realm realm, List<E> items) {
        super(items);
        this.realm = realm;
    }

    /** Deletes every object of these results from the Realm. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (E e : this) Realm.Store.removeEverywhere(e);
        clear();
        return true;
    }

    public void deleteFromRealm(int location) {
        Realm.Store.removeEverywhere(remove(location));
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    public E last(E defaultValue) {
        return isEmpty() ? defaultValue : get(size() - 1);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmQuery<E>(realm, new ArrayList<E>(this)).sort(fieldName, sortOrder).findAll();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<E>(realm, new ArrayList<E>(this));
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isManaged() {
        return true;
    }

    /**
     * Here load() and isLoaded() always return true, because the query already ran in full. In
     * Realm, results from an async query stay unloaded until the background query finishes.
     */
    public boolean load() {
        return true;
    }
}
