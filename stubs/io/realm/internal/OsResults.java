// Stand-in for Realm Java's io.realm.internal.OsResults (Realm is not served for the JVM): the rows
// of one in-memory Table that a query found, by row index, with the iterators a results list uses.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class OsResults {
    public final long nativePtr;
    public final Table table;
    private final List<Long> rows;

    public OsResults(Table table, List<Long> rows) {
        this.table = table;
        this.rows = new ArrayList<>(rows);
        this.nativePtr = Handles.put(this);
    }

    /** The "pointer" of the row at index: its row index in the table. */
    public static long nativeGetRow(long nativePtr, int index) {
        OsResults results = Handles.get(nativePtr);
        return results.rows.get(index);
    }

    public Table getTable() {
        return table;
    }

    public UncheckedRow getUncheckedRow(int index) {
        return table.getUncheckedRowByPointer(nativeGetRow(nativePtr, index));
    }

    /** Rows deleted since the query are no longer counted. */
    public long size() {
        synchronized (table) {
            rows.removeIf(row -> !table.isValidRow(row));
            return rows.size();
        }
    }

    /** Walks the results; subclasses turn each row into the object the collection holds. */
    public abstract static class Iterator<T> implements java.util.Iterator<T> {
        final OsResults iteratorOsResults;
        protected int pos = -1;

        /**
         * Realm Java's iterator checks that the Realm is open and, inside a write transaction,
         * walks a snapshot; this one reads the live results, so a row deleted mid-walk shrinks
         * size() and shifts later positions.
         */
        public Iterator(OsResults osResults) {
            this.iteratorOsResults = osResults;
        }

        @Override
        public boolean hasNext() {
            return pos + 1 < iteratorOsResults.size();
        }

        @Override
        public T next() {
            pos++;
            if (pos >= iteratorOsResults.size()) {
                throw new NoSuchElementException("Cannot access index " + pos + " when size is " + iteratorOsResults.size()
                        + ". Remember to check hasNext() before using next().");
            }
            return convertRowToObject(iteratorOsResults.getUncheckedRow(pos));
        }

        @Override
        @Deprecated
        public void remove() {
            throw new UnsupportedOperationException("remove() is not supported by RealmResults iterators.");
        }

        protected abstract T convertRowToObject(UncheckedRow row);
    }

    public abstract static class ListIterator<T> extends Iterator<T> implements java.util.ListIterator<T> {

        public ListIterator(OsResults osResults, int start) {
            super(osResults);
            if (start < 0 || start > iteratorOsResults.size()) {
                throw new IndexOutOfBoundsException("Starting location must be a valid index: [0, "
                        + (iteratorOsResults.size() - 1) + "]. Yours was " + start);
            }
            pos = start - 1;
        }

        @Override
        @Deprecated
        public void add(T object) {
            throw new UnsupportedOperationException("Adding an element is not supported. Use Realm.createObject() instead.");
        }

        @Override
        public boolean hasPrevious() {
            return pos >= 0;
        }

        @Override
        public int nextIndex() {
            return pos + 1;
        }

        @Override
        public T previous() {
            if (pos < 0) {
                throw new NoSuchElementException("Cannot access index less than zero. This was " + pos
                        + ". Remember to check hasPrevious() before using previous().");
            }
            T object = convertRowToObject(iteratorOsResults.getUncheckedRow(pos));
            pos--;
            return object;
        }

        @Override
        public int previousIndex() {
            return pos;
        }

        @Override
        @Deprecated
        public void set(T object) {
            throw new UnsupportedOperationException("Replacing an element is not supported.");
        }
    }
}
