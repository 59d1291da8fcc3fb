/*
 * Holds a private insertion-ordered map that starts empty; the view argument isn't kept.
 */
package app.map2

import com.yandex.mapkit.mapview.MapView

class MapViewCache(
    mapView: MapView,
) {
    private val cache = LinkedHashMap<Any, Any>()
}
