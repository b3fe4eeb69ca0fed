// Stand-in for Google Maps' com.google.android.gms.maps.MapsInitializer (play-services-maps): there are no Google
// Play services to load; the in-memory map is always ready.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0, the success code of Google Play services. */
    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return 0;
    }
}
