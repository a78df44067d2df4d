// Stand-in for the Maps SDK's com.google.android.gms.maps.GoogleMap (see SupportMapFragment): keeps
// the markers and the camera, and has the map view draw them.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    final List<Marker> markers = new ArrayList<>();
    LatLng cameraTarget;
    float zoom = 2;
    private final View view;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle(), () -> {
            markers.removeIf(m -> m.isRemoved());
            view.invalidate();
        });
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (update.zoom >= 0) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    /**
     * Jumps straight to the target, unlike the Maps SDK, which animates the camera.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }
}
