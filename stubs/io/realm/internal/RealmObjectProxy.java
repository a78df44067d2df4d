// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (Realm is not served for the JVM).
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();

    ProxyState realmGet$proxyState();
}
