/*
 * Holds a Realm configuration and opens a Realm instance from it on each asObservable call.
 */
package app.rx;

import io.realm.RealmConfiguration;
import io.realm.Realm;

public class ObservableHolder {
    public RealmConfiguration source;

    public ObservableHolder(RealmConfiguration source) {
        this.source = source;
    }

    public Realm asObservable() {
        return Realm.getInstance(source);
    }
}
