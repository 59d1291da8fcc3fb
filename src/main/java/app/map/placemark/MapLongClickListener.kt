/*
 * Turns Mapbox long presses into GeoPoint coordinates and passes them to the gesture controller's
 * optional long-click callback.
 */
package app.map.placemark

import app.map.model.GeoPoint
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapLongClickListener(
    private val gestures: MapGesturesController
) : MapboxMap.OnMapLongClickListener {
    override fun onMapLongClick(point: LatLng): Boolean {
        gestures.longClickListener?.invoke(GeoPoint(point.latitude, point.longitude))
        // Returning false leaves the long press unconsumed, so other long-click listeners on the
        // map still get it.
        return false
    }
}
