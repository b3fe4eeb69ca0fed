// Stand-in for Google Maps' com.google.android.gms.maps.CameraUpdateFactory (play-services-maps), with the Web
// Mercator projection (256 px world at zoom 0) to fit bounds in a viewport.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // Google Maps clamps zoom only when the map applies the update, to limits set by the map
        // type and the min and max zoom preferences; this stub clamps here, to a fixed range of 2
        // to 21.
        return new CameraUpdate(new CameraPosition(latLng, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom))));
    }

    /** Centres the bounds and takes the largest zoom that shows them in width x height less padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        if (width <= 0 || height <= 0) throw new IllegalStateException("Map size can't be 0.");
        double x0 = x(bounds.southwest.longitude), x1 = x(bounds.northeast.longitude);
        double y0 = y(bounds.southwest.latitude), y1 = y(bounds.northeast.latitude);
        double w = Math.max(1, width - 2.0 * padding), h = Math.max(1, height - 2.0 * padding);
        double zoom = Math.min(zoomFor(w, Math.abs(x1 - x0)), zoomFor(h, Math.abs(y1 - y0)));
        double yc = (y0 + y1) / 2;
        LatLng centre = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * yc)))), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return newLatLngZoom(centre, (float) zoom);
    }

    private static double zoomFor(double pixels, double span) {
        return span == 0 ? MAX_ZOOM : Math.log(pixels / (256 * span)) / Math.log(2);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
