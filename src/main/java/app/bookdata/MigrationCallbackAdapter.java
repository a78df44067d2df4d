/*
 * Adapts a Migration to the shared realm's migration callback: when a migration is needed, it
 * wraps the raw shared realm in a DynamicRealm and passes both schema versions through unchanged.
 */
package app.bookdata;

import io.realm.DynamicRealm;
import io.realm.internal.OsSharedRealm;

public class MigrationCallbackAdapter implements OsSharedRealm.MigrationCallback {
    public final Migration migration;

    public MigrationCallbackAdapter(Migration migration) {
        this.migration = migration;
    }

    @Override
    public void onMigrationNeeded(OsSharedRealm realm, long oldVersion, long newVersion) {
        DynamicRealm migrationRealm = new DynamicRealm(realm);
        migration.migrate(migrationRealm, oldVersion, newVersion);
    }
}
