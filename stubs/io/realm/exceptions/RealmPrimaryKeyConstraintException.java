// Stand-in for Realm (io.realm.exceptions): thrown when copyToRealm meets an existing primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
