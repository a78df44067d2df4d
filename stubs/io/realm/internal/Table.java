// Stand-in for Realm Java's io.realm.internal.Table: one in-memory table of rows keyed by a
// stable row index, with typed columns (Realm is not served for the JVM).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Table {
    public static final long NO_MATCH = -1;

    /** One column; field is set for tables built from a model class without a proxy. */
    public static final class Column {
        public final String name;
        public final RealmFieldType type;
        public final boolean nullable;
        public final String linkTarget;
        public final Field field;

        public Column(String name, RealmFieldType type, boolean nullable, String linkTarget, Field field) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.linkTarget = linkTarget;
            this.field = field;
        }

        Object defaultValue() {
            if (type == RealmFieldType.LIST) {
                return new ArrayList<Long>();
            }
            if (nullable) {
                return null;
            }
            switch (type) {
                case INTEGER: return 0L;
                case BOOLEAN: return false;
                case FLOAT: return 0f;
                case DOUBLE: return 0d;
                case STRING: return "";
                default: return null;
            }
        }
    }

    public final long nativePtr;
    public final OsSharedRealm sharedRealm;
    private final String name;
    public final List<Column> columns;
    public final long primaryKeyColumn;
    final Map<Long, Object[]> rows = new LinkedHashMap<>();
    long nextRowIndex;

    Table(OsSharedRealm sharedRealm, String name, List<Column> columns, long primaryKeyColumn) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        this.columns = columns;
        this.primaryKeyColumn = primaryKeyColumn;
        this.nativePtr = Handles.put(this);
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    public String getName() {
        return name;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized List<Long> rowIndices() {
        return new ArrayList<>(rows.keySet());
    }

    public synchronized void clear() {
        rows.clear();
    }

    public synchronized boolean isValidRow(long rowIndex) {
        return rows.containsKey(rowIndex);
    }

    /** Adds a row holding each column's default value; returns its index. */
    public synchronized long addEmptyRow() {
        Object[] cells = new Object[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = columns.get(i).defaultValue();
        }
        long rowIndex = nextRowIndex++;
        rows.put(rowIndex, cells);
        return rowIndex;
    }

    public synchronized void removeRow(long rowIndex) {
        rows.remove(rowIndex);
    }

    public synchronized Object get(long columnIndex, long rowIndex) {
        Object[] cells = rows.get(rowIndex);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return cells[(int) columnIndex];
    }

    public synchronized void set(long columnIndex, long rowIndex, Object value) {
        Object[] cells = rows.get(rowIndex);
        if (cells == null) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        Column column = columns.get((int) columnIndex);
        if (value == null && !column.nullable && column.type != RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
        }
        if (value instanceof Number && column.type == RealmFieldType.INTEGER) {
            value = ((Number) value).longValue();
        }
        if (columnIndex == primaryKeyColumn && value != null && !value.equals(cells[(int) columnIndex])) {
            long other = findFirst(columnIndex, value);
            if (other != NO_MATCH && other != rowIndex) {
                throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
            }
        }
        cells[(int) columnIndex] = value;
    }

    public synchronized long findFirst(long columnIndex, Object value) {
        Object wanted = value instanceof Number && columns.get((int) columnIndex).type == RealmFieldType.INTEGER
                ? (Object) ((Number) value).longValue() : value;
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            if (Objects.equals(row.getValue()[(int) columnIndex], wanted)) {
                return row.getKey();
            }
        }
        return NO_MATCH;
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(sharedRealm.context, this, rowIndex);
    }

    /** rowPointer is a row index, as OsResults.nativeGetRow hands it out. */
    public UncheckedRow getUncheckedRowByPointer(long rowPointer) {
        return new UncheckedRow(sharedRealm.context, this, rowPointer);
    }

    /**
     * isDefault is ignored by this and the three setters below, unlike Realm Java, which hands it
     * to its native setter.
     */
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rowIndex, null);
    }

    synchronized Map<Long, Object[]> copyRows() {
        Map<Long, Object[]> copy = new LinkedHashMap<>();
        for (Map.Entry<Long, Object[]> row : rows.entrySet()) {
            Object[] cells = row.getValue().clone();
            for (int i = 0; i < cells.length; i++) {
                if (cells[i] instanceof List) {
                    cells[i] = new ArrayList<>((List<?>) cells[i]);
                }
            }
            copy.put(row.getKey(), cells);
        }
        return copy;
    }

    synchronized void restoreRows(Map<Long, Object[]> saved, long savedNext) {
        rows.clear();
        rows.putAll(saved);
        nextRowIndex = savedNext;
    }
}
