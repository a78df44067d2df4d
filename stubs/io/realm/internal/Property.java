// Stand-in for Realm Java's io.realm.internal.Property: the property descriptions the generated
// proxies build for their schema (Realm is not served for the JVM).
package io.realm.internal;

import io.realm.RealmFieldType;

public class Property {
    public static final int TYPE_NULLABLE = 64;

    public final String name;
    public final RealmFieldType type;
    public final boolean nullable;
    public final boolean primaryKey;
    public final String linkedClassName;

    Property(String name, int type, boolean primaryKey, String linkedClassName) {
        this.name = name;
        this.type = RealmFieldType.fromNativeValue(type & ~TYPE_NULLABLE);
        this.nullable = (type & TYPE_NULLABLE) != 0;
        this.primaryKey = primaryKey;
        this.linkedClassName = linkedClassName;
    }

    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        int value = fieldType.getNativeValue();
        return isRequired ? value : value | TYPE_NULLABLE;
    }

    /**
     * isIndexed is ignored, so no property here is ever indexed, whereas Realm Java passes it on
     * to the native property.
     */
    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimary, boolean isIndexed) {
        return Handles.put(new Property(name, type, isPrimary, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedClassName) {
        return Handles.put(new Property(name, type, false, linkedClassName));
    }
}
