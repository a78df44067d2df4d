// Stand-in for Realm Java's io.realm.OrderedRealmCollection (Realm is not served for the JVM).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();

    boolean isManaged();

    boolean isLoaded();
}
