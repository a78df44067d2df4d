// Stand-in for Realm Java's io.realm.Realm (Realm is not served for the JVM): an in-memory object
// store per path. Classes a module's generated mediator covers are written and read through
// their generated proxies; other model classes are stored field by field. Nothing is written to
// disk: the data lives as long as the process.
package io.realm;

import android.content.Context;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {
    public final RealmSchema schema;

    Realm(RealmConfiguration configuration) {
        super(configuration);
        for (RealmProxyMediator mediator : configuration.getMediators()) {
            for (OsObjectSchemaInfo info : mediator.getExpectedObjectSchemaInfoMap().values()) {
                createTable(info);
            }
        }
        this.schema = new RealmSchema(this);
    }

    /** An instance on a store already open (as an initialization callback gets it); not cached. */
    public Realm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        for (RealmProxyMediator mediator : configuration.getMediators()) {
            for (OsObjectSchemaInfo info : mediator.getExpectedObjectSchemaInfoMap().values()) {
                createTable(info);
            }
        }
        this.schema = new RealmSchema(this);
    }

    /** The work of a write transaction, e.g. a configuration's initial data. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private void createTable(OsObjectSchemaInfo info) {
        List<Table.Column> columns = new ArrayList<>();
        long primaryKey = -1;
        for (Property p : info.properties()) {
            if (p.primaryKey) {
                primaryKey = columns.size();
            }
            columns.add(new Table.Column(p.name, p.type, p.nullable, p.linkedClassName, null));
        }
        sharedRealm.createTable(info.getClassName(), columns, primaryKey);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Realm's own caching: one open instance per thread and path, counted; close() counts down. */
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    private int references;

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Realm realm = OPEN.get().get(configuration.getPath());
        if (realm == null || realm.isClosed()) {
            realm = new Realm(configuration);
            OPEN.get().put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        // An instance from the public constructor is not cached and starts at zero references, so
        // its first close already closes it.
        if (--references <= 0) {
            OPEN.get().remove(getPath(), this);
            super.close();
        }
    }

    /** The generated default module, or null when the app has none. */
    public static Object getDefaultModule() {
        try {
            return Class.forName("io.realm.DefaultRealmModule").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    public RealmSchema getSchema() {
        return schema;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    static <E> Class<E> modelClass(E object) {
        Class<?> clazz = object.getClass();
        return (Class<E>) (object instanceof RealmObjectProxy ? clazz.getSuperclass() : clazz);
    }

    <E extends RealmModel> E copyOrUpdate(E object, boolean update, Map<Object, Object> cache) {
        // No write path in this class checks for an open transaction. Realm throws
        // IllegalStateException when objects are written, deleted or created outside one.
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        RealmProxyMediator mediator = configuration.mediatorFor(modelClass(object));
        if (mediator != null) {
            @SuppressWarnings("unchecked")
            Map<RealmModel, RealmObjectProxy> proxies = (Map<RealmModel, RealmObjectProxy>) (Map<?, ?>) cache;
            return mediator.copyOrUpdate(this, object, update, proxies, EnumSet.noneOf(ImportFlag.class));
        }
        // A class without a mediator comes back as a detached copy, read from the row just
        // written, not as a managed object.
        long row = ObjectTables.write(this, object, update, cache);
        return ObjectTables.read(this, modelClass(object), row);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyOrUpdate(object, false, new HashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyOrUpdate(object, true, new HashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> cache = new HashMap<>();
        for (E object : objects) {
            copies.add(copyOrUpdate(object, true, cache));
        }
        return copies;
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> cache = new HashMap<>();
        for (RealmModel object : objects) {
            copyOrUpdate(object, true, cache);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        schema.getTable(clazz).clear();
    }

    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, InputStream inputStream) throws IOException {
        importJson(clazz, inputStream, false);
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, InputStream inputStream) throws IOException {
        importJson(clazz, inputStream, true);
    }

    private <E extends RealmModel> void importJson(Class<E> clazz, InputStream inputStream, boolean update) throws IOException {
        checkIfValid();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = inputStream.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        RealmProxyMediator mediator = configuration.mediatorFor(clazz);
        try {
            JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            Map<Object, Object> cache = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                if (mediator != null) {
                    mediator.createOrUpdateUsingJsonObject(clazz, this, json, update);
                } else {
                    ObjectTables.write(this, ObjectTables.fromJson(clazz, json), update, cache);
                }
            }
        } catch (JSONException e) {
            throw new io.realm.exceptions.RealmException("Failed to read JSON", e);
        }
    }

    /** A new managed object of a proxied class, with its primary key set. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
                                                         List<String> excludeFields) {
        checkIfValid();
        Table table = schema.getTable(clazz);
        // A null key skips the duplicate check, so several rows may hold a null primary key, where
        // Realm allows only one.
        if (table.primaryKeyColumn >= 0 && primaryKeyValue != null
                && table.findFirst(table.primaryKeyColumn, primaryKeyValue) != Table.NO_MATCH) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        long row = table.addEmptyRow();
        if (table.primaryKeyColumn >= 0) {
            table.set(table.primaryKeyColumn, row, primaryKeyValue);
        }
        return configuration.mediatorFor(clazz).newInstance(clazz, this, table.getUncheckedRow(row),
                schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfValid();
        Table table = schema.getTable(clazz);
        long row = table.addEmptyRow();
        return configuration.mediatorFor(clazz).newInstance(clazz, this, table.getUncheckedRow(row),
                schema.getColumnInfo(clazz), acceptDefaultValue, excludeFields);
    }
}
