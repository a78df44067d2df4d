package app.bookdata;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.internal.OsSharedRealm;

public class InitCallback implements OsSharedRealm.InitializationCallback {
    public final BaseRealm schema;
    public final Realm.Transaction callback;

    public InitCallback(BaseRealm schema, Realm.Transaction callback) {
        this.schema = schema;
        this.callback = callback;
    }

    /**
     * Wraps the shared realm passed at initialization in a new Realm and hands it to callback.
     */
    @Override
    public void onInit(OsSharedRealm sharedRealm) {
        Realm realmInstance = new Realm(sharedRealm);
        callback.execute(realmInstance);
    }
}
