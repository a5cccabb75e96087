// Stand-in for Realm (io.realm): sort order of queries.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
