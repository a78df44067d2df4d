// Stand-in for Realm Java's io.realm.internal.Row (Realm is not served for the JVM).
package io.realm.internal;

public interface Row {
    Table getTable();

    long getIndex();

    boolean isValid();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    String getString(long columnIndex);

    boolean isNull(long columnIndex);

    OsList getLinkList(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);
}
