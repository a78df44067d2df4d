// Stand-in for Realm Java's io.realm.internal.core.DescriptorOrdering (Realm is not served for
// the JVM): the distinct steps applied to a query's results.
package io.realm.internal.core;

import io.realm.internal.Handles;

import java.util.ArrayList;
import java.util.List;

public class DescriptorOrdering {
    public final long nativePtr = Handles.put(this);
    public boolean distinctDefined;
    private final List<Long> distinctColumns = new ArrayList<>();

    public static void nativeAppendDistinct(long nativePtr, QueryDescriptor distinctDesc) {
        ((DescriptorOrdering) Handles.get(nativePtr)).distinctColumns.add(distinctDesc.columnIndex);
    }

    public void appendDistinct(QueryDescriptor distinctDesc) {
        if (distinctDefined) {
            throw new IllegalStateException("A distinct field was already defined. It cannot be redefined");
        }
        nativeAppendDistinct(nativePtr, distinctDesc);
        distinctDefined = true;
    }

    public List<Long> distinctColumns() {
        return distinctColumns;
    }
}
