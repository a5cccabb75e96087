// Stand-in for Realm (io.realm): copy flags; the in-memory Realm copies every field either way.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
