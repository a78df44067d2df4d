// Stand-in for Realm Java's io.realm.DynamicRealm (Realm is not served for the JVM): a Realm on
// the in-memory store of a path that a migration gets, its schema read from the store.
package io.realm;

import io.realm.internal.OsSharedRealm;

public class DynamicRealm extends BaseRealm {
    private final RealmSchema schema;

    public DynamicRealm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        this.schema = new RealmSchema(this);
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }
}
