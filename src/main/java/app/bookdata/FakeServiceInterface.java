/*
 * Declares the row accessors FakeServiceProxy implements: id is read-only, while serviceName,
 * categoryName, genderId and categoryId can be read and written.
 */
package app.bookdata;

public interface FakeServiceInterface {
  public long realmGet$id() ;
  public String realmGet$serviceName();
  public void realmSet$serviceName(String value);
  public String realmGet$categoryName();
  public void realmSet$categoryName(String value);
  public long realmGet$genderId();
  public void setGenderId(long value) ;
  public void setCategoryId(long value) ;
  public long getCategoryId();
}
