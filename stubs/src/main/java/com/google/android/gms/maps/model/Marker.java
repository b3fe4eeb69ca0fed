// Stand-in for Google Maps' com.google.android.gms.maps.model.Marker (play-services-maps): a marker added to a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    /**
     * These are fixed when the marker is created here, while the real Marker can change them
     * through setPosition and setTitle.
     */
    private final LatLng position;
    private final String title;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Marker{" + id + ", " + position + ", " + title + "}";
    }
}
