// Stand-in for Realm Java's io.realm.RealmSchema (Realm is not served for the JVM): finds the
// table and column info of each model class.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

public class RealmSchema {
    public final BaseRealm realm;
    public final ColumnIndices columnIndices;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
        this.columnIndices = new ColumnIndices(realm.configuration.getMediators().toArray(new RealmProxyMediator[0]));
    }

    /** A schema over the given column indices; null makes them from the realm's mediators. */
    protected RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices != null ? columnIndices
                : new ColumnIndices(realm.configuration.getMediators().toArray(new RealmProxyMediator[0]));
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = realm.configuration.mediatorFor(clazz);
        if (mediator != null) {
            return realm.sharedRealm.getTable(mediator.getSimpleClassName(clazz));
        }
        return ObjectTables.table(realm, clazz);
    }

    public Table getTable(String className) {
        return realm.sharedRealm.getTable(className);
    }

    /** Column info is made on first use, so it is always there to check. */
    public void checkColumnInfo() {
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        checkColumnInfo();
        return columnIndices.getColumnInfo(clazz);
    }

    public RealmObjectSchema getSchemaForClass(Class<? extends RealmModel> clazz) {
        return new ImmutableRealmObjectSchema(realm, this, getTable(clazz));
    }
}
