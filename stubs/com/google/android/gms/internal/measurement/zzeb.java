// Stand-in for play-services-measurement's internal supplier type
// com.google.android.gms.internal.measurement.zzeb (not served on Maven Central): a value supplier.
package com.google.android.gms.internal.measurement;

public interface zzeb<T> {
    T zza();
}
