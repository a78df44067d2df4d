/*
 * Get and set pairs for a numeric id and a URL string.
 */
package app.bookdata;

public interface IdUrlAccessor {
    long realmGet$id();
    void realmSet$id(long id);
    String realmGet$url();
    void realmSet$url(String url);
}
