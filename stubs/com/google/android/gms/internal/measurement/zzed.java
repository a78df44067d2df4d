// Stand-in for play-services-measurement's internal com.google.android.gms.internal.measurement.zzed
// (not served on Maven Central): the serializable supplier that asks its delegate once and keeps
// the value.
package com.google.android.gms.internal.measurement;

import java.io.Serializable;

public class zzed<T> implements zzeb<T>, Serializable {
    private final zzeb<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    public zzed(zzeb<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T zza() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.zza();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
