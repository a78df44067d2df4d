/*
 * Maps PureBrand objects onto rows of the "PureBrand" table. A static block declares the expected
 * four-column schema, ColumnInfo resolves column indices by name, and the accessors read and write
 * the bound row through proxyState. copyOrUpdate copies an object not yet held by this realm: it
 * builds a native object from its four fields, fills the shared object context, and then
 * constructs a proxy, which reads that context in realm$injectObjectContext. createFromJson fills
 * a newly created object from JSON keys. Equality and hashing use the realm path, table name and
 * row index rather than field values.
 */
package app.bookdata;

import com.daltavik.core.entities.PureBrand;

import io.realm.BaseRealm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.NativeContext;
import io.realm.internal.Row;
import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy for PureBrand whose accessors read and write the row held in proxyState.row rather than the
 * fields inherited from PureBrand.
 */
public class PureBrandProxy extends PureBrand implements RealmObjectProxy, BrandAccessor {

    /**
     * Built once in the static block from the four persisted properties, under the name
     * "PureBrand" with no links; it describes the table layout this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Assigned by realm$injectObjectContext from the context's column info; every accessor uses
     * its indices to pick a cell of proxyState.row.
     */
    public ColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; holds the realm, the row and the construction
     * flags that the setters branch on.
     */
    public ProxyState<PureBrand> proxyState;

