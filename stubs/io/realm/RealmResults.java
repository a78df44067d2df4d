// Stand-in for Realm Java's io.realm.RealmResults (Realm is not served for the JVM): the rows a
// query found, each read as its object on access.
package io.realm;

import io.reactivex.Flowable;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final BaseRealm realm;
    private final Class<E> classSpec;
    private final Table table;
    private final List<Long> rows;

    RealmResults(BaseRealm realm, Class<E> classSpec, Table table, List<Long> rows) {
        this.realm = realm;
        this.classSpec = classSpec;
        this.table = table;
        this.rows = rows;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        realm.checkIfValid();
        return (E) realm.get((Class<? extends RealmModel>) classSpec, null, table.getUncheckedRow(rows.get(location)));
    }

    @Override
    public int size() {
        return isValid() ? rows.size() : 0;
    }

    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    /** Emits these results once; the in-memory store does not push later changes. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.just(this);
    }
}
