// Stand-in for Realm Java's io.realm.internal.UncheckedRow: one row of an in-memory Table
// (Realm is not served for the JVM).
package io.realm.internal;

import java.util.List;

public class UncheckedRow implements Row {
    private final Table table;
    private final long index;

    /** rowPointer is the row index that OsObjectBuilder.nativeCreateOrUpdate returned. */
    public UncheckedRow(NativeContext context, Table table, long rowPointer) {
        // context goes unused, whereas Realm Java's UncheckedRow registers itself with it so the
        // native row can be freed later.
        this.table = table;
        this.index = rowPointer;
    }

    @Override public Table getTable() { return table; }
    @Override public long getIndex() { return index; }
    @Override public boolean isValid() { return table.isValidRow(index); }

    @Override
    public long getLong(long columnIndex) {
        Object value = table.get(columnIndex, index);
        return value == null ? 0 : (Long) value;
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        Object value = table.get(columnIndex, index);
        return value != null && (Boolean) value;
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, index);
    }

    @Override
    public boolean isNull(long columnIndex) {
        return table.get(columnIndex, index) == null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public OsList getLinkList(long columnIndex) {
        Table target = table.sharedRealm.getTable(table.columns.get((int) columnIndex).linkTarget);
        return new OsList((List<Long>) table.get(columnIndex, index), target);
    }

    @Override public void setLong(long columnIndex, long value) { table.set(columnIndex, index, value); }
    @Override public void setBoolean(long columnIndex, boolean value) { table.set(columnIndex, index, value); }
    @Override public void setString(long columnIndex, String value) { table.set(columnIndex, index, value); }
    @Override public void setNull(long columnIndex) { table.set(columnIndex, index, null); }
}
