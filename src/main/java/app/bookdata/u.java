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
 * built from rows through a.get with class b and name c.
 */
public abstract class u<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    public final BaseRealm a;
    public final OsResults f_3;
    public final Class<E> b;
    public final String c;

    public u(BaseRealm baseRealm, OsResults osResults, Class<E> clazz) {
        a = baseRealm;
        this.f_3 = osResults;
        b = clazz;
        // c is always null from this constructor, so get always receives a null class name here.
        c = null;
    }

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
        if (isLoaded()) {
            // A proxy whose row was deleted can never be part of the results
            if (o instanceof RealmObjectProxy && ((RealmObjectProxy) o).realmGet$proxyState().row == InvalidRow.INSTANCE) {
                return false;
            }
            // Linear scan that compares each element with equals, so the cost grows with the size
            // of the results.
            OsResults.Iterator iterator = new a_2();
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
        a.checkIfValid();
        BaseRealm realm = a;
        Class<E> clazz = b;
        String className = this.c;
        OsResults osResults = this.f_3;
        return (E) realm.get((Class<? extends RealmModel>) clazz, className, osResults.table.getUncheckedRowByPointer(OsResults.nativeGetRow(osResults.nativePtr, index)));
    }

    @Override
    public Iterator<E> iterator() {
        return new a_2();
    }

    @Override
    public ListIterator<E> listIterator() {
        return new b_2(0);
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
            final long d = f_3.size();
            // The count is a long and is clamped, e.g. 3,000,000,000 rows reports 2147483647.
            return d > 2147483647L ? Integer.MAX_VALUE : (int) d;
        }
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
        return new b_2(n);
    }

    @Deprecated
    @Override
    public boolean remove(final Object o) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    public class b_2 extends OsResults.ListIterator<E> {
        public b_2(final int n) {
            super(u.this.f_3, n);
        }

        /**
         * Wraps each row exactly as get does, so iteration and indexed access return equivalent
         * objects.
         */
        @Override
        public E convertRowToObject(final UncheckedRow row) {
            u<E> collection = u.this;
            return (E) collection.a.get((Class<? extends RealmModel>) collection.b, collection.c, row);
        }
    }

    public class a_2 extends OsResults.Iterator<E> {
        public a_2() {
            super(u.this.f_3);
        }

        @Override
        public E convertRowToObject(final UncheckedRow row) {
            u<E> collection = u.this;
            return (E) collection.a.get((Class<? extends RealmModel>) collection.b, collection.c, row);
        }
    }
}
