// Stand-in for Realm Java's io.realm.internal.objectstore.OsObjectBuilder: collects the values of
// one object and writes them as a new row, or over the row with the same primary key (Realm is
// not served for the JVM).
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Handles;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Keeps each column's pending value in an Object array registered with Handles, with UNSET marking
 * columns never given a value, so only the columns given a value reach the row. createNewObject
 * and updateExistingObject release the builder afterwards, even when the write fails.
 */
public class OsObjectBuilder {
    private static final Object UNSET = new Object();

    private final Table table;
    private final long builderPtr;
    private final boolean ignoreFieldsWithSameValue;

    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {
        this.table = table;
        this.builderPtr = nativeCreateBuilder(maxColumnIndex + 1);
        this.ignoreFieldsWithSameValue = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
    }

    public static long nativeCreateBuilder(long size) {
        Object[] slots = new Object[(int) size];
        java.util.Arrays.fill(slots, UNSET);
        return Handles.put(slots);
    }

    public static void nativeDestroyBuilder(long builderPtr) {
        Handles.release(builderPtr);
    }

    private static void put(long builderPtr, long columnIndex, Object value) {
        Object[] slots = Handles.get(builderPtr);
        slots[(int) columnIndex] = value;
    }

    public static void nativeAddNull(long builderPtr, long columnIndex) {
        put(builderPtr, columnIndex, null);
    }

    public static void nativeAddInteger(long builderPtr, long columnIndex, long value) {
        put(builderPtr, columnIndex, value);
    }

    public static void nativeAddString(long builderPtr, long columnIndex, String value) {
        put(builderPtr, columnIndex, value);
    }

    public static void nativeAddBoolean(long builderPtr, long columnIndex, boolean value) {
        put(builderPtr, columnIndex, value);
    }

    /**
     * Writes the collected values: over the row whose primary key matches when updateExistingObject
     * is set and such a row exists, else as a new row. Returns the row index.
     */
    public static long nativeCreateOrUpdate(long sharedRealmPtr, long tablePtr, long builderPtr,
                                            boolean updateExistingObject, boolean ignoreFieldsWithSameValue) {
        Table table = Handles.get(tablePtr);
        Object[] slots = Handles.get(builderPtr);
        synchronized (table) {
            long pk = table.primaryKeyColumn;
            long rowIndex = Table.NO_MATCH;
            if (pk >= 0 && slots[(int) pk] != UNSET) {
                rowIndex = table.findFirst(pk, slots[(int) pk]);
                if (rowIndex != Table.NO_MATCH && !updateExistingObject) {
                    throw new IllegalArgumentException("Primary key value already exists: " + slots[(int) pk] + " .");
                }
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = table.addEmptyRow();
            }
            // The stub writes every set slot even when ignoreFieldsWithSameValue is true, because
            // it ignores that argument. Realm's CHECK_SAME_VALUES_BEFORE_SET skips fields whose
            // new value equals the stored one.
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] != UNSET) {
                    table.set(i, rowIndex, slots[i]);
                }
            }
            return rowIndex;
        }
    }

    public void addInteger(long columnIndex, Number value) {
        if (value == null) {
            nativeAddNull(builderPtr, columnIndex);
        } else {
            nativeAddInteger(builderPtr, columnIndex, value.longValue());
        }
    }

    public void addString(long columnIndex, String value) {
        if (value == null) {
            nativeAddNull(builderPtr, columnIndex);
        } else {
            nativeAddString(builderPtr, columnIndex, value);
        }
    }

    public void addBoolean(long columnIndex, Boolean value) {
        if (value == null) {
            nativeAddNull(builderPtr, columnIndex);
        } else {
            nativeAddBoolean(builderPtr, columnIndex, value);
        }
    }

    /** Each element must already be a managed object; the list holds their row indices. */
    public <T extends RealmModel> void addObjectList(long columnIndex, RealmList<T> list) {
        List<Long> rowIndices = new ArrayList<>();
        for (T item : list) {
            rowIndices.add(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getIndex());
        }
        put(builderPtr, columnIndex, rowIndices);
    }

    public UncheckedRow createNewObject() {
        try {
            long row = nativeCreateOrUpdate(table.sharedRealm.getNativePtr(), table.nativePtr, builderPtr, false, false);
            return new UncheckedRow(table.sharedRealm.context, table, row);
        } finally {
            nativeDestroyBuilder(builderPtr);
        }
    }

    public void updateExistingObject() {
        try {
            nativeCreateOrUpdate(table.sharedRealm.getNativePtr(), table.nativePtr, builderPtr, true, ignoreFieldsWithSameValue);
        } finally {
            nativeDestroyBuilder(builderPtr);
        }
    }
}
