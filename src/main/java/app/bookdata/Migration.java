/*
 * Contract for upgrading a dynamic realm between two schema versions.
 */
package app.bookdata;

import io.realm.DynamicRealm;

public interface Migration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
