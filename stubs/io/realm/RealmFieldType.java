// Stand-in for Realm Java's io.realm.RealmFieldType (Realm is not served for the JVM).
package io.realm;

public enum RealmFieldType {
    /**
     * Only nine of Realm's field types exist here.
     */
    INTEGER(0), BOOLEAN(1), STRING(2), BINARY(4), DATE(8), FLOAT(9), DOUBLE(10), OBJECT(12), LIST(13);

    private final int nativeValue;

    RealmFieldType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public int getNativeValue() {
        return nativeValue;
    }

    public static RealmFieldType fromNativeValue(int value) {
        for (RealmFieldType type : values()) {
            if (type.nativeValue == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid native Realm type: " + value);
    }
}
