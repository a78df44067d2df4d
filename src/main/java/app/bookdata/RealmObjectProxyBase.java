/*
 * A RealmSchema built for the given realm, with a null second argument.
 */
package app.bookdata;

import io.realm.BaseRealm;
import io.realm.RealmSchema;

public class RealmObjectProxyBase extends RealmSchema {

    public RealmObjectProxyBase(BaseRealm realm) {
        super(realm, null);
    }
}
