/*
 * Binds the Image entity to a Realm table with an integer id column and a string url column. A
 * static schema description lists the columns this class expects, and ImageColumnInfo resolves
 * their indexes against the opened schema. Each proxy instance then reads and writes its own row
 * through those indexes. New rows come from copyOrUpdate, which fills a native object builder from
 * a plain Image, or from createOrUpdateUsingJsonObject, which sets fields from JSON keys.
 * copyOrUpdate hands the realm, row and column info to a new proxy through the thread's object
 * context, setting it before construction and clearing it after.
 */
package app.bookdata;

import com.daltavik.core.entities.Image;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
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

import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Extends Image so a proxy can stand wherever an Image is used, and implements the id/url accessor
 * interface that the JSON path casts to.
 */
public class ImageRealmProxy extends Image
    implements RealmObjectProxy, IdUrlAccessor {

    /**
     * Holds the column indexes of the Image table as found in the opened schema; copy lets one
     * instance take over another's indexes field by field.
     */
    public static final class ImageColumnInfo extends ColumnInfo {
        public long idIndex;
        public long urlIndex;
        public long maxColumnIndexValue;
        /**
         * super(2) sizes the base info for the two columns; each index is looked up under the same
         * name for the field and the column.
         */
        public ImageColumnInfo(OsSchemaInfo osSchemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("Image");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            // Kept so that copyOrUpdate can size the object builder to the highest column index
            // plus one.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImageRealmProxy.ImageColumnInfo src =
                (ImageRealmProxy.ImageColumnInfo) rawSrc;
            final ImageRealmProxy.ImageColumnInfo dst = (ImageRealmProxy.ImageColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.urlIndex = src.urlIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Describes the expected columns: id as a required integer and url as an optional string,
        // with no computed properties.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id",
            Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("url",
            Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("Image", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;
    }

    @SuppressWarnings("unused")
    public static Image createOrUpdateUsingJsonObject(Realm realm, JSONObject json)
        throws JSONException {
        // Creates the row first, then sets only the keys present in the JSON, so an absent key
        // leaves that column as created. A JSON null for id throws IllegalArgumentException
        // because id is required, while a null url stores null. For example, {"url":null} yields a
        // row with url null and id left as created.
        final List<String> excludeFields = Collections.emptyList();
        final Image obj =
            realm.createObjectInternal(Image.class, true, excludeFields);
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException(
                    "Trying to set non-nullable field 'id' to null.");
            } else {
                ((IdUrlAccessor) obj).realmSet$id(json.getLong("id"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((IdUrlAccessor) obj).realmSet$url(null);
            } else {
                ((IdUrlAccessor) obj).realmSet$url(json.getString("url"));
            }
        }
        return obj;
    }

    /**
     * Both are filled by realm$injectObjectContext; until that has run, every accessor would fail
     * on a null proxyState.
     */
    public ImageColumnInfo columnInfo;
    public ProxyState<Image> proxyState;

    public ImageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already injected, so a second call keeps the
        // first row binding.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context prepared by the code creating this proxy, such as
        // copyOrUpdate, and copies its realm, row, column info, default-value flag and excluded
        // fields.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ImageColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Image>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Each read first calls checkIfValid on the realm, then reads the column from the bound row by
     * its resolved index.
     */
    @Override
    public long realmGet$id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long id) {
        // While the object is still under construction, a setter writes only when default values
        // are accepted and otherwise returns without writing. The accepted write goes through the
        // table by row index rather than through the row.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), id, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.idIndex, id);
    }

    @Override
    public java.lang.String realmGet$url() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(java.lang.String url) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // url is the nullable column, so null goes through setNull instead of setString, both
            // during construction and afterwards.
            if (url == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), url, true);
            return;
        }
        proxyState.realm.checkIfValid();
        if (url == null) {
            proxyState.row.setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.row.setString(columnInfo.urlIndex, url);
    }
    /**
     * Returns newObject itself when it is already a proxy of a realm at the same path. Otherwise
     * it returns the proxy cached for it, or writes its id and url into a new row through a native
     * builder and caches the new proxy.
     */
    public static Image copyOrUpdate(Realm realm, ImageColumnInfo columnInfo,
            Image newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> policies) {
        if (newObject instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // The thread check runs before the path comparison, so an object from another
                // thread throws even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return newObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this copy, so an
        // object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Image) cachedRealmObject;
        }

        Image realmObject;
        RealmObjectProxy cachedObject = cache.get(newObject);
        if (cachedObject != null) {
            realmObject = (Image) cachedObject;
        } else {
            Table table = realm.schema.getTable(Image.class);
            long maxColumnIndexValue = columnInfo.maxColumnIndexValue;
            OsSharedRealm sharedRealm = table.sharedRealm;
            long sharedRealmPtr = sharedRealm.getNativePtr();
            long tablePtr = table.nativePtr;
            // Sized one past the highest column index so that every column index is a valid slot
            // in the builder.
            long builderPtr = OsObjectBuilder.nativeCreateBuilder(maxColumnIndexValue + 1L);
            NativeContext context = sharedRealm.context;
            policies.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

            long idIndex = columnInfo.idIndex;
            Long idObj = newObject.getId();
            // A null id is passed to the builder as null; url is handled the same way below.
            if (idObj == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, idIndex);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, idIndex, idObj);
            }

            long urlIndex = columnInfo.urlIndex;
            String urlObj = newObject.getUrl();
            if (urlObj == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, urlIndex);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, urlIndex, urlObj);
            }

            UncheckedRow row;
            try {
                // The builder is destroyed in finally, so its native memory is released even if
                // creating the row throws.
                long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tablePtr, builderPtr,
                        false, false);
                row = new UncheckedRow(context, table, rowPtr);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }

            // The proxy constructor picks up its realm, row and column info from the thread's object context.
            BaseRealm.RealmObjectContext proxyContext = BaseRealm.objectContext.get();
            RealmSchema realmSchema = realm.schema;
            realmSchema.checkColumnInfo();
            ColumnInfo imageColumnInfo = realmSchema.columnIndices.getColumnInfo(Image.class);
            List<String> emptyList = Collections.emptyList();
            proxyContext.realm = realm;
            proxyContext.row = row;
            proxyContext.columnInfo = imageColumnInfo;
            // With acceptDefaultValue false, any setter run during construction returns early and
            // cannot overwrite the values the builder just wrote.
            proxyContext.acceptDefaultValue = false;
            proxyContext.excludeFields = emptyList;
            ImageRealmProxy objProxy = new ImageRealmProxy();
            // Clearing the context after construction keeps a later proxy on this thread from
            // picking up this row.
            proxyContext.clear();
            // Keyed by the source object so that later lookups during the same copy return this
            // proxy.
            cache.put(newObject, objProxy);
            realmObject = objProxy;
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gets a fixed string before any column read, since each read calls
        // checkIfValid first. For example, id 7 with url null gives "Image =
        // proxy[{id:7},{url:null}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Image = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Called with the opened schema info to resolve this table's column indexes.
     */
    public static ImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImageColumnInfo(schemaInfo);
    }
}
