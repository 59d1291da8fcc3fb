/*
 * Turns each map tap's LatLng into a GeoPoint and passes it to the MapClickController's
 * onMapClick, if one is set.
 */
package app.map

import app.map.model.GeoPoint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/** The Google map's click listener for a MapClickController. */
class GoogleMapClickListener(private val callback: Any) : GoogleMap.OnMapClickListener {
    /**
     * A callback of any other type makes this cast throw.
     */
    override fun onMapClick(latLng: LatLng) {
        (callback as MapClickController).onMapClick?.invoke(GeoPoint(latLng.latitude, latLng.longitude))
    }
}
