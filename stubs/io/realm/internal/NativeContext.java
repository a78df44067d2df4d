// Stand-in for Realm Java's io.realm.internal.NativeContext (Realm is not served for the JVM).
package io.realm.internal;

public class NativeContext {
}
