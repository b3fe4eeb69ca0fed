/*
 * Shows that a subclass of AbstractMapFragment that supplies its own layout and map view ID gets
 * markers for the sites it gives the view model. It also shows that clicking a marker's info
 * window reaches onClickMarker. The sites, the map lookup and the final check are shared helpers
 * from QlcAbstractMapFragmentTest.
 */
package com.zenrarel.qualiacmodule.ui.map;

import static com.zenrarel.qualiacmodule.fragment.QlcAbstractMapFragmentTest.assertSitesShown;
import static com.zenrarel.qualiacmodule.fragment.QlcAbstractMapFragmentTest.map;
import static com.zenrarel.qualiacmodule.fragment.QlcAbstractMapFragmentTest.sites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrarel.qdf.expensereports.AppTest;
import com.zenrarel.qualiacmodule.R;
import com.zenrarel.qualiacmodule.activity.Hosts;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AbstractMapFragmentTest extends AppTest {

    /** A caller's map screen: its own layout holding the map view, the sites given to the view model. */
    public static class Sites extends AbstractMapFragment {
        final List<String> clicked = new ArrayList<>();

        @Override
        protected int getMapViewId() {
            return R.id.fragment_map_map_view;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view returned by super is discarded; the layout inflated here must contain the
            // ID that getMapViewId reports.
            super.onCreateView(inflater, container, savedInstanceState);
            return inflater.inflate(R.layout.qlc_map_fragment, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The locations are given only after the base class's onViewCreated has run on the
            // inflated view.
            getViewModel().setLocations(sites());
        }

        @Override
        protected void onClickMarker(String localizedObjectIdentifier) {
            // Records identifiers in click order, so that assertSitesShown can compare them with
            // the sites.
            clicked.add(localizedObjectIdentifier);
        }
    }

    @Test
    public void locatedObjectsGetMarkersAndAClickedInfoWindowReachesTheFragment() {
        Hosts.FragmentHost host = start(Hosts.intent(context, Hosts.FragmentHost.class));
        Sites fragment = host.show(new Sites());
        // idle lets the map and its markers be built before the check runs.
        idle();
        assertSitesShown(map(view(host, R.id.fragment_map_map_view)), fragment.clicked);
    }
}
