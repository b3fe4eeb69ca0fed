/*
 * Shows the locations a subclass supplies as markers on a Google map inside a fragment. onCreate
 * asks the subclass for its locations and stores them in a MapFragmentViewModel. onCreateView
 * builds the map, and once the map is ready it reads the list back and adds one marker per
 * location that has coordinates, keyed by identifier in markers. After the map finishes loading,
 * the camera is fitted around all markers. Tapping a marker's info window sends its identifier to
 * the hosting activity.
 */
package com.zenrarel.qualiacmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zenrarel.qualiacmodule.R
import com.zenrarel.qualiacmodule.model.ui.QlcLocatableObject
import com.zenrarel.qualiacmodule.viewmodel.MapFragmentViewModel
import timber.log.Timber

@Deprecated("Use new AbstractMapFragment to set the map fragment every where in a layout",
    replaceWith = ReplaceWith("com.zenrarel.qualiacmodule.ui.AbstractMapFragment"),
    level = DeprecationLevel.WARNING)
/**
 * Subclasses supply getLocations, and the hosting activity must implement OnMapFragmentInterface,
 * because the info window click casts the activity to it.
 */
abstract class QlcAbstractMapFragment : Fragment() {
    protected lateinit var mMapView: MapView
    /**
     * Assigned only inside the getMapAsync callback, so every method that uses it must run from
     * that callback or after it.
     */
    protected lateinit var mGoogleMap: GoogleMap

    /**
     * A repeated identifier replaces the earlier entry here, but the earlier marker stays on the
     * map.
     */
    protected val markers = HashMap<String, Marker>()

    protected lateinit var viewModel: MapFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this).get(MapFragmentViewModel::class.java)
        // getLocations is called on every onCreate, so subclasses must be able to answer before
        // their view exists.
        viewModel.setLocations(getLocations())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.qlc_map_fragment, container, false)

        mMapView = rootView.findViewById<MapView>(R.id.fragment_map_map_view)!!
        // MapView does not follow the fragment lifecycle by itself, so onCreate must reach it with
        // the saved state before the map is used.
        mMapView.onCreate(savedInstanceState)
        mMapView.onResume()

        try {
            // If initialisation fails, the error is only logged and the view is still returned.
            MapsInitializer.initialize(container!!.context)
        } catch (e: Exception) {
            Timber.e(e, "CGDLOG_")
        }

        // The callback runs later, once the GoogleMap is ready, and only then can markers and
        // listeners be attached.
        mMapView.getMapAsync { mMap ->
            mGoogleMap = mMap
            // For dropping a marker at a point on the Map
            for (localization in viewModel.getLocationsList()) {
                addMarkerInMap(inflater, container!!, localization)
            }

            // Fit the camera around the markers once the map has finished loading
            mGoogleMap.setOnMapLoadedCallback {
                val builder = LatLngBounds.Builder()
                // With one marker the bounds shrink to that single point, and with no markers the
                // camera is left where it is.
                if (markers.size >= 2) {
                    for ((_, value) in markers.entries) {
                        builder.include(value.position)
                    }
                    zoomToMarker(builder.build())
                } else if (markers.size == 1) {
                    val builder = LatLngBounds.Builder()
                    for ((_, value) in markers.entries) {
                        builder.include(value.position)
                    }
                    zoomToMarker(builder.build())
                }
            }

            addMarkersClickListener()
        }
        return rootView
    }

    /**
     * The tapped marker is matched against markers by marker id, and the identifier of every
     * matching entry is passed to the activity.
     */
    private fun addMarkersClickListener() {
        mGoogleMap.setOnInfoWindowClickListener { marker ->
            for (entry in markers) {
                if (entry.value.id == marker.id) {
                    (activity as OnMapFragmentInterface?)!!.onClickMarker(entry.key)
                }
            }
        }
    }

    /**
     * Frames the bounds in a full-screen viewport, with padding of a tenth of the screen width on
     * each side. For example, a 1080-pixel-wide screen gives 108 pixels. It does nothing once the
     * fragment is detached, since reading resources would then throw.
     */
    private fun zoomToMarker(bounds: LatLngBounds) {
        if (isAdded) {
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            val padding = (width * 0.10).toInt()

            val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
            mGoogleMap.animateCamera(cu)
        }
    }

    private fun addMarkerInMap(
        inflater: LayoutInflater,
        container: ViewGroup,
        localization: QlcLocatableObject
    ) {
        // Only locations with both coordinates get a marker. Each one also centres the camera on
        // itself at zoom 10, so until the bounds fit runs, the camera rests on the last location
        // added.
        if (localization.latitude != null && localization.longitude != null) {
            addMarkerToMap(
                inflater,
                container,
                localization.identifier,
                localization.latitude!!,
                localization.longitude!!,
                localization.description,
                localization.localisationDescription
            )

            val latLng = LatLng(localization.latitude!!, localization.longitude!!)
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
        }
    }

    private fun addMarkerToMap(
        inflater: LayoutInflater,
        container: ViewGroup,
        identifier: String,
        latitude: Double,
        longitude: Double,
        localizedObjectDescription: String?,
        localizedObjectLocalizationDescription: String?
    ) {
        val latLng = LatLng(latitude, longitude)
        // The title carries both texts joined by a semicolon, and getInfoContents splits them back
        // apart. A null text appears as the word null.
        val marker = mGoogleMap.addMarker(
            MarkerOptions()
                .title("$localizedObjectDescription;$localizedObjectLocalizationDescription")
                .position(latLng)
        )
        markers[identifier] = marker!!

        // The adapter applies to the whole map, not to this marker, so each call replaces the
        // previous one with an equivalent adapter that reads everything from the tapped marker's
        // title.
        mGoogleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Return null here, so that getInfoContents() is called next.
            override fun getInfoWindow(marker: Marker): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                val v = inflater.inflate(R.layout.qlc_map_marker_layout, container, false)
                val title = v.findViewById<View>(R.id.map_marker_title) as TextView
                val localization = v.findViewById<View>(R.id.map_marker_localization) as TextView

                // For example, the title "Depot;Main street" shows Depot as the title and Main
                // street below it.
                title.text = marker.title.split(";")[0]
                localization.text = marker.title.split(";")[1]

                return v
            }
        })
    }

    abstract fun getLocations(): MutableList<QlcLocatableObject>

    /**
     * Only redraws the map view; it does not rebuild markers from the view model.
     */
    protected fun refreshMap() {
        mMapView.invalidate()
    }


    /**
     * Receives the identifier of the location whose info window was tapped.
     */
    interface OnMapFragmentInterface {
        fun onClickMarker(localizedObjectIdentifier: String)
    }
}
