// Stand-in for Realm Java's io.realm.SchemaConnector (Realm is not served for the JVM).
package io.realm;

import io.realm.internal.fields.FieldDescriptor;

public class SchemaConnector implements FieldDescriptor.SchemaProxy {
    public final RealmSchema schema;

    public SchemaConnector(RealmSchema schema) {
        this.schema = schema;
    }
}
