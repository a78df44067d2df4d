/*
 * Realm object for one service, keyed by a primary-key id and holding gender, category and service
 * name, with getters and setters supplied by Lombok.
 */
package app.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@RealmClass
public class ServiceRealm implements RealmModel {

    @PrimaryKey
    private long id;

    public long genderId;

    public String categoryName;

    public long categoryId;

    public String serviceName;

    // Realm's field accessor, which its managed copies go through
    public String realmGet$serviceName() {
        return serviceName;
    }
}
