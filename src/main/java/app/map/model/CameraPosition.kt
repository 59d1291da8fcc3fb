package app.map.model

/**
 * Plain value holder; equality compares all four fields, so any change makes a new position.
 */
data class CameraPosition(val latLng: GeoPoint, val zoom: Float, val azimuth: Float, val tiltAngle: Float)
