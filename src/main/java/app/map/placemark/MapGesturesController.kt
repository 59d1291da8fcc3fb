package app.map.placemark

import app.maps.input.MapInputController
import app.map.model.GeoPoint
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Gesture control based on Mapbox
 */
class MapGesturesController(private val mapboxMap: MapboxMap) : MapInputController {

    /**
     * These are read on each click, so replacing or clearing them takes effect without registering
     * again.
     */
    var clickListener: ((GeoPoint) -> Unit)? = null
    var longClickListener: ((GeoPoint) -> Unit)? = null

    override fun dispose() = clearListeners()

    fun clearListeners() {
        clickListener = null
        longClickListener = null
    }

    /**
     * Each new controller for the same map adds another pair of listeners, and none are ever
     * removed.
     */
    init {
        // Registers the click and long-click listeners on the map
        mapboxMap.addOnMapClickListener(MapClickListener(this))
        mapboxMap.addOnMapLongClickListener(MapLongClickListener(this))
    }

    override fun disableTilt() {
        mapboxMap.uiSettings.isTiltGesturesEnabled = false
    }

    override fun disableRotation() {
        mapboxMap.uiSettings.isRotateGesturesEnabled = false
    }
}
