// Stand-in for Realm Java's io.realm.RealmList (Realm is not served for the JVM): a plain list
// while unmanaged; in a managed object, a view of the list column's linked rows.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this.unmanagedList = new ArrayList<>(Arrays.asList(objects));
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    @Override
    public boolean isManaged() {
        return realm != null;
    }

    /** A list is always loaded. */
    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean isValid() {
        // Only the closed state of the Realm is checked here, while Realm also treats a list whose
        // owning object was deleted as invalid.
        return realm == null || !realm.isClosed();
    }

    /** The row of object in this list's Realm, copying it there first when it is not managed yet. */
    @SuppressWarnings("unchecked")
    private long rowOf(E object) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm == realm) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getIndex();
        }
        if (((Realm) realm).configuration.mediatorFor(Realm.modelClass(object)) != null) {
            E managed = (E) ((Realm) realm).copyOrUpdate((RealmModel) object, true, new HashMap<>());
            return ((RealmObjectProxy) managed).realmGet$proxyState().row.getIndex();
        }
        return ObjectTables.write((Realm) realm, object, true, new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        return (E) realm.get((Class<? extends RealmModel>) clazz, null, osList.getUncheckedRow(location));
    }

    @Override
    public int size() {
        // A managed list gives its size here without the realm.checkIfValid() call that Realm
        // makes first, so this does not throw after the Realm is closed.
        return isManaged() ? (int) osList.size() : unmanagedList.size();
    }

    @Override
    public void add(int location, E object) {
        if (!isManaged()) {
            unmanagedList.add(location, object);
        } else {
            realm.checkIfValid();
            osList.insertRow(location, rowOf(object));
        }
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        if (!isManaged()) {
            return unmanagedList.set(location, object);
        }
        E old = get(location);
        osList.setRow(location, rowOf(object));
        return old;
    }

    @Override
    public E remove(int location) {
        if (!isManaged()) {
            modCount++;
            return unmanagedList.remove(location);
        }
        E old = get(location);
        osList.remove(location);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            realm.checkIfValid();
            osList.removeAll();
        }
        modCount++;
    }
}
