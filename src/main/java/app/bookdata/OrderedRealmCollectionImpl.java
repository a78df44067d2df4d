/*
 * Adapts a native OsResults to a java.util.List, so query results can be read by index or by
 * iteration. get and both inner iterators turn a native row into an element through realm.get with
 * the same classSpec and className, so every access path yields objects of the same kind. size and
 * contains check isLoaded() first and report an empty collection until it returns true. Every
 * overridden mutating List method throws UnsupportedOperationException, so the contents cannot be
 * changed through this view.
 */
package app.bookdata;

import io.realm.BaseRealm;
import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.internal.InvalidRow;
import io.realm.internal.OsResults;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Read-only list over OsResults. Every mutator throws UnsupportedOperationException. Elements are
 * built from rows through realm.get with class classSpec and name className.
 */
public abstract class OrderedRealmCollectionImpl<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    /**
     * Realm that get validates before reading a row and that converts rows into elements; the
     * inner iterators reach it through the outer instance.
     */
    public final BaseRealm realm;
    /**
     * Native query results: get reads rows by position from its nativePtr and table, and both
     * iterators are built over it.
     */
    public final OsResults osResults;
    public final Class<E> classSpec;
    public final String className;

    /**
     * Stores the three arguments as given with no null checks, so a null osResults fails only when
     * it is first used.
     */
    public OrderedRealmCollectionImpl(BaseRealm baseRealm, OsResults osResults, Class<E> clazz) {
        realm = baseRealm;
        this.osResults = osResults;
        classSpec = clazz;
        // className is always null from this constructor, so get always receives a null class name here.
        className = null;
    }

    /**
     * Throws unconditionally, like every other overridden mutator in this class.
     */
    @Deprecated
    @Override
    public boolean add(final E e) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean addAll(final int n, final Collection<? extends E> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public void clear() {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public boolean contains(final Object o) {
        // Before loading, no object is reported as contained, which matches size() returning 0.
        if (isLoaded()) {
            // A proxy whose row was deleted can never be part of the results
            if (o instanceof RealmObjectProxy && ((RealmObjectProxy) o).realmGet$proxyState().row == InvalidRow.INSTANCE) {
                return false;
            }
            // Linear scan that compares each element with equals, so the cost grows with the size
            // of the results.
            OsResults.Iterator iterator = new RealmCollectionIterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(o)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public E get(final int index) {
        // Each call builds a fresh object from the row at index rather than returning a stored
        // element.
        realm.checkIfValid();
        BaseRealm realm = this.realm;
        Class<E> clazz = classSpec;
        String className = this.className;
        OsResults osResults = this.osResults;
        // nativeGetRow turns the position into a native row pointer, and the table wraps that
        // pointer as an unchecked row. The index goes straight to the native call with no range
        // check in Java.
        return (E) realm.get((Class<? extends RealmModel>) clazz, className, osResults.table.getUncheckedRowByPointer(OsResults.nativeGetRow(osResults.nativePtr, index)));
    }

    @Override
    public Iterator<E> iterator() {
        // Forward iterator over osResults whose elements come from
        // RealmCollectionIterator.convertRowToObject.
        return new RealmCollectionIterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        // Starts before the first row, the same as listIterator(0).
        return new RealmCollectionListIterator(0);
    }

    @Deprecated
    @Override
    public E remove(final int n) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean removeAll(final Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean retainAll(final Collection<?> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public E set(final int n, final E e) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public int size() {
        if (isLoaded()) {
            final long d = osResults.size();
            // The count is a long and is clamped, e.g. 3,000,000,000 rows reports 2147483647.
            return d > 2147483647L ? Integer.MAX_VALUE : (int) d;
        }
        // Unloaded results count as empty, consistent with contains.
        return 0;
    }

    @Deprecated
    @Override
    public void add(final int n, final E e) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Deprecated
    @Override
    public boolean addAll(final Collection<? extends E> collection) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public ListIterator<E> listIterator(final int n) {
        // n is passed to OsResults.ListIterator as the starting position, with no range check
        // here.
        return new RealmCollectionListIterator(n);
    }

    @Deprecated
    @Override
    public boolean remove(final Object o) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    /**
     * List iterator over the enclosing collection's osResults. It reads realm, classSpec and
     * className from the outer instance on every conversion.
     */
    public class RealmCollectionListIterator extends OsResults.ListIterator<E> {
        public RealmCollectionListIterator(final int n) {
            super(OrderedRealmCollectionImpl.this.osResults, n);
        }

        /**
         * Wraps each row exactly as get does, so iteration and indexed access return equivalent
         * objects.
         */
        @Override
        public E convertRowToObject(final UncheckedRow row) {
            OrderedRealmCollectionImpl<E> collection = OrderedRealmCollectionImpl.this;
            return (E) collection.realm.get((Class<? extends RealmModel>) collection.classSpec, collection.className, row);
        }
    }

    /**
     * Forward-only counterpart of RealmCollectionListIterator, converting rows the same way.
     */
    public class RealmCollectionIterator extends OsResults.Iterator<E> {
        public RealmCollectionIterator() {
            super(OrderedRealmCollectionImpl.this.osResults);
        }

        @Override
        public E convertRowToObject(final UncheckedRow row) {
            OrderedRealmCollectionImpl<E> collection = OrderedRealmCollectionImpl.this;
            // Same realm.get call as get, so an element from iteration matches the one at that
            // index.
            return (E) collection.realm.get((Class<? extends RealmModel>) collection.classSpec, collection.className, row);
        }
    }
}
