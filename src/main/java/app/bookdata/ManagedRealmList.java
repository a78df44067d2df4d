/*
 * Base for typed views over a native OsList that is bound to a realm and an element class.
 * Subclasses supply element reads and writes, while the null writes here go straight to the native
 * list at the given index.
 */
package app.bookdata;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

public abstract class ManagedRealmList<T> {

    public final BaseRealm realm;
    public final Class<T> clazz;
    public final OsList osList;

    public ManagedRealmList(BaseRealm realm, OsList osList, Class<T> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.osList = osList;
    }

    public abstract void set(int index, Object value);

    public abstract void add(Object value);

    public abstract void addAt(int index, Object value);

    public abstract void insert(Object value);

    public abstract T get(int index);

    public void insertNull(int index) {
        OsList.nativeInsertNull(osList.nativePtr, index);
    }

    public void setNull(int index) {
        OsList.nativeSetNull(osList.nativePtr, index);
    }
}
