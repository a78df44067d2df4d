// Stand-in for Realm Java's io.realm.internal.fields.FieldDescriptor: resolves a field name of a
// query to its column (Realm is not served for the JVM).
package io.realm.internal.fields;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Arrays;

public final class FieldDescriptor {
    /** What a descriptor may ask of the schema; SchemaConnector is the one implementation. */
    public interface SchemaProxy {
    }

    private final long[] columnIndices;
    private final long[] nativeTablePointers;

    private FieldDescriptor(long columnIndex, long tablePtr) {
        this.columnIndices = new long[] {columnIndex};
        this.nativeTablePointers = new long[] {tablePtr};
    }

    public static FieldDescriptor createStandardDescriptor(SchemaProxy schema, Table table, String fieldDescription,
                                                           RealmFieldType... validInternalColumnTypes) {
        long column = table.getColumnIndex(fieldDescription);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException(String.format("Invalid query: field '%s' not found in class '%s'.",
                    fieldDescription, table.getName()));
        }
        RealmFieldType type = table.getColumnType(column);
        if (validInternalColumnTypes.length > 0 && !Arrays.asList(validInternalColumnTypes).contains(type)) {
            throw new IllegalArgumentException(String.format("Invalid query: field '%s' in class '%s' is of invalid type '%s'.",
                    fieldDescription, table.getName(), type));
        }
        return new FieldDescriptor(column, table.getNativePtr());
    }

    public long[] getColumnIndices() {
        return columnIndices.clone();
    }

    public long[] getNativeTablePointers() {
        return nativeTablePointers.clone();
    }
}
