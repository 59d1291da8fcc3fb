/*
 * Declares a binder built from a map view; it keeps no state.
 */
package app.map2

import com.yandex.mapkit.mapview.MapView

class MapViewBinder(
    mapView: MapView,
)
