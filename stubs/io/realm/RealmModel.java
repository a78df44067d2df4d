// Stand-in for Realm Java's io.realm.RealmModel (Realm is not served for the JVM).
package io.realm;

public interface RealmModel {
}
