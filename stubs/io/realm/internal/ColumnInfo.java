// Stand-in for Realm Java's io.realm.internal.ColumnInfo: the base of the generated proxies'
// column-index holders (Realm is not served for the JVM).
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> indicesFromJavaFieldNames;

    protected ColumnInfo(int mapSize) {
        indicesFromJavaFieldNames = new HashMap<>(mapSize);
    }

    /** Looks the column up in the schema and remembers it under the Java field name. */
    protected final long addColumnDetails(String javaFieldName, String internalFieldName, OsObjectSchemaInfo objectSchemaInfo) {
        long index = objectSchemaInfo.getColumnIndex(internalFieldName);
        indicesFromJavaFieldNames.put(javaFieldName, index);
        return index;
    }

    public long getColumnIndex(String javaFieldName) {
        Long index = indicesFromJavaFieldNames.get(javaFieldName);
        return index == null ? -1 : index;
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
