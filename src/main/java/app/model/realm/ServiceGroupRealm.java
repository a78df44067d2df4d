/*
 * Realm object grouping lists of names, services and addresses with a completion flag; its id
 * carries no primary-key annotation.
 */
package app.model.realm;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@RealmClass
public class ServiceGroupRealm implements RealmModel {

    private int id;

    public RealmList<PersonNameRealm> names;
    public RealmList<ServiceRealm> services;
    public RealmList<AddressRealm> addresses;
    public boolean complete;
}
