/*
 * Implements the location provider on top of a location manager that is created from the shared
 * MapKit instance as soon as the object is built.
 */
package app.map2

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.LocationManager
import app.maps.location.LocationProvider

class LocationService : LocationProvider {

    private val mapKit = MapKitFactory.getInstance()
    private val locationManager: LocationManager = mapKit.createLocationManager()

    override fun release() {
    }
}
