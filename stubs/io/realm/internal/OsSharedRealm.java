// Stand-in for Realm Java's io.realm.internal.OsSharedRealm: the in-memory store behind one Realm
// path, shared by every Realm instance opened on that path for the life of the process (Realm is
// not served for the JVM). Write transactions are serialized by a lock; cancel restores the rows
// as they were when the transaction began.
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class OsSharedRealm {
    private static final Map<String, OsSharedRealm> OPEN = new ConcurrentHashMap<>();

    public final NativeContext context = new NativeContext();
    public final long nativePtr;
    private final String path;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Table, Map<Long, Object[]>> savedRows;
    private Map<Table, Long> savedNext;
    private volatile RealmConfiguration configuration;

    /** Called once a Realm file is created, for the initial data (the Realm's initialData transaction). */
    public interface InitializationCallback {
        void onInit(OsSharedRealm sharedRealm);
    }

    /** Called when the stored schema version is older than the configuration's (the Realm's migration). */
    public interface MigrationCallback {
        void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion);
    }

    private OsSharedRealm(String path) {
        this.path = path;
        this.nativePtr = Handles.put(this);
    }

    public static OsSharedRealm getInstance(String path) {
        return OPEN.computeIfAbsent(path, OsSharedRealm::new);
    }

    /** The store of the configuration's path, which then answers getConfiguration() with it. */
    public static OsSharedRealm getInstance(RealmConfiguration configuration) {
        OsSharedRealm sharedRealm = getInstance(configuration.getPath());
        sharedRealm.configuration = configuration;
        return sharedRealm;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getPath() {
        return path;
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("Table '" + name + "' does not exist");
        }
        return table;
    }

    public synchronized Table createTable(String name, List<Table.Column> columns, long primaryKeyColumn) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name, columns, primaryKeyColumn);
            tables.put(name, table);
        }
        return table;
    }

    public void beginTransaction() {
        writeLock.lock();
        if (writeLock.getHoldCount() > 1) {
            writeLock.unlock();
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        synchronized (this) {
            savedRows = new HashMap<>();
            savedNext = new HashMap<>();
            for (Table table : tables.values()) {
                savedRows.put(table, table.copyRows());
                savedNext.put(table, table.nextRowIndex);
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        savedRows = null;
        writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            for (Table table : tables.values()) {
                Map<Long, Object[]> rows = savedRows.get(table);
                if (rows != null) {
                    table.restoreRows(rows, savedNext.get(table));
                } else {
                    table.clear();
                }
            }
        }
        savedRows = null;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