    /**
     * Column indices are looked up by name in the "PureBrand" schema. super(4) is the field count,
     * so adding a field means updating the constructor, copy, the static block and that count
     * together.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        /**
         * Index returned by addColumnDetails for this column; accessors pass it to the row to
         * address the cell.
         */
        public long brandIdIndex;
        public long brandNameIndex;
        public long brandImageURLIndex;
        public long plainBrandNameIndex;
        /**
         * Read from the object schema after the four columns are registered; copyOrUpdate sizes
         * its native builder as this value plus one.
         */
        public long maxColumnIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            // The four addColumnDetails calls below resolve their indices against this schema,
            // passing the same string as both field name and column name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PureBrand");
            this.brandIdIndex = addColumnDetails("brandId", "brandId", objectSchemaInfo);
            this.brandNameIndex = addColumnDetails("brandName", "brandName", objectSchemaInfo);
            this.brandImageURLIndex = addColumnDetails("brandImageURL", "brandImageURL", objectSchemaInfo);
            this.plainBrandNameIndex = addColumnDetails("plainBrandName", "plainBrandName", objectSchemaInfo);
            this.maxColumnIndex = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass. All five indices are copied, including maxColumnIndex, so dst then
            // addresses the same columns as src.
            final ColumnInfo src1 = (ColumnInfo) src;
            final ColumnInfo dst1 = (ColumnInfo) dst;
            dst1.brandIdIndex = src1.brandIdIndex;
            dst1.brandNameIndex = src1.brandNameIndex;
            dst1.brandImageURLIndex = src1.brandImageURLIndex;
            dst1.plainBrandNameIndex = src1.plainBrandNameIndex;
            dst1.maxColumnIndex = src1.maxColumnIndex;
        }
    }

    static {
        // One slot per persisted property, in declaration order; nativeLinksMap stays empty
        // because no property links to another object type.
        long[] nativeIndicesMap = new long[4];
        long[] nativeLinksMap = new long[0];
        // brandId is passed true here while the three string properties get false, which matches
        // createFromJson rejecting a null brandId but accepting null strings.
        nativeIndicesMap[0] = Property.nativeCreatePersistedProperty("brandId", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        nativeIndicesMap[1] = Property.nativeCreatePersistedProperty("brandName", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        nativeIndicesMap[2] = Property.nativeCreatePersistedProperty("brandImageURL", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        nativeIndicesMap[3] = Property.nativeCreatePersistedProperty("plainBrandName", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);


        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("PureBrand",
                null);
        // The properties are attached through the native pointer before expectedObjectSchemaInfo
        // is assigned, so the static field is published only with its four properties in place.
        OsObjectSchemaInfo.nativeAddProperties(objectSchemaInfo.nativePtr, nativeIndicesMap, nativeLinksMap);
        expectedObjectSchemaInfo = objectSchemaInfo;
    }

    public PureBrandProxy() {
        // proxyState is dereferenced here, so it must already be non-null when this body runs;
        // realm$injectObjectContext is the method shown that assigns it.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the context stored in BaseRealm.objectContext, which copyOrUpdate fills before it
     * constructs a proxy. If proxyState is already set, the method returns at once, so later calls
     * keep the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's ColumnInfo; any other subclass throws
        // ClassCastException.
        this.columnInfo = (ColumnInfo) context.getColumnInfo();

        // The early return above means a second call cannot replace this state or its realm and
        // row.
        proxyState = new ProxyState<>(this);

        proxyState.realm = context.getRealm();
        // This row becomes the one every accessor reads and writes for the life of this proxy.
        proxyState.row = context.getRow();
        proxyState.acceptDefaultValue = context.getAcceptDefaultValue();
        proxyState.excludeFields = context.getExcludeFields();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public long realmGet$brandId() {
        // Every getter and every direct write calls proxyState.realm.checkIfValid() before touching the row. Keep
        // that call ahead of the row access.
        proxyState.realm.checkIfValid();
        // The cell is read as a primitive long, so this getter cannot return null.
        return proxyState.row.getLong(columnInfo.brandIdIndex);
    }

    @Override
    public void realmSet$brandId(long brandId) {
        // When proxyState.underConstruction is set, the value is written only if proxyState.acceptDefaultValue is also set, and is
        // otherwise dropped without error. When proxyState.underConstruction is not set, the value goes straight
        // to the row.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                // While under construction the write goes through the table, using the row's
                // index; once construction is done the row-level setLong below is used after
                // checkIfValid.
                row.getTable().setLong(columnInfo.brandIdIndex, row.getIndex(), brandId, true);
            }
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.brandIdIndex, brandId);
        }
    }

    @Override
    public String realmGet$brandImageURL() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.brandImageURLIndex);
    }

    @Override
    public void realmSet$brandImageURL(String brandImageURL) {
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                // Null is written with setNull rather than handed to setString, in both branches;
                // realmSet$brandName and realmSet$plainBrandName split the same way.
                if (brandImageURL == null) {
                    row.getTable().setNull(columnInfo.brandImageURLIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.brandImageURLIndex, row.getIndex(),brandImageURL, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (brandImageURL == null) {
                proxyState.row.setNull(columnInfo.brandImageURLIndex);
            } else {
                proxyState.row.setString(columnInfo.brandImageURLIndex, brandImageURL);
            }
        }
    }

    @Override
    public String realmGet$brandName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.brandNameIndex);
    }

    @Override
    public void realmSet$brandName(String brandName) {
        // Same flow as realmSet$brandImageURL: the value is dropped, written through the table, or
        // written to the row after checkIfValid.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = proxyState.row;
                if (brandName == null) {
                    row.getTable().setNull(columnInfo.brandNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.brandNameIndex, row.getIndex(), brandName, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (brandName == null) {
                proxyState.row.setNull(columnInfo.brandNameIndex);
            } else {
                proxyState.row.setString(columnInfo.brandNameIndex, brandName);
            }
        }
    }

    @Override
    public String realmGet$plainBrandName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.plainBrandNameIndex);
    }

    @Override
    public void realmSet$plainBrandName(String plainBrandName) {
        // Identical branching to the other string setters, applied to the plainBrandName column.
        if (proxyState.underConstruction) {
            if (proxyState.acceptDefaultValue) {
                final Row row = this.proxyState.row;
                if (plainBrandName == null) {
                    row.getTable().setNull(columnInfo.plainBrandNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.plainBrandNameIndex, row.getIndex(), plainBrandName, true);
                }
            }
        } else {
            proxyState.realm.checkIfValid();
            if (plainBrandName == null) {
                proxyState.row.setNull(columnInfo.plainBrandNameIndex);
            } else {
                proxyState.row.setString(columnInfo.plainBrandNameIndex, plainBrandName);
            }
        }
    }

    /**
     * Returns the object itself if a realm with the same path already holds it, the cached copy if
     * this cache has seen the object, and otherwise a new proxy over a freshly created row.
     * Example: copying the same plain PureBrand twice with one cache returns the same proxy the
     * second time.
     */
    public static PureBrand copyOrUpdate(Realm realm, ColumnInfo columnInfo, PureBrand object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object whose realm has a different threadId is rejected. An object already held by a realm
        // with the same getPath() is returned as is, without copying.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object with no realm skips both checks and is copied like a plain object.
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectCtx = BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = cache.get(object);
        // A cache hit returns the earlier copy without reading the object's fields again.
        if (cachedProxy != null) {
            return (PureBrand) cachedProxy;
        }

        PureBrand realmObject = null;
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (PureBrand) cachedRealmObject;
        } else {
            final Table table = realm.schema.getTable(PureBrand.class);
            long pkColumnIndex = columnInfo.maxColumnIndex;
            OsSharedRealm sharedRealm = table.sharedRealm;
            long nativePtr = sharedRealm.getNativePtr();
            long tableNativePtr = table.nativePtr;
            // One builder slot per column index from zero to maxColumnIndex; for example, a
            // maximum index of 3 gives 4 slots, enough for the four columns.
            final long nativeObjectPointer = OsObjectBuilder.nativeCreateBuilder(pkColumnIndex + 1);
            NativeContext context = sharedRealm.context;

            Boolean checkCore = flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);
            final long brandIdIndex = columnInfo.brandIdIndex;
            final Long field_brandId = object.realmGet$brandId();
            if (field_brandId == null) {
                OsObjectBuilder.nativeAddNull(nativeObjectPointer, brandIdIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(nativeObjectPointer, brandIdIndex, field_brandId);
            }

            final long brandNameIndex = columnInfo.brandNameIndex;
            final String field_brandName = object.realmGet$brandName();
            // Null strings are stored as native nulls rather than as empty strings; the two string
            // fields below are handled the same way.
            if (field_brandName == null) {
                OsObjectBuilder.nativeAddNull(nativeObjectPointer, brandNameIndex);
            } else {
                OsObjectBuilder.nativeAddString(nativeObjectPointer, brandNameIndex, field_brandName);
            }

            final long brandImageURLIndex = columnInfo.brandImageURLIndex;
            final String field_brandImageURL = object.realmGet$brandImageURL();
            if (field_brandImageURL == null) {
                OsObjectBuilder.nativeAddNull(nativeObjectPointer, brandImageURLIndex);
            } else {
                OsObjectBuilder.nativeAddString(nativeObjectPointer, brandImageURLIndex, field_brandImageURL);
            }

            final long plainBrandNameIndex = columnInfo.plainBrandNameIndex;
            final String field_plainBrandName = object.realmGet$plainBrandName();
            if (field_plainBrandName == null) {
                OsObjectBuilder.nativeAddNull(nativeObjectPointer, plainBrandNameIndex);
            } else {
                OsObjectBuilder.nativeAddString(nativeObjectPointer, plainBrandNameIndex, field_plainBrandName);
            }

            UncheckedRow row;
            try {
                // The finally block destroys the native builder whether or not creation throws, so
                // it is released exactly once.
                long finalRowIndex = OsObjectBuilder.nativeCreateOrUpdate(nativePtr, tableNativePtr, nativeObjectPointer, false, false);
                // The returned row index is wrapped with the shared realm's context and this
                // table; the new proxy is bound to this row.
                row = new UncheckedRow(context, table, finalRowIndex);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(nativeObjectPointer);
            }
            // This context must be filled before new PureBrandProxy() runs, because realm$injectObjectContext() reads it
            // from BaseRealm.objectContext. objectContextState.clear() is called only after the proxy exists.
            BaseRealm.RealmObjectContext objectContextState = BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            // rci comes from the realm's schema rather than from the columnInfo parameter, so the
            // new proxy uses the schema's indices.
            io.realm.internal.ColumnInfo rci = schema.getColumnInfo(PureBrand.class);
            List<String> fields = Collections.emptyList();
            objectContextState.realm =  realm;
            objectContextState.row = row;
            objectContextState.columnInfo =  rci;
            // realm$injectObjectContext copies these values into proxyState; with
            // acceptDefaultValue false, setters called while under construction discard their
            // values.
            objectContextState.acceptDefaultValue =  false;
            objectContextState.excludeFields =  fields;
            PureBrandProxy _localInstance = new PureBrandProxy();
            // Clearing only after construction keeps these values from being picked up by a later
            // proxy construction.
            objectContextState.clear();
            // Later copyOrUpdate calls with this cache and the same source object return this
            // proxy at the cache check above.
            cache.put(object, _localInstance);
            realmObject = _localInstance;
        }
        return realmObject;
    }

    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a new ColumnInfo whose indices are resolved against the given
        // schemaInfo.
        return new ColumnInfo(schemaInfo);
    }

    public static PureBrand createFromJson(Realm realm, JSONObject json) throws JSONException {
        final PureBrand obj = realm.createObjectInternal(PureBrand.class, true, Collections.<String>emptyList());
        // Only keys present in json are written; absent keys leave whatever createObjectInternal
        // set. Example: {"brandName": null} sets brandName to null and leaves brandId untouched,
        // while {"brandId": null} throws because brandId is stored as a non-null long.
        if (json.has("brandId")) {
            if (json.isNull("brandId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'brandId' to null.");
            } else {
                // json.getLong throws JSONException if the value cannot be read as a number, and
                // this method passes it on to its caller.
                obj.realmSet$brandId(json.getLong("brandId"));
            }
        }
        if (json.has("brandName")) {
            if (json.isNull("brandName")) {
                obj.realmSet$brandName(null);
            } else {
                obj.realmSet$brandName(json.getString("brandName"));
            }
        }
        if (json.has("brandImageURL")) {
            if (json.isNull("brandImageURL")) {
                obj.realmSet$brandImageURL(null);
            } else {
                obj.realmSet$brandImageURL(json.getString("brandImageURL"));
            }
        }
        if (json.has("plainBrandName")) {
            if (json.isNull("plainBrandName")) {
                obj.realmSet$plainBrandName(null);
            } else {
                obj.realmSet$plainBrandName(json.getString("plainBrandName"));
            }
        }
        return obj;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text before any getter runs, since the getters call
        // checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output with id 7, name Shoes and other fields null: PureBrand =
        // proxy[{brandId:7},{brandName:Shoes},{brandImageURL:null},{plainBrandName:null}].
        StringBuilder stringBuilder = new StringBuilder("PureBrand = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("brandId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$brandId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("brandName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$brandName() != null ? realmGet$brandName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("brandImageURL");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$brandImageURL() != null ? realmGet$brandImageURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("plainBrandName");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$plainBrandName() != null ? realmGet$plainBrandName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines realm path, table name and row index, the same three things equals
        // compares, so proxies over one row hash alike whatever their field values.
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long index = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its upper and lower halves; index 5 gives
        // 5, and index 2^32 gives 1.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a plain PureBrand or a subclass instance is not equal
        // to a proxy.
        if (o == null || PureBrandProxy.class != o.getClass()) return false;

        PureBrandProxy aPureBrand = (PureBrandProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aPureBrand.proxyState.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPureBrand.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means the two proxies point at different
        // objects.
        if (proxyState.row.getIndex() != aPureBrand.proxyState.row.getIndex()) return false;

        return true;
    }

}
