/*
 * Implements LocationProvider over a MapboxMap. startLocationTracking reads the map's location
 * component and its activation flag, then throws NullPointerException to its caller.
 */
package app.map.placemark

import android.content.Context
import app.maps.location.LocationProvider
import com.mapbox.mapboxsdk.maps.MapboxMap

class LocationTracker(
    context: Context,
    private val mapboxMap: MapboxMap
) : LocationProvider {

    override fun startLocationTracking() {
        mapboxMap.locationComponent
        // The location call below never returns normally
        mapboxMap.locationComponent.isLocationComponentActivated
        throw NullPointerException()
    }
}
