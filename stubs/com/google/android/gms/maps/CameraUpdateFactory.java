// Stand-in for the Maps SDK's com.google.android.gms.maps.CameraUpdateFactory (see
// SupportMapFragment).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * A zoom of -1 makes moveCamera keep the current zoom. This works without initializing Maps,
     * which the SDK requires.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, -1);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
