// Stand-in for play-services-measurement's internal com.google.android.gms.internal.measurement.zzec
// (not served on Maven Central): a supplier that asks its delegate once and keeps the value.
package com.google.android.gms.internal.measurement;

public class zzec<T> implements zzeb<T> {
    private final zzeb<T> delegate;
    private volatile boolean initialized;
    private T value;

    public zzec(zzeb<T> delegate) {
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
