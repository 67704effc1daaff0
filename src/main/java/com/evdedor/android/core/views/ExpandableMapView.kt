/*
 * An expandable layout that hosts a Google map, draws one marker per location that has both
 * coordinates, highlights the selected marker and reports its location to a callback. The host
 * must call onCreateLifecycle first, which creates the map view and requests the map; onMapReady
 * then stores the map and draws whatever locations were already supplied. Location updates flow
 * through updateMapLocation, updateLocationLists and updateMapMarkers, which draws nothing until
 * the map exists. Camera moves wait in pendingCameraUpdate until a layout pass has happened and
 * the view is visible.
 */
package com.evdedor.android.core.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.evdedor.android.R
import com.evdedor.android.assignments.model.Location
import com.evdedor.android.databinding.GlobalExpandableMapViewBinding
import net.cachapa.expandablelayout.ExpandableLayout

class ExpandableMapView : ExpandableLayout, OnMapReadyCallback, LifecycleObserver, OnMarkerClickListener {

    lateinit var binding: GlobalExpandableMapViewBinding

    /**
     * Receives the location of each marker selected by a tap or by the automatic selection after
     * redraw.
     */
    var callback: ExpandableMapCallback? = null

    /**
     * Null until onMapReady; every marker and camera operation is skipped while it is null.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Set on the first global layout and never reset.
     */
    private var onLayoutComplete: Boolean = false

    /**
     * Zoom used only when exactly one marker is drawn.
     */
    private val defaultMapZoomLevel = 15.0f

    private var parallaxVal: Float = 0F

    /**
     * Only the latest deferred update is kept; a newer one replaces it.
     */
    private var pendingCameraUpdate: CameraUpdate? = null

    /**
     * Kept so the markers can be redrawn once the map becomes ready.
     */
    internal var locationList: ArrayList<Location> = ArrayList()

    /**
     * Links drawn markers back to their locations; its size is the marker count.
     */
    private val markerLocationHashMap: HashMap<Marker, Location> = HashMap()

    // Determines if the map should be moved/panned up and down through user interaction
    internal var mapPan: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflates the map layout directly into this view as its parent.
        binding = GlobalExpandableMapViewBinding.inflate(inflater, this)
        setParallax(parallaxVal)

        binding.closeButton.setOnClickListener {
            onMapCloseClick()
        }

