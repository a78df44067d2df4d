// Stand-in for Realm Java's io.realm.ImmutableRealmObjectSchema (Realm is not served for the JVM).
package io.realm;

import io.realm.internal.Table;

public class ImmutableRealmObjectSchema extends RealmObjectSchema {
    ImmutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table) {
        super(realm, schema, table);
    }
}
