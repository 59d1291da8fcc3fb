/*
 * Turns Mapbox map taps into GeoPoint coordinates and passes them to the gesture controller's
 * optional click callback.
 */
package app.map.placemark

import app.map.model.GeoPoint
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

class MapClickListener(
    private val gestures: MapGesturesController
) : MapboxMap.OnMapClickListener {
    override fun onMapClick(point: LatLng): Boolean {
        gestures.clickListener?.invoke(GeoPoint(point.latitude, point.longitude))
        // Returning false leaves the tap unconsumed, so other click listeners registered on the
        // map still receive it.
        return false
    }
}
