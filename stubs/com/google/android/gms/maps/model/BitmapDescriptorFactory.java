// Stand-in for the Maps SDK's com.google.android.gms.maps.model.BitmapDescriptorFactory (see
// com.google.android.gms.maps.SupportMapFragment).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
