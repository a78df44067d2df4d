package app.bookdata;

import app.bookdata.i_2;
import io.realm.internal.OsSharedRealm;

public class MigrationCallbackAdapter implements OsSharedRealm.MigrationCallback {
    public final Migration migration;

    public MigrationCallbackAdapter(Migration migration) {
        this.migration = migration;
    }

    @Override
    public void onMigrationNeeded(OsSharedRealm realm, long oldVersion, long newVersion) {
        i_2 migrationRealm = new i_2(realm);
        migration.migrate(migrationRealm, oldVersion, newVersion);
    }
}
