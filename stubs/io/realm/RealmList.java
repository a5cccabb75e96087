// Stand-in for Realm (io.realm): a to-many link is an ordinary list here.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E e : objects) add(e);
    }

    public RealmList(Collection<? extends E> c) {
        super(c);
    }

    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }

    public RealmQuery<E> where() {
        // Realm throws for unmanaged lists.
        return new RealmQuery<E>(null, new ArrayList<E>(this));
    }
}
