package app.maps.location

/** The map SDK's own location source, released with the map. */
interface LocationProvider {

    fun release() {}

    fun clearLocationListener() {}

    fun startLocationTracking() {}
}
