// Stand-in for Realm Java's io.realm.internal.TableQuery: conditions on the columns of one
// in-memory Table, all of which a row must meet (Realm is not served for the JVM).
package io.realm.internal;

import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

public class TableQuery {
    public final long nativePtr;
    public boolean queryValidated = true;
    private final Table table;
    private final List<Predicate<Long>> conditions = new ArrayList<>();

    public TableQuery(Table table) {
        this.table = table;
        this.nativePtr = Handles.put(this);
    }

    public Table getTable() {
        return table;
    }

    private static long column(long[] columnIndices) {
        // Only a single column is accepted; Realm Java also queries across links, with one column
        // index per link step.
        if (columnIndices.length != 1) {
            throw new UnsupportedOperationException("Queries across links are not supported");
        }
        return columnIndices[0];
    }

    /**
     * nativeQueryPtr and tablePtrs go unused here, unlike in Realm Java's native call.
     */
    public void nativeEqual(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, String value, boolean caseSensitive) {
        long column = column(columnIndices);
        conditions.add(row -> {
            String stored = (String) table.get(column, row);
            if (stored == null || value == null) {
                return stored == value;
            }
            return caseSensitive ? stored.equals(value) : stored.equalsIgnoreCase(value);
        });
    }

    public void nativeEqual(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, long value) {
        long column = column(columnIndices);
        conditions.add(row -> Objects.equals(table.get(column, row), value));
    }

    public void nativeEqual(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, boolean value) {
        long column = column(columnIndices);
        conditions.add(row -> Objects.equals(table.get(column, row), value));
    }

    public void nativeIsNull(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs) {
        long column = column(columnIndices);
        conditions.add(row -> table.get(column, row) == null);
    }

    /** Row indices meeting every condition, in insertion order, then made distinct as ordered. */
    public List<Long> findAll(DescriptorOrdering ordering) {
        List<Long> found = new ArrayList<>();
        synchronized (table) {
            for (Long row : table.rowIndices()) {
                if (conditions.stream().allMatch(c -> c.test(row))) {
                    found.add(row);
                }
            }
            for (long column : ordering.distinctColumns()) {
                Set<Object> seen = new HashSet<>();
                found.removeIf(row -> !seen.add(table.get(column, row)));
            }
        }
        return found;
    }
}
