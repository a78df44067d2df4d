package app.bookdata;

import app.bookdata.a_2;
import app.bookdata.w;
import io.realm.internal.OsSharedRealm;

public class InitCallback implements OsSharedRealm.InitializationCallback {
    public final a_2 schema;
    public final w.a_2 callback;

    public InitCallback(a_2 schema, w.a_2 callback) {
        this.schema = schema;
        this.callback = callback;
    }

    /**
     * Wraps the shared realm passed at initialization in a new w and hands it to callback.
     */
    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        w realmInstance = new w(sharedRealm);
        callback.a(realmInstance);
    }
}
