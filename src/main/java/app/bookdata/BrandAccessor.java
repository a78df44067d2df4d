/*
 * Get and set pairs for a brand's numeric id, name, image URL and plain name; PureBrandProxy
 * implements them over a table row.
 */
package app.bookdata;

public interface BrandAccessor {
    long realmGet$brandId();
    void realmSet$brandId(long brandId);
    String realmGet$brandName();
    void realmSet$brandName(String brandName);
    String realmGet$brandImageURL();
    void realmSet$brandImageURL(String url);
    String realmGet$plainBrandName();
    void realmSet$plainBrandName(String plainName);
}
