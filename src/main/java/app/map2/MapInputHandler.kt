/*
 * Registers itself as a MapKit input listener on construction and turns map taps and long taps
 * into GeoPoint callbacks; it also exposes switches that turn zoom and rotate gestures on. Both
 * callbacks are optional and are read at event time. dispose clears them and unregisters the
 * listener, so no tap reaches the old callbacks afterwards.
 */
package app.map2

import app.map.model.GeoPoint
import app.maps.input.MapInputController
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.mapview.MapView

internal class MapInputHandler(
    private val mapView: MapView
) : MapInputController, InputListener {

    var tapCallback: ((GeoPoint) -> Unit)? = null

    var longTapCallback: ((GeoPoint) -> Unit)? = null

    init {
        mapView.map.addInputListener(this)
    }

    override fun dispose() {
        tapCallback = null
        longTapCallback = null
        mapView.map.removeInputListener(this)
    }

    override fun onMapLongTap(map: Map, point: Point) {
        longTapCallback?.invoke(
            GeoPoint(point.latitude, point.longitude)
        )
    }

    override fun onMapTap(map: Map, point: Point) {
        tapCallback?.invoke(
            GeoPoint(point.latitude, point.longitude)
        )
    }

    override fun enableZoomGestures() {
        mapView.map.isZoomGesturesEnabled = true
    }

    override fun enableRotateGestures() {
        mapView.map.isRotateGesturesEnabled = true
    }

}
