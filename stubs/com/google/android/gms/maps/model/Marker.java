// Stand-in for the Maps SDK's com.google.android.gms.maps.model.Marker (see
// com.google.android.gms.maps.SupportMapFragment): a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final Runnable onRemove;
    private boolean removed;

    public Marker(LatLng position, String title, Runnable onRemove) {
        this.position = position;
        this.title = title;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The SDK's Marker has no such method; here it tells whether remove() has run.
     */
    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onRemove.run();
    }
}
