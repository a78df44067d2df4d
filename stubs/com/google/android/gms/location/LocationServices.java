// Stand-in for Play services' com.google.android.gms.location.LocationServices (the fused location
// provider needs Google Play services on the device, which the host does not have; see
// FusedLocationProviderClient).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
