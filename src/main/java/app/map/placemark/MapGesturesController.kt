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

    override fun dispose() {
        clearListeners()
        mapboxMap.removeOnMapClickListener(mapClickListener)
        mapboxMap.removeOnMapLongClickListener(mapLongClickListener)
    }

    fun clearListeners() {
        clickListener = null
        longClickListener = null
    }

    private val mapClickListener = MapClickListener(this)
    private val mapLongClickListener = MapLongClickListener(this)

    /**
     * Each new controller for the same map adds another pair of listeners, which are removed
     * on dispose.
     */
    init {
        // Registers the click and long-click listeners on the map
        mapboxMap.addOnMapClickListener(mapClickListener)
        mapboxMap.addOnMapLongClickListener(mapLongClickListener)
    }

    override fun disableTilt() {
        mapboxMap.uiSettings.isTiltGesturesEnabled = false
    }

    override fun disableRotation() {
        mapboxMap.uiSettings.isRotateGesturesEnabled = false
    }
}
