package app.bookdata;

/**
 * Field accessors of a stored ProfileAddress; the managed proxy routes each to its row.
 */
public interface ProfileAddressAccessor {
    String realmGet$address();
    void realmSet$address(String address);
    String realmGet$city();
    void realmSet$city(String city);
    long realmGet$id();
    void realmSet$id(long id);
    String realmGet$lat();
    void realmSet$lat(String lat);
    String realmGet$lon();
    void realmSet$lon(String lon);
    String realmGet$state();
    void realmSet$state(String state);
    String realmGet$zip();
    void realmSet$zip(String zip);
}
