package app.bookdata;

/**
 * Field accessors of a stored ProfileGender; the managed proxy routes each to its row.
 */
public interface ProfileGenderAccessor {
    int realmGet$genderId();
    void realmSet$genderId(int genderId);
    String realmGet$genderName();
    void realmSet$genderName(String genderName);
}
