// Stand-in for Realm (io.realm): handle of an "async" transaction, which the in-memory Realm runs at once.
package io.realm;

public class RealmAsyncTask {
    public void cancel() {
    }

    public boolean isCancelled() {
        return false;
    }
}
