// Stand-in for Realm Java's io.realm.RealmObjectSchema (Realm is not served for the JVM).
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

/**
 * Realm's own RealmObjectSchema is abstract; this one can be built directly.
 */
public class RealmObjectSchema {
    public final RealmSchema schema;
    public final BaseRealm realm;
    public final Table table;

    RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table) {
        this.realm = realm;
        this.schema = schema;
        this.table = table;
    }

    public String getClassName() {
        return table.getName();
    }

    public FieldDescriptor getColumnIndices(String fieldDescription, RealmFieldType... validColumnTypes) {
        return FieldDescriptor.createStandardDescriptor(new SchemaConnector(schema), table, fieldDescription, validColumnTypes);
    }
}
