package app.map.model

/**
 * Corners are stored as given; nothing here checks that southWest lies south-west of northEast.
 */
data class LatLngBounds(val southWest: GeoPoint, val northEast: GeoPoint)
