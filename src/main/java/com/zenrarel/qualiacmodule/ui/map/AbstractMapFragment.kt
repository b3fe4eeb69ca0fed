/*
 * Shows a list of locatable objects as markers on a MapView and reports taps on a marker's info
 * window to a subclass, which supplies the map view id and handles the tap by identifier. Each
 * emission of viewModel.locations clears the identifier-to-marker map, waits for the GoogleMap,
 * adds one marker per object that has coordinates, and fits the camera to the stored markers once
 * the map has loaded. _markers is shared by marker creation, camera fitting and click lookup. The
 * fragment forwards its lifecycle callbacks to the MapView.
 */
package com.zenrarel.qualiacmodule.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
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
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
abstract class AbstractMapFragment: Hilt_AbstractMapFragment() {
    lateinit var _container: ViewGroup
    private var _mapView: MapView? = null
    protected val viewModel: MapViewModel by viewModels()
    protected abstract val mapViewId: Int
    private lateinit var _googleMap: GoogleMap
    private val _markers = HashMap<String, Marker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ret = super.onCreateView(inflater, container, savedInstanceState)
        // The parent is kept so that info-window layouts can be inflated against it; a fragment
        // created without a parent container throws here.
        _container = container!!
        return ret
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _mapView = view.findViewById(mapViewId)
        _mapView?.onCreate(savedInstanceState)
        _mapView?.onResume()

        try {
            // A failure is only logged, so view setup and the location subscription still go
            // ahead.
            MapsInitializer.initialize(requireContext());
        } catch (e: Exception) {
            Timber.e(e, "CGDLOG_");
        }

        subscribeUI(layoutInflater)
    }
    /**
     * Subscribes to the list of locations and shows them as markers on the map.
     */
    private fun subscribeUI(inflater: LayoutInflater) {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, not
        // when the fragment is.
        viewModel.locations.observe(viewLifecycleOwner) { locations ->
            _markers.clear()
            if (locations.isEmpty()) {
                return@observe
            }

            // _googleMap is first assigned inside this callback, so every method that touches it
            // runs only from here on.
            _mapView?.getMapAsync { googleMap ->
                _googleMap = googleMap
                for(location in locations) {
                    addMarkerInMap(inflater, location)
                }
                // zoom to fit all markers after map is loaded
                _googleMap.setOnMapLoadedCallback {
                    val bounds = LatLngBounds.Builder()
                    // Both branches include every stored marker. When there are no markers,
                    // neither branch runs, which matters because LatLngBounds.Builder.build throws
                    // if no point was included.
                    if (_markers.size >= 2) {
                        for (marker in _markers.entries) {
                            bounds.include(marker.value.position)
                        }
                        zoomToMarker(bounds.build())

                    } else if (_markers.size == 1) {
                        for (marker in _markers.entries) {
                            bounds.include(marker.value.position)
                        }
                        zoomToMarker(bounds.build())
                    }
                }
                addMarkersClickListener();
            }
        }
    }
    protected abstract fun onClickMarker(localizedObjectIdentifier: String);

    private fun addMarkerInMap(inflater: LayoutInflater, localization: QlcLocatableObject) {
        if ((localization.latitude != null) && (localization.longitude != null)) {
            addMarkerToMap(inflater, localization.identifier, localization.latitude!!, localization.longitude!!,
                localization.description, localization.localisationDescription)

            // Each added marker moves the camera to zoom level 5. Until the load callback animates
            // to the bounds, the view rests on the last location in the list.
            _googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(localization.latitude!!, localization.longitude!!),
                    5f
                )
            )
        }
    }
    private fun addMarkerToMap(inflater: LayoutInflater, identifier: String, latitude: Double, longitude: Double,
        localizedObjectDescription: String?, localizedObjectLocalizationDescription: String?) {
        val position = LatLng(latitude, longitude)
        val marker = _googleMap.addMarker(MarkerOptions()
            .title("${localizedObjectDescription};${localizedObjectLocalizationDescription}")
            .position(position)
        )
        if (marker !== null) {
            _markers[identifier] = marker;
            // The adapter is set again for every marker, but each time it is equivalent and only
            // the latest one is used.
            setInfoWindowAdapter(inflater);
        }
    }

    private fun setInfoWindowAdapter(inflater: LayoutInflater) {
        _googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {

            override fun getInfoWindow(marker: Marker): View? {
                // Returning null keeps the default window frame and fills it with the view from
                // getInfoContents.
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                val view: View = inflater.inflate(R.layout.qlc_map_marker_layout, _container, false)
                val title: TextView = view.findViewById(R.id.map_marker_title)!!
                val localizationDescription: TextView = view.findViewById(R.id.map_marker_localization)!!

                val titleData = marker.title?.split(";")
                // A title with fewer than two parts leaves both TextViews as inflated.
                if ((titleData != null) && ((titleData.size >= 2))) {
                    title.text = titleData[0]
                    localizationDescription.text = titleData[1]
                }
                title.invalidate()
                localizationDescription.invalidate()
                return view
            }
        })
    }

    private fun addMarkersClickListener() {
        _googleMap.setOnInfoWindowClickListener {
            for (marker: MutableMap.MutableEntry<String, Marker> in _markers.entries) {
                // A linear scan matches the tapped marker by Marker.id and hands its stored
                // identifier to the subclass.
                if (marker.value.id == it.id) {
                    onClickMarker(marker.key);
                }
            }
        }
    }

    /**
     * Zoom camera view to fill all markers
     */
    private fun zoomToMarker(bounds: LatLngBounds) {
        // The load callback can fire after the fragment is detached, and resources needs an
        // attached fragment.
        if (isAdded) {
            val width = resources.displayMetrics.widthPixels
            val height = resources.displayMetrics.heightPixels
            // Padding is 5% of the screen width, so a 1080 px wide screen gives 54 px.
            val padding = (width * 0.05)

            val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding.toInt())
            _googleMap.animateCamera(cu)
        }
    }
    override fun onResume() {
        super.onResume()
        _mapView?.onResume()
    }
    override fun onPause() {
        super.onPause()
        _mapView?.onPause()
    }
    override fun onDestroyView() {
        _mapView?.onDestroy()
        // Clearing the reference makes the later null-safe lifecycle calls do nothing.
        _mapView = null
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        _mapView?.onDestroy()
    }
    override fun onLowMemory() {
        super.onLowMemory()
        _mapView?.onLowMemory()
    }

}
