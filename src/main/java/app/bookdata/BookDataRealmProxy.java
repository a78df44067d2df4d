/*
 * Binds a ServiceGroupRealm-typed object to one row of the "BookData" table, so reads and writes
 * go straight to the stored row, and copies plain objects or JSON into that table. The static
 * block builds the table's schema. BookDataColumnInfo turns that schema into column keys, and each
 * proxy holds those keys plus a ProxyState carrying its realm and row. Every proxy here is
 * constructed only after BaseRealm.objectContext for the thread has been filled;
 * realm$injectObjectContext reads that context into proxyState, and the context is cleared right
 * after construction. copyOrUpdate and createOrUpdateUsingJsonObject find a row by its integer id
 * or create one. They then fill the three link lists by recursing into the child proxies, sharing
 * a cache of objects already copied.
 */
package app.bookdata;

import io.realm.BaseRealm;
import io.realm.ImportFlag;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.realm.AddressRealm;
import app.model.realm.PersonNameRealm;
import app.model.realm.ServiceGroupRealm;
import app.model.realm.ServiceRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Extends ServiceGroupRealm. When a plain object is copied, its getId, getNames, getServices,
 * getAddresses and isComplete supply the id, clients, services, addresses and stored values.
 */
public class BookDataRealmProxy extends ServiceGroupRealm
        implements RealmObjectProxy,
        BookDataRealmInterface {

    /**
     * Column keys of the "BookData" table, looked up by name once from the schema so the accessors
     * can address columns by key.
     */
    public static final class BookDataColumnInfo extends ColumnInfo {
        public long idColumn;
        public long clientsColumn;
        public long servicesColumn;
        public long addressesColumn;
        public long storedColumn;
        public long maxColumnIndexValue;

        public BookDataColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the column-details map for the five columns added below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookData");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.clientsColumn = addColumnDetails("clients", "clients", objectSchemaInfo);
            this.servicesColumn = addColumnDetails("services", "services", objectSchemaInfo);
            this.addressesColumn = addColumnDetails("addresses", "addresses", objectSchemaInfo);
            this.storedColumn = addColumnDetails("stored", "stored", objectSchemaInfo);
            // Used later to size the OsObjectBuilder that writes a whole row in copyOrUpdate.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final BookDataColumnInfo srcInfo = (BookDataColumnInfo) src;
            final BookDataColumnInfo dstInfo = (BookDataColumnInfo) dst;
            dstInfo.idColumn = srcInfo.idColumn;
            dstInfo.clientsColumn = srcInfo.clientsColumn;
            dstInfo.servicesColumn = srcInfo.servicesColumn;
            dstInfo.addressesColumn = srcInfo.addressesColumn;
            dstInfo.storedColumn = srcInfo.storedColumn;
            dstInfo.maxColumnIndexValue = srcInfo.maxColumnIndexValue;
        }
    }

    /**
     * Column keys for this proxy's table, set together with proxyState in
     * realm$injectObjectContext.
     */
    public BookDataColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<ServiceGroupRealm> proxyState;
    /**
     * Cached list wrappers, built on the first get and reused afterwards, so each getter returns
     * the same RealmList for the life of the proxy.
     */
    public RealmList<PersonNameRealm> clientsList;
    public RealmList<ServiceRealm> servicesList;
    public RealmList<AddressRealm> addressesList;

    public BookDataRealmProxy() {
        // Relies on proxyState already being set from the thread's object context. Once
        // construction is marked finished, setter calls write through instead of being filtered as
        // default values.
        proxyState.setConstructionFinished();
    }

    @Override
    public int realmGet$id() {
        // Fails if the realm can no longer be used from here, before the row is touched.
        proxyState.realm.checkIfValid();
        // The column holds a long; the cast keeps only its low 32 bits.
        return (int) proxyState.row.getLong(columnInfo.idColumn);
    }

    @Override
    public RealmList<ServiceRealm> realmGet$services() {
        proxyState.realm.checkIfValid();
        // The cached wrapper is backed by the native link list, so it reflects later changes to
        // the row without being rebuilt.
        if (servicesList != null) {
            return servicesList;
        }
        OsList osList = proxyState.row.getLinkList(columnInfo.servicesColumn);
        servicesList = new RealmList<>(ServiceRealm.class, osList, proxyState.realm);
        return servicesList;
    }

    @Override
    public void realmSet$services(RealmList<ServiceRealm> value) {
        // During construction, the value is ignored when defaults are not accepted, or when the
        // field is in excludeFields because the caller (the JSON import below) sets it itself
        // afterwards.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("services")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getLinkList(columnInfo.servicesColumn);
        // Removes all existing links before adding, so the call replaces the list rather than
        // appending; a null value therefore leaves it empty.
        OsList.nativeRemoveAll(osList.nativePtr);
        if (value == null) {
            return;
        }
        for (ServiceRealm item : value) {
            // Only the item's row index is linked, so every item must already be a managed proxy
            // in this realm; an unmanaged item fails the cast.
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public RealmList<PersonNameRealm> getClients() {
        proxyState.realm.checkIfValid();
        // Same caching as realmGet$services, here for the clients link list.
        if (clientsList != null) {
            return clientsList;
        }
        OsList osList = proxyState.row.getLinkList(columnInfo.clientsColumn);
        clientsList = new RealmList<>(PersonNameRealm.class, osList, proxyState.realm);
        return clientsList;
    }

    @Override
    public void setClients(RealmList<PersonNameRealm> value) {
        // Same construction filter and replace-all rule as realmSet$services, applied to the
        // clients column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("clients")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getLinkList(columnInfo.clientsColumn);
        OsList.nativeRemoveAll(osList.nativePtr);
        if (value == null) {
            return;
        }
        for (PersonNameRealm item : value) {
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public RealmList<AddressRealm> getAddresses() {
        proxyState.realm.checkIfValid();
        // Same caching as realmGet$services, for the addresses link list.
        if (addressesList != null) {
            return addressesList;
        }
        OsList osList = proxyState.row.getLinkList(columnInfo.addressesColumn);
        addressesList = new RealmList<>(AddressRealm.class, osList, proxyState.realm);
        return addressesList;
    }

    @Override
    public void setAddresses(RealmList<AddressRealm> value) {
        // Same construction filter and replace-all rule as realmSet$services, applied to the
        // addresses column.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("addresses")) {
                return;
            }
        }
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getLinkList(columnInfo.addressesColumn);
        OsList.nativeRemoveAll(osList.nativePtr);
        if (value == null) {
            return;
        }
        for (AddressRealm item : value) {
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public boolean getStored() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.storedColumn);
    }

    @Override
    public void setStored(boolean value) {
        // During construction the value is written as a default (last argument true) only if
        // defaults are accepted. Unlike the list setters, this path does not consult
        // excludeFields.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.storedColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // After construction, the row is written directly once the realm is checked.
        proxyState.row.setBoolean(columnInfo.storedColumn, value);
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy; a later call keeps the existing state.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that copyOrUpdate and createOrUpdateUsingJsonObject fill
        // just before they construct a proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (BookDataColumnInfo) context.columnInfo;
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

    /**
     * Native schema of the "BookData" table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;

    // Define the persisted fields of the "BookData" schema.
    static {
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        // id is an integer column marked required, primary key and indexed. The three lists link
        // to the "FakeClient", "FakeService" and "FakeAddress" tables, and stored is a required
        // boolean with no index.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id",
                Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("clients",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "FakeClient");
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("services",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "FakeService");
        persistedProperties[3] = Property.nativeCreatePersistedLinkProperty("addresses",
                Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "FakeAddress");
        persistedProperties[4] = Property.nativeCreatePersistedProperty("stored",
                Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("BookData", null);
        // Attaches the five persisted properties and zero computed properties to the native schema
        // object.
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        SCHEMA_INFO = schemaInfo;
    }

    public static BookDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookDataColumnInfo(schemaInfo);
    }

    /**
     * Returns a managed object for object. In order, it returns: the object itself when this realm
     * already manages it; a copy cached earlier in the same operation; the existing row,
     * overwritten, when update is true and the id exists; otherwise a new row. Example: update is
     * true, object id is 7 and id 7 sits at row index 3, so a proxy on row 3 is cached and all
     * five columns are rewritten. With no id 7, findFirstLong gives -1 and a new row is created.
     */
    public static ServiceGroupRealm copyOrUpdate(Realm realm, BookDataColumnInfo columnInfo, ServiceGroupRealm object, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedByRealm = ((RealmObjectProxy) object);
            if (cachedByRealm.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = cachedByRealm.realmGet$proxyState().realm;
                // Managed objects cannot cross threads, so an object from a realm on another
                // thread throws before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so it is returned
                // untouched even when update is true.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so repeated
        // or shared references all map to one row.
        RealmObjectProxy existingByCache = cache.get(object);
        if (existingByCache != null) {
            return (ServiceGroupRealm) existingByCache;
        }

        BookDataRealmProxy existingObject = null;
        ServiceGroupRealm realmObject;
        boolean updateExisting;
        if (update) {
            Table table = realm.schema.getTable(ServiceGroupRealm.class);
            final long pkColumnKey = columnInfo.idColumn;
            // Looks up the primary key; -1 means no row has this id.
            final long rowIndex = table.findFirstLong(pkColumnKey, object.getId());

            if (rowIndex == -1L) {
                realmObject = null;
                updateExisting = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    // Defaults are off so that building the proxy does not overwrite the existing
                    // row.
                    context.acceptDefaultValue = false;
                    context.excludeFields = excludeFields;
                    existingObject = new BookDataRealmProxy();
                    // Cached before the child lists are copied, so a child that refers back to
                    // this object resolves to this proxy instead of recursing again.
                    cache.put(object, existingObject);
                } finally {
                    // Clears the shared per-thread context even if construction throws, so the
                    // next proxy does not pick up this row.
                    context.clear();
                }
                realmObject = existingObject;
                updateExisting = true;
            }
        } else {
            realmObject = null;
            updateExisting = false;
        }

        if (updateExisting) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.schema.getTable(ServiceGroupRealm.class);
            // The builder collects every column and writes them together in updateExistingObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
            builder.addInteger(columnInfo.idColumn, object.getId());

            // getNames supplies the clients column. Each element comes from the cache or is copied
            // with update true. A null source list writes an empty list, which clears the stored
            // links.
            RealmList<PersonNameRealm> clientsList = object.getNames();
            if (clientsList != null) {
                RealmList<PersonNameRealm> clientsRealmList = new RealmList<>();
                for (int i = 0; i < clientsList.size(); ++i) {
                    PersonNameRealm clientsItem = clientsList.get(i);
                    PersonNameRealm cachedClientsItem = (PersonNameRealm) cache.get(clientsItem);
                    if (cachedClientsItem != null) {
                        clientsRealmList.add(cachedClientsItem);
                    } else {
                        RealmSchema realmSchema = realm.schema;
                        realmSchema.checkColumnInfo();
                        FakeClientProxy.FakeClientColumnInfo columnInfo5 = (FakeClientProxy.FakeClientColumnInfo) realmSchema.columnIndices.getColumnInfo(PersonNameRealm.class);
                        // Uncached clients go through FakeClientProxy.k with update true, the
                        // shared cache and the flags.
                        clientsRealmList.add(FakeClientProxy.k(realm, columnInfo5, clientsItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.clientsColumn, clientsRealmList);
            } else {
                builder.addObjectList(columnInfo.clientsColumn, new RealmList<PersonNameRealm>());
            }

            // Same rules as clients: cached elements are reused, the rest are copied with update
            // true, and a null list becomes empty.
            RealmList<ServiceRealm> realmGet$services = object.getServices();
            if (realmGet$services != null) {
                RealmList<ServiceRealm> servicesRealmList = new RealmList<>();
                for (int i = 0; i < realmGet$services.size(); ++i) {
                    ServiceRealm servicesItem = realmGet$services.get(i);
                    ServiceRealm cachedServicesItem = (ServiceRealm) cache.get(servicesItem);
                    if (cachedServicesItem != null) {
                        servicesRealmList.add(cachedServicesItem);
                    } else {
                        RealmSchema realmSchema = realm.schema;
                        realmSchema.checkColumnInfo();
                        FakeServiceProxy.ColumnInfo columnInfo4 = (FakeServiceProxy.ColumnInfo) realmSchema.columnIndices.getColumnInfo(ServiceRealm.class);
                        servicesRealmList.add(FakeServiceProxy.copyOrUpdate(realm, columnInfo4, servicesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.servicesColumn, servicesRealmList);
            } else {
                builder.addObjectList(columnInfo.servicesColumn, new RealmList<ServiceRealm>());
            }

            // Same rules again for addresses, using AddressRealmProxy for uncached elements.
            RealmList<AddressRealm> realmGet$addresses = object.getAddresses();
            if (realmGet$addresses != null) {
                RealmList<AddressRealm> addressesRealmList = new RealmList<>();
                for (int i = 0; i < realmGet$addresses.size(); ++i) {
                    AddressRealm addressesItem = realmGet$addresses.get(i);
                    AddressRealm cachedAddressesItem = (AddressRealm) cache.get(addressesItem);
                    if (cachedAddressesItem != null) {
                        addressesRealmList.add(cachedAddressesItem);
                    } else {
                        RealmSchema realmSchema = realm.schema;
                        realmSchema.checkColumnInfo();
                        AddressRealmProxy.ColumnInfo columnInfo3 = (AddressRealmProxy.ColumnInfo) realmSchema.columnIndices.getColumnInfo(AddressRealm.class);
                        addressesRealmList.add(AddressRealmProxy.copyOrUpdate(realm, columnInfo3, addressesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.addressesColumn, addressesRealmList);
            } else {
                builder.addObjectList(columnInfo.addressesColumn, new RealmList<AddressRealm>());
            }

            // isComplete supplies the stored column.
            builder.addBoolean(columnInfo.storedColumn, object.isComplete());

            // Writes every collected column into the existing row at once.
            builder.updateExistingObject();

        } else {
            RealmObjectProxy existingByCache2 = cache.get(object);
            if (existingByCache2 != null) {
                return (ServiceGroupRealm) existingByCache2;
            } else {
                // Create a new row holding the primitive fields, then copy the lists into it.
                Table table = realm.schema.getTable(ServiceGroupRealm.class);

                long tablePtr = table.nativePtr;
                long maxColumnIndexValue = columnInfo.maxColumnIndexValue;
                OsSharedRealm osSharedRealm = table.sharedRealm;

                // Allocates a native builder with one slot for each column key up to
                // maxColumnIndexValue.
                long osObjectBuilder = OsObjectBuilder.nativeCreateBuilder(maxColumnIndexValue + 1);

                flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

                long pkColumnKey = columnInfo.idColumn;
                // Only id and stored go into the builder; the lists are filled after the row
                // exists, through the new proxy's accessors. A null id is written as null.
                final Integer realmGet$id = object.getId();
                if (realmGet$id == null) {
                    OsObjectBuilder.nativeAddNull(osObjectBuilder, pkColumnKey);
                } else {
                    OsObjectBuilder.nativeAddInteger(osObjectBuilder, pkColumnKey, realmGet$id);
                }

                long storedColumn = columnInfo.storedColumn;
                // The boxed value from isComplete is written as null when it is null.
                Boolean getStored = object.isComplete();
                if (getStored == null) {
                    OsObjectBuilder.nativeAddNull(osObjectBuilder, storedColumn);
                } else {
                    OsObjectBuilder.nativeAddBoolean(osObjectBuilder, storedColumn, getStored);
                }

                UncheckedRow row;

                try {
                    long osObject = OsObjectBuilder.nativeCreateOrUpdate(osSharedRealm.getNativePtr(), tablePtr, osObjectBuilder, false, false);

                    row = new UncheckedRow(osSharedRealm.context, table, osObject);
                } finally {
                    // The native builder is destroyed whether or not row creation throws, which
                    // releases its memory.
                    OsObjectBuilder.nativeDestroyBuilder(osObjectBuilder);
                }

                // Same context setup as the update path, using the column info taken from the
                // realm's schema.
                BaseRealm.RealmObjectContext ctx = BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(ServiceGroupRealm.class);
                List<String> emptyList = Collections.emptyList();
                ctx.realm = realm;
                ctx.row = row;
                ctx.columnInfo = newColumnInfo;
                ctx.acceptDefaultValue = false;
                ctx.excludeFields = emptyList;

                BookDataRealmProxy realmObject2 = new BookDataRealmProxy();
                realmObject = realmObject2;
                // Clears the per-thread context right after construction.
                ctx.clear();
                // Cached before the lists are filled, so a child that refers back to this object
                // gets this proxy.
                cache.put(object, realmObject2);

                // Only non-null source lists are copied; a null one leaves the new row's list as
                // it was created. clear empties the target first, and each element comes from the
                // cache or is copied with the caller's update flag.
                RealmList<PersonNameRealm> clientsList2 = object.getNames();
                if (clientsList2 != null) {
                    RealmList<PersonNameRealm> clientsRealmList2 = realmObject2.getClients();
                    clientsRealmList2.clear();
                    for (int i = 0; i < clientsList2.size(); ++i) {
                        PersonNameRealm clientsItem = clientsList2.get(i);
                        PersonNameRealm cachedClientsItem = (PersonNameRealm) cache.get(clientsItem);
                        if (cachedClientsItem != null) {
                            clientsRealmList2.add(cachedClientsItem);
                        } else {
                            RealmSchema realmSchema = realm.schema;
                            realmSchema.checkColumnInfo();
                            FakeClientProxy.FakeClientColumnInfo columnInfo5 = (FakeClientProxy.FakeClientColumnInfo) realmSchema.columnIndices.getColumnInfo(PersonNameRealm.class);
                            clientsRealmList2.add(FakeClientProxy.k(realm, columnInfo5, clientsItem, update, cache, flags));
                        }
                    }
                }

                // Same procedure for services through FakeServiceProxy.copyOrUpdate.
                RealmList<ServiceRealm> realmGet$services2 = object.getServices();
                if (realmGet$services2 != null) {
                    RealmList<ServiceRealm> servicesRealmList2 = realmObject2.realmGet$services();
                    servicesRealmList2.clear();
                    for (int i = 0; i < realmGet$services2.size(); ++i) {
                        ServiceRealm servicesItem = realmGet$services2.get(i);
                        ServiceRealm cachedServicesItem = (ServiceRealm) cache.get(servicesItem);
                        if (cachedServicesItem != null) {
                            servicesRealmList2.add(cachedServicesItem);
                        } else {
                            RealmSchema realmSchema = realm.schema;
                            realmSchema.checkColumnInfo();
                            FakeServiceProxy.ColumnInfo columnInfo4 = (FakeServiceProxy.ColumnInfo) realmSchema.columnIndices.getColumnInfo(ServiceRealm.class);
                            servicesRealmList2.add(FakeServiceProxy.copyOrUpdate(realm, columnInfo4, servicesItem, update, cache, flags));
                        }
                    }
                }

                // Same procedure for addresses through AddressRealmProxy.copyOrUpdate.
                RealmList<AddressRealm> realmGet$addresses2 = object.getAddresses();
                if (realmGet$addresses2 != null) {
                    RealmList<AddressRealm> addressesRealmList2 = realmObject2.getAddresses();
                    addressesRealmList2.clear();
                    for (int i = 0; i < realmGet$addresses2.size(); ++i) {
                        AddressRealm addressesItem = realmGet$addresses2.get(i);
                        AddressRealm cachedAddressesItem = (AddressRealm) cache.get(addressesItem);
                        if (cachedAddressesItem != null) {
                            addressesRealmList2.add(cachedAddressesItem);
                        } else {
                            RealmSchema realmSchema = realm.schema;
                            realmSchema.checkColumnInfo();
                            AddressRealmProxy.ColumnInfo columnInfo3 = (AddressRealmProxy.ColumnInfo) realmSchema.columnIndices.getColumnInfo(AddressRealm.class);
                            addressesRealmList2.add(AddressRealmProxy.copyOrUpdate(realm, columnInfo3, addressesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        // Holds the proxy for the overwritten or new row; every path that does not return earlier
        // assigns it.
        return realmObject;
    }

    /**
     * Creates or updates a BookData row from json. With update true and a non-null "id" that
     * matches a row, that row is reused; otherwise a new row is created, which needs an "id" key
     * or throws IllegalArgumentException. Example: {"id":4,"stored":true} with update true and no
     * row 4 creates row 4, leaves the lists at their defaults and sets stored to true.
     */
    public static ServiceGroupRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Names of the list keys present in json. They are passed to createObjectInternal so that
        // the list setters skip them during construction and the JSON values set below are not
        // overwritten.
        final List<String> excludeFields = new ArrayList<>(3);
        ServiceGroupRealm obj = null;
        if (update) {
            Table table = realm.schema.getTable(ServiceGroupRealm.class);
            RealmSchema realmSchema = realm.schema;
            realmSchema.checkColumnInfo();
            long pkColumnKey = ((BookDataColumnInfo) (realmSchema).columnIndices.getColumnInfo(ServiceGroupRealm.class)).idColumn;
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so a missing or null id keeps
            // rowIndex at -1 and leads to a new row.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema realmSchema2 = realm.schema;
                    realmSchema2.checkColumnInfo();
                    ColumnInfo columnInfo = realmSchema2.columnIndices.getColumnInfo(ServiceGroupRealm.class);
                    List<String> emptyList = Collections.emptyList();
                    context.realm = realm;
                    context.row = row;
                    context.columnInfo = columnInfo;
                    // The row already exists, so defaults are off and nothing is overwritten while
                    // the proxy is built.
                    context.acceptDefaultValue = false;
                    context.excludeFields = emptyList;
                    obj = new BookDataRealmProxy();
                } finally {
                    context.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has("clients")) {
                excludeFields.add("clients");
            }
            if (json.has("services")) {
                excludeFields.add("services");
            }
            if (json.has("addresses")) {
                excludeFields.add("addresses");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // An explicit null id is passed on as a null primary key.
                    obj = realm.createObjectInternal(ServiceGroupRealm.class, null, true, excludeFields);
                } else {
                    obj = realm.createObjectInternal(ServiceGroupRealm.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Handle clients
        if (json.has("clients")) {
            // For each list key present, null clears the stored list. An array clears it, then
            // imports each element through the child type's JSON method with the same update flag
            // and appends it. An absent key leaves the list unchanged.
            if (json.isNull("clients")) {
                ((BookDataRealmProxy) obj).setClients(null);
            } else {
                ((BookDataRealmProxy) obj).getClients().clear();
                JSONArray array = json.getJSONArray("clients");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    PersonNameRealm realmItem = FakeClientProxy.m(realm, item, update);
                    ((BookDataRealmProxy) obj).getClients().add(realmItem);
                }
            }
        }
        // Handle services
        if (json.has("services")) {
            if (json.isNull("services")) {
                ((BookDataRealmProxy) obj).realmSet$services(null);
            } else {
                ((BookDataRealmProxy) obj).realmGet$services().clear();
                JSONArray array = json.getJSONArray("services");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    ServiceRealm realmItem = FakeServiceProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((BookDataRealmProxy) obj).realmGet$services().add(realmItem);
                }
            }
        }

        // Handle addresses
        if (json.has("addresses")) {
            if (json.isNull("addresses")) {
                ((BookDataRealmProxy) obj).setAddresses(null);
            } else {
                ((BookDataRealmProxy) obj).getAddresses().clear();
                JSONArray array = json.getJSONArray("addresses");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    AddressRealm realmItem = AddressRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((BookDataRealmProxy) obj).getAddresses().add(realmItem);
                }
            }
        }

        // Handle stored
        if (json.has("stored")) {
            // stored is non-nullable, so an explicit null throws, while an absent key leaves the
            // stored value unchanged.
            if (json.isNull("stored")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stored' to null.");
            } else {
                ((BookDataRealmProxy) obj).setStored(json.getBoolean("stored"));
            }
        }
        return obj;
    }

    @Override
    public int hashCode() {
        // Hashes the realm path, table name and row index, the same three values equals compares,
        // so proxies for one row hash alike.
        String realmPath = proxyState.realm.getPath();
        String rowTableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmPath != null) ? realmPath.hashCode() : 0);
        result = 31 * result + ((rowTableName != null) ? rowTableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For example, index 5 has zero high bits, so it adds
        // exactly 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));

        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BookDataRealmProxy otherObj = (BookDataRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = otherObj.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = otherObj.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (proxyState.row.getIndex() != otherObj.proxyState.row.getIndex()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        // Returns a fixed text for an invalid object, because the getters below would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, BookData =
        // proxy[{id:4},{clients:RealmList<FakeClient>[2]},{services:RealmList<FakeService>[0]},{addresses:RealmList<FakeAddress>[1]},{stored:true}];
        // lists show only their sizes.
        StringBuilder stringBuilder = new StringBuilder("BookData = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("clients");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<FakeClient>[").append(getClients().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("services");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<FakeService>[").append(realmGet$services().size()).append("]");
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("addresses");
        stringBuilder.append(":");
        stringBuilder.append("RealmList<FakeAddress>[").append(getAddresses().size()).append("]");
        stringBuilder.append("}");

        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("stored");
        stringBuilder.append(":");
        stringBuilder.append(getStored());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
