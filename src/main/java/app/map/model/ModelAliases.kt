package app.map.model

// The camera position and bounds are imported under these names by the map screens.
typealias CameraPosition2 = CameraPosition
typealias LatLngBounds2 = LatLngBounds
