package app.bookdata;

import app.bookdata.i_2;

public interface Migration {

    /**
     * Called with the schema version before and after the upgrade.
     */
    void migrate(i_2 realm, long oldVersion, long newVersion);
}
