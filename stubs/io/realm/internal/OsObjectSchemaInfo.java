// Stand-in for Realm Java's io.realm.internal.OsObjectSchemaInfo: the expected schema of one
// model class, as the generated proxies declare it (Realm is not served for the JVM).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    public final long nativePtr;
    private final String className;
    final List<Property> properties = new ArrayList<>();

    public OsObjectSchemaInfo(String className, String internalClassName) {
        this.className = className;
        this.nativePtr = Handles.put(this);
    }

    public static void nativeAddProperties(long nativePtr, long[] persistedProperties, long[] computedProperties) {
        OsObjectSchemaInfo info = Handles.get(nativePtr);
        for (long ptr : persistedProperties) {
            info.properties.add(Handles.get(ptr));
            Handles.release(ptr);
        }
    }

    public List<Property> properties() {
        return properties;
    }

    public String getClassName() {
        return className;
    }

    /** Column index of the named property, or -1. */
    public long getColumnIndex(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public long getMaxColumnIndex() {
        return properties.size() - 1;
    }
}
