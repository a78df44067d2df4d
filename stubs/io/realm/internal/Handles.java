// Stand-in for Realm Java's native object store (not served for the JVM): the "native pointers"
// the generated proxies pass around are keys into this registry of plain Java objects.
package io.realm.internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Handles {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();

    private Handles() {
    }

    public static long put(Object o) {
        long ptr = NEXT.getAndIncrement();
        OBJECTS.put(ptr, o);
        return ptr;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long ptr) {
        return (T) OBJECTS.get(ptr);
    }

    public static void release(long ptr) {
        OBJECTS.remove(ptr);
    }
}
