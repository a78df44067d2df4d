/*
 * Binds the PersonNameRealm model to a native "FakeClient" table of five columns (id, genderId,
 * name, surname, selected). The static block builds the table schema once, l turns a schema into
 * the column keys held by FakeClientColumnInfo, k copies or updates a plain object into a Realm,
 * and m builds or updates a managed object from JSON. Each proxy instance reads and writes one row
 * through the column keys in g and the realm and row in h. Before every new FakeClientProxy(), k
 * and m fill the thread-local BaseRealm.objectContext, and realm$injectObjectContext takes realm,
 * row and column info from there.
 */
package app.bookdata;

import common.util.ViewUtils;
import app.model.realm.PersonNameRealm;
import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.NativeContext;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FakeClientProxy extends PersonNameRealm implements RealmObjectProxy, FakeClientInterface {
    /**
     * Table schema built once in the static block; FakeClientColumnInfo looks the same
     * "FakeClient" name up again to find column keys.
     */
    public static final OsObjectSchemaInfo i;
    /**
     * Column keys for this proxy's row; the getters and setters index the row with g.f through
     * g.j.
     */
    public FakeClientColumnInfo g;
    /**
     * Holds realm, row and construction flags; stays null until realm$injectObjectContext fills
     * it.
     */
    public ProxyState<PersonNameRealm> h;

    // Native schema of the "FakeClient" table: id (primary key), genderId, name, surname, selected
    static {
        long[] properties = new long[5];
        long[] computedProperties = new long[0];
        // The second argument of convertFromRealmFieldType marks a column required. id, genderId
        // and selected are required, which is why m throws on a JSON null for genderId or selected
        // while accepting null name and surname.
        properties[0] = Property.nativeCreatePersistedProperty("id", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, true);
        properties[1] = Property.nativeCreatePersistedProperty("genderId", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        properties[2] = Property.nativeCreatePersistedProperty("name", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        properties[3] = Property.nativeCreatePersistedProperty("surname", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        properties[4] = Property.nativeCreatePersistedProperty("selected", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
        // This name must match the one FakeClientColumnInfo passes to getObjectSchemaInfo, or no
        // column keys will be found.
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("FakeClient", null);
        OsObjectSchemaInfo.nativeAddProperties(osObjectSchemaInfo.nativePtr, properties, computedProperties);
        i = osObjectSchemaInfo;
    }

    public FakeClientProxy() {
        // Dereferences h, so h must already be set when this body runs; after this call the
        // setters stop taking the under-construction branch.
        h.setConstructionFinished();
    }

    /**
     * Returns a managed object for the given source: the source itself, a cached copy, an existing
     * row updated by primary key, or a newly inserted row. The cache maps each source object to
     * its managed copy, so one copy pass yields one managed object per source.
     */
    public static PersonNameRealm k(Realm realm, FakeClientColumnInfo columnInfo, PersonNameRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        ImportFlag checkSameValuesFlag = ImportFlag.CHECK_SAME_VALUES_BEFORE_SET;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A source already managed on another thread is rejected. One managed by a Realm at
            // the same path is returned uncopied. One managed at a different path falls through
            // and is copied.
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PersonNameRealm) cachedRealmObject;
        }
        PersonNameRealm realmObject = null;
        // When updating, reuse the existing row with the same primary key
        if (update) {
            Table table = realm.schema.getTable(PersonNameRealm.class);
            // findFirstLong returns -1 when no row has this id. For example, updating id 7 with no
            // row 7 sets update to false and takes the insert branch below.
            long rowIndex = table.findFirstLong(columnInfo.f, object.realmGet$id());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // new FakeClientProxy() reads nothing from its arguments. e() copies realm, row and column
                    // info from this thread-local context, so these fields must be set before the
                    // constructor runs.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new FakeClientProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    // Cleared in finally so a failure while constructing leaves no stale row or
                    // realm in the thread-local context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        if (update) {
            // Write every field of the source object into the existing row
            Table table = realm.schema.getTable(PersonNameRealm.class);
            long maxColumnIndex = columnInfo.e;
            long nativePtr = table.sharedRealm.getNativePtr();
            long tablePtr = table.nativePtr;
            // The builder has one slot per column key up to e. If e is 4, it gets 5 slots, keys 0
            // through 4.
            long nativeCreateBuilder = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
            // Whether the caller asked for CHECK_SAME_VALUES_BEFORE_SET; passed on to
            // nativeCreateOrUpdate below.
            boolean flag = flags.contains(checkSameValuesFlag);
            long idKey = columnInfo.f;
            Long id = object.realmGet$id();
            // A null id from the source is written as a null key rather than skipped. Each later
            // field follows the same null-or-value pattern.
            if (id == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, idKey);
            } else {
                OsObjectBuilder.nativeAddInteger(nativeCreateBuilder, idKey, id);
            }
            long genderIdKey = columnInfo.g;
            Long genderId = object.realmGet$genderId();
            if (genderId == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, genderIdKey);
            } else {
                OsObjectBuilder.nativeAddInteger(nativeCreateBuilder, genderIdKey, genderId);
            }
            long nameKey = columnInfo.h;
            // Here i(), g() and f() are the name, surname and selected getters; FakeClientProxy's own versions
            // read columns h, i and j.
            String name = object.getFirstName();
            if (name == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, nameKey);
            } else {
                OsObjectBuilder.nativeAddString(nativeCreateBuilder, nameKey, name);
            }
            long surnameKey = columnInfo.i;
            String surname = object.getLastName();
            if (surname == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, surnameKey);
            } else {
                OsObjectBuilder.nativeAddString(nativeCreateBuilder, surnameKey, surname);
            }
            long selectedKey = columnInfo.j;
            Boolean selected = object.isSelected();
            if (selected == null) {
                OsObjectBuilder.nativeAddNull(nativeCreateBuilder, selectedKey);
            } else {
                OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder, selectedKey, selected);
            }
            try {
                // The true argument makes this an update of the row that has the same primary key.
                // The returned row pointer is not used, because realmObject already wraps that
                // row.
                OsObjectBuilder.nativeCreateOrUpdate(nativePtr, tablePtr, nativeCreateBuilder, true, flag);
            } finally {
                // Frees the native builder even if the write throws.
                OsObjectBuilder.nativeDestroyBuilder(nativeCreateBuilder);
            }
        } else {
            // On the insert path this check repeats the one at the top of the method.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (PersonNameRealm) cachedCopy;
            } else {
                // Create a new row and wrap it in a managed proxy
                Table table = realm.schema.getTable(PersonNameRealm.class);
                long maxColumnIndex = columnInfo.e;
                OsSharedRealm sharedRealm = table.sharedRealm;
                long nativePtr = sharedRealm.getNativePtr();
                long tablePtr = table.nativePtr;
                // This builder is filled with the same five fields, in the same order, as the
                // update branch above.
                long nativeCreateBuilder = OsObjectBuilder.nativeCreateBuilder(maxColumnIndex + 1L);
                NativeContext context = sharedRealm.context;
                flags.contains(checkSameValuesFlag);
                long idKey = columnInfo.f;
                Long id = object.realmGet$id();
                if (id == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder, idKey);
                } else {
                    OsObjectBuilder.nativeAddInteger(nativeCreateBuilder, idKey, id);
                }
                long genderIdKey = columnInfo.g;
                Long genderId = object.realmGet$genderId();
                if (genderId == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder, genderIdKey);
                } else {
                    OsObjectBuilder.nativeAddInteger(nativeCreateBuilder, genderIdKey, genderId);
                }
                long nameKey = columnInfo.h;
                String name = object.getFirstName();
                if (name == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder, nameKey);
                } else {
                    OsObjectBuilder.nativeAddString(nativeCreateBuilder, nameKey, name);
                }
                long surnameKey = columnInfo.i;
                String surname = object.getLastName();
                if (surname == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder, surnameKey);
                } else {
                    OsObjectBuilder.nativeAddString(nativeCreateBuilder, surnameKey, surname);
                }
                long selectedKey = columnInfo.j;
                Boolean selected = object.isSelected();
                if (selected == null) {
                    OsObjectBuilder.nativeAddNull(nativeCreateBuilder, selectedKey);
                } else {
                    OsObjectBuilder.nativeAddBoolean(nativeCreateBuilder, selectedKey, selected);
                }
                UncheckedRow row;
                try {
                    // Passing false for update makes this an insert. The returned pointer is
                    // wrapped as the new proxy's row.
                    long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(nativePtr, tablePtr, nativeCreateBuilder,
                            false, false);
                    row = new UncheckedRow(context, table, rowPtr);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(nativeCreateBuilder);
                }
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                // The proxy for the new row gets its column info fresh from the schema, after
                // checkColumnInfo, rather than the columnInfo argument.
                schema.checkColumnInfo();
                io.realm.internal.ColumnInfo newColumnInfo = schema.getColumnInfo(PersonNameRealm.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new FakeClientProxy();
                // This context is cleared only after a constructor call that returns normally, so
                // this branch, unlike the update branch, has no finally.
                newObjectContext.clear();
                ((Map) cache).put(object, realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Needs a schema that contains "FakeClient"; the constructor resolves all five column keys
     * from it.
     */
    public static FakeClientColumnInfo l(OsSchemaInfo osSchemaInfo) {
        return new FakeClientColumnInfo(osSchemaInfo);
    }

    /**
     * With update set and a non-null JSON id that matches a row, that row is wrapped and changed.
     * Otherwise a new object is created, which needs an "id" key. Keys missing from the JSON leave
     * their columns untouched.
     */
    public static PersonNameRealm m(Realm realm, JSONObject json, boolean update) throws JSONException {
        List excludeFields = Collections.emptyList();
        FakeClientProxy fakeClientProxy;
        if (update) {
            Table table = realm.schema.getTable(PersonNameRealm.class);
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            // Only the id column key is needed here, to look the row up before any proxy exists.
            long idColumnKey = ((FakeClientColumnInfo) schema.getColumnInfo(PersonNameRealm.class)).f;
            long objIndex;
            // A JSON null id skips the lookup, so even with update set it goes on to create a new
            // object.
            if (!json.isNull("id")) {
                objIndex = table.findFirstLong(idColumnKey, json.getLong("id"));
            } else {
                objIndex = -1L;
            }
            if (objIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.getUncheckedRow(objIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkColumnInfo();
                    io.realm.internal.ColumnInfo columnInfo = rowSchema.getColumnInfo(PersonNameRealm.class);
                    List<String> rowExcludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = rowExcludeFields;
                    // acceptDefaultValue is false, but the field setters below run after
                    // construction has finished, so they still write through to the row.
                    fakeClientProxy = new FakeClientProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                fakeClientProxy = null;
            }
        } else {
            fakeClientProxy = null;
        }
        if (fakeClientProxy == null) {
            // Reached on every create. For example, {"name":"A"} with no "id" key throws here,
            // while {"id":null} creates an object with a null primary key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                fakeClientProxy = (FakeClientProxy) realm.createObjectInternal(PersonNameRealm.class, null, true, excludeFields);
            } else {
                fakeClientProxy = (FakeClientProxy) realm.createObjectInternal(PersonNameRealm.class, json.getLong("id"), true, excludeFields);
            }
        }
        // An explicit null for a required column throws. An absent key leaves the stored value as
        // it was.
        if (json.has("genderId")) {
            if (json.isNull("genderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'genderId' to null.");
            }
            fakeClientProxy.a(json.getLong("genderId"));
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                // name and surname are nullable, so a JSON null clears the column.
                fakeClientProxy.c(null);
            } else {
                fakeClientProxy.c(json.getString("name"));
            }
        }
        if (json.has("surname")) {
            if (json.isNull("surname")) {
                fakeClientProxy.d(null);
            } else {
                fakeClientProxy.d(json.getString("surname"));
            }
        }
        if (json.has("selected")) {
            if (json.isNull("selected")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selected' to null.");
            }
            fakeClientProxy.b(json.getBoolean("selected"));
        }
        return fakeClientProxy;
    }

    @Override
    public void a(long value) {
        // During construction a value is written only when default values are accepted, straight
        // through the table; otherwise it is dropped. After construction the realm is checked for
        // validity first, then the genderId column g.g is set.
        ProxyState<PersonNameRealm> proxyState = h;
        // While under construction only default values may be written
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(g.g, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        h.row.setLong(g.g, value);
    }

    @Override
    public void b(boolean value) {
        // Same construction rules as a, applied to the selected column g.j.
        ProxyState<PersonNameRealm> proxyState = h;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(g.j, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        h.row.setBoolean(g.j, value);
    }

    @Override
    public void c(String value) {
        // Writes the name column g.h. A null value stores null in both the construction and the
        // normal branch.
        ProxyState<PersonNameRealm> proxyState = h;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(g.h, row.getIndex(), true);
                return;
            }
            row.getTable().setString(g.h, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            h.row.setNull(g.h);
            return;
        }
        h.row.setString(g.h, value);
    }

    @Override
    public void d(String value) {
        // Writes the surname column g.i with the same null and construction handling as c.
        ProxyState<PersonNameRealm> proxyState = h;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(g.i, row.getIndex(), true);
                return;
            }
            row.getTable().setString(g.i, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            h.row.setNull(g.i);
            return;
        }
        h.row.setString(g.i, value);
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once h is set, so a second call never replaces the row or realm of an
        // existing proxy.
        if (h != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Reads the column info k or m placed in the thread-local context; a different ColumnInfo
        // type there fails this cast.
        g = (FakeClientColumnInfo) context.columnInfo;
        ProxyState proxyState = new ProxyState<>(this);
        h = proxyState;
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Two proxies are equal when they share realm path, table name and row index. Field values
        // are not compared, so two rows with identical data are unequal.
        if (o == null || FakeClientProxy.class != o.getClass()) {
            return false;
        }
        final FakeClientProxy target = (FakeClientProxy) o;
        final String thisPath = this.h.realm.getPath();
        final String targetPath = target.h.realm.getPath();
        if (thisPath != null) {
            if (!thisPath.equals(targetPath)) return false;
        }
        else if (targetPath != null) return false;

        final String thisTableName = this.h.row.getTable().getName();
        final String targetTableName = target.h.row.getTable().getName();
        if (thisTableName != null) {
            if (!thisTableName.equals(targetTableName)) return false;
        }
        else if (targetTableName != null) return false;

        return this.h.row.getIndex() == target.h.row.getIndex();
    }

    @Override
    public boolean f() {
        // Each getter checks realm validity before reading. f reads the selected column j.
        h.realm.checkIfValid();
        return h.row.getBoolean(g.j);
    }

    @Override
    public String g() {
        // Reads the surname column i.
        h.realm.checkIfValid();
        return h.row.getString(g.i);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return h;
    }

    @Override
    public int hashCode() {
        ProxyState<PersonNameRealm> proxyState = h;
        final String path = proxyState.realm.getPath();
        final String tableName = proxyState.row.getTable().getName();
        final long objKey = h.row.getIndex();
        // Starts from 527, which is 17 times 31, and mixes in path, table name and row index. Null
        // strings add 0. The row index folds its high 32 bits into its low 32: index 5 contributes
        // 5, and equal objects get equal hashes because equals compares the same three values.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objKey >>> 32 ^ objKey);
    }

    @Override
    public String i() {
        // Reads the name column h.
        h.realm.checkIfValid();
        return h.row.getString(g.h);
    }

    @Override
    public long realmGet$genderId() {
        h.realm.checkIfValid();
        // Reads column g, the genderId column.
        return h.row.getLong(g.g);
    }

    @Override
    public long realmGet$id() {
        h.realm.checkIfValid();
        // Reads column f, the primary key column.
        return h.row.getLong(g.f);
    }

    @Override
    public String toString() {
        // A deleted or closed object yields the fixed text and no column reads.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For id 3 and genderId 1 the text so far reads "FakeClient =
        // proxy[{id:3},{genderId:1},{name:".
        final StringBuilder appended = new StringBuilder("FakeClient = proxy[");
        appended.append("{id:");
        appended.append(this.realmGet$id());
        appended.append("}");
        appended.append(",");
        appended.append("{genderId:");
        appended.append(this.realmGet$genderId());
        appended.append("}");
        appended.append(",");
        appended.append("{name:");
        String realmGet$name = null;
        // A null name is shown as the literal text "null". i() is read twice here, once to test
        // and once to take the value.
        if (this.i() != null) {
            realmGet$name = this.i();
        } else {
            realmGet$name = "null";
        }
        ViewUtils.appendValue(appended, realmGet$name, "}", ",", "{surname:");
        // The surname reuses the realmGet$name variable, with the same "null" substitution.
        if (this.g() != null) {
            realmGet$name = this.g();
        } else {
            realmGet$name = "null";
        }
        ViewUtils.appendValue(appended, realmGet$name, "}", ",", "{selected:");
        appended.append(this.f());
        appended.append("}");
        appended.append("]");
        return appended.toString();
    }

    /**
     * Holds one column key per field plus e, the highest column index, which k uses to size its
     * builders.
     */
    public static final class FakeClientColumnInfo extends io.realm.internal.ColumnInfo {
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long e;

        public FakeClientColumnInfo(OsSchemaInfo schemaInfo) {
            // Reserves room for five columns, matching the five addColumnDetails calls below.
            super(5);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FakeClient");
            f = addColumnDetails("id", "id", objectSchemaInfo);
            g = addColumnDetails("genderId", "genderId", objectSchemaInfo);
            h = addColumnDetails("name", "name", objectSchemaInfo);
            i = addColumnDetails("surname", "surname", objectSchemaInfo);
            j = addColumnDetails("selected", "selected", objectSchemaInfo);
            // Taken from the schema rather than counted, so the builder size in k follows the real
            // table.
            e = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo columnInfoSource, io.realm.internal.ColumnInfo columnInfoTarget) {
            final FakeClientProxy.FakeClientColumnInfo source = (FakeClientProxy.FakeClientColumnInfo) columnInfoSource;
            final FakeClientProxy.FakeClientColumnInfo target = (FakeClientProxy.FakeClientColumnInfo) columnInfoTarget;

            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.e = source.e;
        }
    }
}
