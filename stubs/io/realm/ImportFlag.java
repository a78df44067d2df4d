// Stand-in for Realm Java's io.realm.ImportFlag (Realm is not served for the JVM).
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
