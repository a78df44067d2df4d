// Stand-in for the Maps SDK's com.google.android.gms.maps.model.BitmapDescriptor (see
// com.google.android.gms.maps.SupportMapFragment): a marker image.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
