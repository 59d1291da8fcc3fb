package app.map.placemark

import app.map.gestures.MapInputController
import app.map.model.GeoPoint
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.t_2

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

    override fun clearListeners() {
        clickListener = null
        longClickListener = null
    }

    /**
     * Each new controller for the same map adds another pair of listeners, and none are ever
     * removed.
     */
    init {
        // Registers the listeners directly in the lists held behind the map's gesture interaction listener
        (mapboxMap.f as t_2.c_2).`this$0`.w.f.add(MapClickListener(this))
        (mapboxMap.f as t_2.c_2).`this$0`.w.g.add(MapLongClickListener(this))
    }

    override fun disableTilt() {
        mapboxMap.b.j = true
    }

    override fun disableRotation() {
        mapboxMap.b.l = true
    }
}
