package app.model.realm;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Locale;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@RealmClass
public class PersonNameRealm implements RealmModel {

    @PrimaryKey
    private long id;

    public String firstName;
    public String lastName;
    public long genderId;
    public boolean active;

    /**
     * Uses the default locale; a null name part prints as "null", e.g. "Ann null".
     */
    public String getFullName() {
        return String.format(Locale.getDefault(), "%s %s", getFirstName(),
                getLastName());
    }

    /** Marks the client the ticker showed last, so the next picks go to the others first. */
    public boolean selected;

    // Realm's field accessors, which its managed copies go through
    public long realmGet$id() {
        return id;
    }

    public long realmGet$genderId() {
        return genderId;
    }
}
