/*
 * Declares the accessors a proxy implements to read the id, version, flag and value columns and to
 * write every column except id.
 */
package app.bookdata;

public interface FeatureFlagAccessor {

    public String realmGet$flag();

    public int realmGet$id();

    public boolean realmGet$value();

    public String realmGet$version();

    public void realmSet$flag(String str);

    public void realmSet$value(boolean value);

    public void realmSet$version(String str);
}
