package app.map.model

/** A point on the map in degrees, whatever map provider shows it. */
data class GeoPoint(val latitude: Double, val longitude: Double)
