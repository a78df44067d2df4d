/*
 * Declares the accessors of a BookData object: a read-only integer id, three replaceable lists
 * (services, clients and addresses) and a stored flag. BookDataRealmProxy implements each of them
 * against its row.
 */
package app.bookdata;

import app.model.realm.AddressRealm;
import io.realm.RealmList;
import app.model.realm.PersonNameRealm;
import app.model.realm.ServiceRealm;

public interface BookDataRealmInterface {
    int realmGet$id();
    RealmList<ServiceRealm> realmGet$services();
    void realmSet$services(RealmList<ServiceRealm> value);
    void setClients(RealmList<PersonNameRealm> value);
    RealmList<PersonNameRealm> getClients();
    RealmList<AddressRealm> getAddresses();
    void setAddresses(RealmList<AddressRealm> value);
    boolean getStored();
    void setStored(boolean value);
}
