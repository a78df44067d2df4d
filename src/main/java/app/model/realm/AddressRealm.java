package app.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@RealmClass
public class AddressRealm implements RealmModel {

    /**
     * Primary key: each id may appear only once among stored addresses.
     */
    @PrimaryKey
    private long id;

    public String address;


    // Realm's field accessor, which its managed copies go through
    public String realmGet$address() {
        return address;
    }
}