        // The listener is never removed, so a pending update is retried on every layout pass until
        // the view is visible.
        viewTreeObserver.addOnGlobalLayoutListener {
            // Make camera updates when the layout has been measured.
            onLayoutComplete = true
            pendingCameraUpdate?.let {
                moveCamera(it)
            }
        }
    }

    /**
     * Update the map marker locations.
     * @param newLocationList     new locations for map markers
     */
    fun updateMapLocation(newLocationList: List<Location>) {
        // Update parameters
        mapPan = true

        // Update location lists
        updateLocationLists(newLocationList)
    }

    private fun updateLocationLists(newLocationList: List<Location>) {
        locationList.clear()
        locationList.addAll(newLocationList)
        updateMapMarkers()
    }

    /**
     * Rebuilds all markers from locationList, skipping locations whose latitude or longitude is
     * null, and collects their bounds.
     */
    private fun updateMapMarkers() {
        googleMap?.let { googleMap ->
            googleMap.clear()
            markerLocationHashMap.clear()
            val builder = LatLngBounds.Builder()
            var lastLatLng: LatLng? = null

            for (location in locationList) {
                val lat = location.coordinates?.latitude
                val lng = location.coordinates?.longitude
                if (lat != null && lng != null) {
                    val latLng = LatLng(lat, lng)
                    builder.include(latLng)
                    val marker = googleMap.addMarker(getMarkerForLocation(latLng))
                    markerLocationHashMap[marker] = location
                    lastLatLng = latLng
                }
            }

            // Gestures stay disabled until updateMapLocation has set mapPan.
            googleMap.uiSettings.setAllGesturesEnabled(mapPan)

            // With 0 markers the camera is untouched, with 1 it centers at zoom 15, and with 2 or
            // more it fits the bounds of all markers.
            when (markerLocationHashMap.size) {
                0 -> Unit // no markers, leave the camera as it is
                1 -> {
                    // Only center map on the one location, do not make assumption of bounds
                    lastLatLng?.let { coordinate ->
                        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(coordinate.latitude, coordinate.longitude), defaultMapZoomLevel)
                        moveCamera(update)
                    }
                }
                else -> {
                    // The padding is the dimension resource in pixels, truncated to an Int.
                    val size = resources.getDimension(R.dimen.global_xl_margin_45dp).toInt()
                    val update = CameraUpdateFactory.newLatLngBounds(builder.build(), size)
                    moveCamera(update)
                }
            }

            // HashMap keys have no insertion order, so the marker selected here need not belong to
            // the first location.
            if (hasMarkers()) {
                onMarkerClick(markerLocationHashMap.keys.elementAt(0))
            }
        }
    }

    /**
     * Bounds-based camera updates need a measured, visible map, so earlier updates are stored and
     * replayed from the layout listener.
     */
    private fun moveCamera(cameraUpdate: CameraUpdate) {
        if (onLayoutComplete && visibility == View.VISIBLE) {
            googleMap?.moveCamera(cameraUpdate)
            pendingCameraUpdate = null
        } else {
            pendingCameraUpdate = cameraUpdate
        }
    }

    /**
     * Builds a marker with the unselected icon at the given position.
     */
    internal fun getMarkerForLocation(latLng: LatLng): MarkerOptions {
        return MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.global_ic_job_marker))
    }

    /**
     * Disables the map toolbar, routes marker taps to onMarkerClick and draws any locations
     * received before the map was ready.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        MapsInitializer.initialize(context)
        this.googleMap = googleMap
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        googleMap?.setOnMarkerClickListener(this)
        updateMapMarkers()
    }

    /**
     * Forwards lifecycle events to the map view once this view is registered as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyLifecycle() {
        binding.map.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseLifecycle() {
        binding.map.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeLifecycle() {
        binding.map.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStartLifecycle() {
        binding.map.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopLifecycle() {
        binding.map.onStop()
    }

    /**
     * Must run before the other forwarded events; getMapAsync eventually calls onMapReady.
     */
    fun onCreateLifecycle(savedInstanceState: Bundle?) {
        binding.map.onCreate(savedInstanceState)
        binding.map.getMapAsync(this)
    }

    fun onSaveInstanceStateLifecycle(outState: Bundle?) {
        binding.map.onSaveInstanceState(outState)
    }

    /**
     * Hands the enclosing scroll view to the map view.
     */
    fun setScrollableView(scrollableView: NestedScrollView) {
        binding.map.scrollableView = scrollableView
    }

    /**
     * GONE also removes the button from layout.
     */
    fun setCloseButtonVisible(visible: Boolean) {
        binding.closeButton.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Collapses through the ExpandableLayout base class.
     */
    private fun onMapCloseClick() {
        collapse()
    }

    /**
     * True only after markers have been drawn on a ready map.
     */
    fun hasMarkers(): Boolean {
        return markerLocationHashMap.size > 0
    }

    /**
     * Handles only markers in the current set: all other icons revert to unselected and the tapped
     * one gets the selected icon.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        marker?.let { selectedMarker ->
            val requestedLocation = markerLocationHashMap[selectedMarker]
            requestedLocation?.let { location ->
                // reset the icon of all other markers
                for (currentMarker in markerLocationHashMap.keys) {
                    if (currentMarker != marker) {
                        currentMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.global_ic_job_marker))
                    }
                }

                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.global_ic_job_marker_selected))

                // invoke the marker selected callback
                callback?.onMarkerSelected(location = location)
                // Returning true consumes the tap, so the map's default marker behavior does not
                // run.
                return true
            }
        }
        // Null or unknown markers fall through to the map's default handling.
        return false
    }
}
