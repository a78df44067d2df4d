// Stand-in for Realm Java's io.realm.internal.OsList: a list column holding the row indices of
// linked objects in their own table (Realm is not served for the JVM).
package io.realm.internal;

import java.util.List;

public class OsList {
    public final long nativePtr;
    private final List<Long> rowIndices;
    private final Table targetTable;

    OsList(List<Long> rowIndices, Table targetTable) {
        this.rowIndices = rowIndices;
        this.targetTable = targetTable;
        this.nativePtr = Handles.put(this);
    }

    public static void nativeRemoveAll(long nativePtr) {
        ((OsList) Handles.get(nativePtr)).removeAll();
    }

    public static void nativeInsertNull(long nativePtr, long index) {
        OsList list = Handles.get(nativePtr);
        synchronized (list.targetTable) {
            list.rowIndices.add((int) index, null);
        }
    }

    public static void nativeSetNull(long nativePtr, long index) {
        OsList list = Handles.get(nativePtr);
        synchronized (list.targetTable) {
            list.rowIndices.set((int) index, null);
        }
    }

    public Table getTargetTable() {
        return targetTable;
    }

    public long size() {
        synchronized (targetTable) {
            // Links to deleted rows leave the list only when size() runs, whereas Realm removes
            // them when the object is deleted, so until then the other methods still see the stale
            // indices.
            rowIndices.removeIf(i -> i != null && !targetTable.isValidRow(i));
            return rowIndices.size();
        }
    }

    public UncheckedRow getUncheckedRow(long index) {
        synchronized (targetTable) {
            return targetTable.getUncheckedRow(rowIndices.get((int) index));
        }
    }

    public void addRow(long rowIndex) {
        synchronized (targetTable) {
            rowIndices.add(rowIndex);
        }
    }

    public void insertRow(long pos, long rowIndex) {
        synchronized (targetTable) {
            rowIndices.add((int) pos, rowIndex);
        }
    }

    public void setRow(long pos, long rowIndex) {
        synchronized (targetTable) {
            rowIndices.set((int) pos, rowIndex);
        }
    }

    public void remove(long pos) {
        synchronized (targetTable) {
            rowIndices.remove((int) pos);
        }
    }

    public void removeAll() {
        synchronized (targetTable) {
            rowIndices.clear();
        }
    }
}
