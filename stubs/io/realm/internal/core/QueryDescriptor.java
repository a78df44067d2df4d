// Stand-in for Realm Java's io.realm.internal.core.QueryDescriptor (Realm is not served for the
// JVM): the column a query's results are made distinct by.
package io.realm.internal.core;

import io.realm.RealmFieldType;
import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

public class QueryDescriptor {
    final long columnIndex;

    private QueryDescriptor(long columnIndex) {
        this.columnIndex = columnIndex;
    }

    public static QueryDescriptor getInstanceForDistinct(FieldDescriptor.SchemaProxy proxy, Table table, String fieldDescription) {
        FieldDescriptor descriptor = FieldDescriptor.createStandardDescriptor(proxy, table, fieldDescription,
                RealmFieldType.BOOLEAN, RealmFieldType.INTEGER, RealmFieldType.STRING, RealmFieldType.DATE);
        return new QueryDescriptor(descriptor.getColumnIndices()[0]);
    }
}
