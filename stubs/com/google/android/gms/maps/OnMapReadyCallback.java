// Stand-in for the Maps SDK's com.google.android.gms.maps.OnMapReadyCallback (the Maps SDK needs
// Google Play services on the device; see SupportMapFragment).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
