/*
 * Checks that a map fragment turns a list of locatable objects into map markers, fits the camera
 * around those that have coordinates, and sends an info-window click back to the hosting activity.
 * sites() feeds the concrete Sites fragment. The test shows that fragment in a Hosts.FragmentHost,
 * and map() waits for the GoogleMap, which arrives asynchronously. assertSitesShown then checks
 * the markers, the camera and the click, which the host records in clickedMarkers. map and
 * assertSitesShown are public static and depend only on their arguments.
 */
package com.zenrarel.qualiacmodule.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.Hosts;
import com.zenrarel.qualiacmodule.model.ui.QlcLocatableObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QlcAbstractMapFragmentTest extends AppTest {

    /** Three sites of a caller, one of them without coordinates. */
    public static List<QlcLocatableObject> sites() {
        // Each call builds a fresh mutable ArrayList, so a fragment that changes the list cannot
        // alter what the next call returns. The third object has null latitude and longitude,
        // which is why the assertions expect two markers and not three.
        return new ArrayList<>(Arrays.asList(new QlcLocatableObject("P", "Head office", "Paris", 48.8566, 2.3522),
                new QlcLocatableObject("L", "Plant", "Lyon", 45.764, 4.8357),
                new QlcLocatableObject("X", "Depot", "Unknown", null, null)));
    }

    public static class Sites extends QlcAbstractMapFragment {
        @Override
        public List<QlcLocatableObject> getLocations() {
            return sites();
        }
    }

    public static GoogleMap map(MapView view) {
        // A one-element array is used because the lambda can only capture effectively final
        // locals, so the callback writes its map into the array instead.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        // The map is read only after idle() so the asynchronous callback has had its turn; map[0]
        // is still null if the callback never ran.
        idle();
        return map[0];
    }

    /** Markers for the located sites, the camera fitted around them, and an info window showing and reporting its site. */
    public static void assertSitesShown(GoogleMap map, List<String> clicked) {
        List<Marker> markers = map.getMarkers();
        // Markers are expected in the list's order, with the object lacking coordinates skipped,
        // so index 0 is the first site and index 1 the second.
        assertEquals(2, markers.size());
        // The marker title is the name and the localization joined by a semicolon.
        assertEquals("Head office;Paris", markers.get(0).getTitle());
        assertEquals(45.764, markers.get(1).getPosition().latitude, 1e-9);
        CameraPosition camera = map.getCameraPosition();
        // The camera target must lie strictly between the two located latitudes (45.764 and
        // 48.8566), and zoom must lie strictly between 4 and 10; the camera's toString is the
        // failure message.
        assertTrue(camera.toString(), camera.target.latitude > 45.764 && camera.target.latitude < 48.8566 && camera.zoom > 4 && camera.zoom < 10);

        // Clicking the second marker's info window yields the window view whose title and
        // localization texts are checked; the host must then have recorded only that site's code,
        // "L".
        View window = map.performInfoWindowClick(markers.get(1));
        assertEquals("Plant", ((TextView) window.findViewById(R.id.map_marker_title)).getText().toString());
        assertEquals("Lyon", ((TextView) window.findViewById(R.id.map_marker_localization)).getText().toString());
        assertEquals(Arrays.asList("L"), clicked);
    }

    @Test
    public void locatedObjectsGetMarkersAndAClickedInfoWindowReachesTheHost() {
        Hosts.FragmentHost host = start(Hosts.intent(context, Hosts.FragmentHost.class));
        host.show(new Sites());
        assertSitesShown(map(view(host, R.id.fragment_map_map_view)), host.clickedMarkers);
    }
}
