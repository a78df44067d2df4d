/*
 * Gives an AddressRealm read and write access to a Realm row with an id column and an address
 * column. ColumnInfo resolves the two column indexes from the schema, and each proxy takes its
 * Realm, row and ColumnInfo from the object context when it is constructed. copyOrUpdate copies an
 * unmanaged or foreign address into the Realm, reusing or updating the row with the same id, and
 * createOrUpdateUsingJsonObject does the same from JSON. Reads, and writes made after
 * construction, check that the Realm is still valid before touching the row.
 */
package app.bookdata;

import app.model.realm.AddressRealm;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmSchema;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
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
 * Proxy for an AddressRealm backed by a row of the "FakeAddress" table (id, address), which the
 * BookData proxy links its addresses to; written after the FakeService proxy, as Realm generates
 * one for each model class.
 */
public class AddressRealmProxy extends AddressRealm implements RealmObjectProxy {

    /**
     * Column indexes are looked up by name once per schema, with super(2) sized for the two
     * columns; copy lets an existing ColumnInfo take another's indexes without a new lookup.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long idIndex;
        public long addressIndex;
        public long maxColumnIndexValue;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FakeAddress");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.addressIndex = addColumnDetails("address", "address", objectSchemaInfo);
            // maxColumnIndexValue sizes the OsObjectBuilder that copyOrUpdate uses.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final ColumnInfo srcInfo = (ColumnInfo) src;
            final ColumnInfo dstInfo = (ColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.addressIndex = srcInfo.addressIndex;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    public ColumnInfo columnInfo;
    public ProxyState<AddressRealm> proxyState;

    public AddressRealmProxy() {
        // The object context must already hold the Realm and row, as newProxy arranges, or the
        // proxy is left without a row.
        realm$injectObjectContext();
        // Until construction is marked finished, realmSet$address treats writes as default values.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call fills the state, so a repeated injection cannot rebind the proxy to
        // another row.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long getId() {
        // checkIfValid fails on a closed Realm before the row is read.
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public String realmGet$address() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.addressIndex);
    }

    public void realmSet$address(String value) {
        // During construction a value is written only when default values are accepted; it goes
        // through the table with the default flag set and skips the validity check.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (value == null) {
                proxyState.row.getTable().setNull(columnInfo.addressIndex, proxyState.row.getIndex(), true);
            } else {
                proxyState.row.getTable().setString(columnInfo.addressIndex, proxyState.row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        // Null clears the column, so the address column holds either a string or null.
        if (value == null) {
            proxyState.row.setNull(columnInfo.addressIndex);
        } else {
            proxyState.row.setString(columnInfo.addressIndex, value);
        }
    }

    /** A proxy on the row, built through the thread's object context. */
    private static AddressRealmProxy newProxy(Realm realm, UncheckedRow row) {
        // The context is filled only for the constructor call and cleared in finally, so a
        // constructor that throws still leaves the context empty for the next proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        try {
            context.set(realm, row, schema.getColumnInfo(AddressRealm.class), false, Collections.<String>emptyList());
            return new AddressRealmProxy();
        } finally {
            context.clear();
        }
    }

    /**
     * The managed copy of object: itself when this Realm already holds it, else the row with its
     * id (written over when update is set) or a new row.
     */
    public static AddressRealm copyOrUpdate(Realm realm, ColumnInfo columnInfo, AddressRealm object, boolean update,
                                            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object managed on another thread is refused, and one managed by a Realm at the same
        // path is returned as is; one from a Realm at another path is copied like an unmanaged
        // one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its copy, so an object reached twice within one
        // copy produces one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (AddressRealm) cached;
        }
        Table table = realm.schema.getTable(AddressRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo.idIndex, object.getId());
        builder.addString(columnInfo.addressIndex, object.realmGet$address());
        // Without update no lookup is made and a new row is created. With update, for example id 7
        // found at row 3, that row is overwritten, and no match creates a new row.
        long rowIndex = update ? table.findFirstLong(columnInfo.idIndex, object.getId()) : Table.NO_MATCH;
        UncheckedRow row;
        if (rowIndex != Table.NO_MATCH) {
            builder.updateExistingObject();
            row = table.getUncheckedRow(rowIndex);
        } else {
            row = builder.createNewObject();
        }
        AddressRealmProxy proxy = newProxy(realm, row);
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * An address from JSON: with update, the row whose id matches is changed; otherwise a new
     * object is made, which needs the "id" key. An absent "address" key leaves the field as it is.
     */
    public static AddressRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        AddressRealmProxy obj = null;
        // Example: {"id": 5, "address": "x"} with update and a row for 5 present changes only that
        // row's address; without such a row a new object with id 5 is made. A null or absent id
        // skips the lookup altogether.
        if (update && !json.isNull("id")) {
            Table table = realm.schema.getTable(AddressRealm.class);
            long rowIndex = table.findFirstLong(((ColumnInfo) realm.schema.getColumnInfo(AddressRealm.class)).idIndex, json.getLong("id"));
            if (rowIndex != Table.NO_MATCH) {
                obj = newProxy(realm, table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            List<String> excludeFields = Collections.emptyList();
            // A JSON null id is passed on as a null primary key.
            obj = (AddressRealmProxy) realm.createObjectInternal(AddressRealm.class, json.isNull("id") ? null : json.getLong("id"), true, excludeFields);
        }
        if (json.has("address")) {
            // A JSON null value sets the column to null.
            obj.realmSet$address(json.isNull("address") ? null : json.getString("address"));
        }
        return obj;
    }
}
