// Stand-in for Realm Java's io.realm.RealmQuery (Realm is not served for the JVM): conditions on
// one model class's table, answered from the in-memory store.
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;
import io.realm.internal.fields.FieldDescriptor;

public class RealmQuery<E> {
    public final Table table;
    public final BaseRealm realm;
    public final TableQuery query;
    public final RealmObjectSchema schema;
    public final Class<E> clazz;
    public final DescriptorOrdering queryDescriptors = new DescriptorOrdering();

    @SuppressWarnings("unchecked")
    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = realm.getSchema().getSchemaForClass((Class<? extends RealmModel>) clazz);
        this.table = schema.table;
        this.query = new TableQuery(table);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        realm.checkIfValid();
        FieldDescriptor fd = schema.getColumnIndices(fieldName, RealmFieldType.STRING);
        query.nativeEqual(query.nativePtr, fd.getColumnIndices(), fd.getNativeTablePointers(), value, casing.getValue());
        query.queryValidated = false;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        realm.checkIfValid();
        FieldDescriptor fd = schema.getColumnIndices(fieldName, RealmFieldType.BOOLEAN);
        if (value == null) {
            query.nativeIsNull(query.nativePtr, fd.getColumnIndices(), fd.getNativeTablePointers());
        } else {
            query.nativeEqual(query.nativePtr, fd.getColumnIndices(), fd.getNativeTablePointers(), value.booleanValue());
        }
        query.queryValidated = false;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        realm.checkIfValid();
        FieldDescriptor fd = schema.getColumnIndices(fieldName, RealmFieldType.INTEGER);
        if (value == null) {
            query.nativeIsNull(query.nativePtr, fd.getColumnIndices(), fd.getNativeTablePointers());
        } else {
            query.nativeEqual(query.nativePtr, fd.getColumnIndices(), fd.getNativeTablePointers(), value.longValue());
        }
        query.queryValidated = false;
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalTo(fieldName, value == null ? null : Long.valueOf(value));
    }

    public RealmQuery<E> distinct(String fieldName) {
        realm.checkIfValid();
        queryDescriptors.appendDistinct(QueryDescriptor.getInstanceForDistinct(new SchemaConnector(realm.getSchema()), table, fieldName));
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, clazz, table, query.findAll(queryDescriptors));
    }

    /** Answered at once: the in-memory store has nothing to wait for. */
    public RealmResults<E> findAllAsync() {
        // No Looper check is made here, unlike Realm, which throws IllegalStateException on a
        // thread that cannot deliver notifications.
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
