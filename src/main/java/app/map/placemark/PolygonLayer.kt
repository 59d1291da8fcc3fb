/*
 * During construction, creates fill and fill-outline managers for the map's loaded style. It then
 * turns on antialiasing for the fill layer, storing that property in the fill manager's properties
 * map as well.
 */
package app.map.placemark

import app.map.style.FillProperty
import app.map.symbol.Fill
import app.map.symbol.FillManager
import app.map.symbol.FillOutline
import app.map.symbol.FillOutlineManager
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

class PolygonLayer(mapView: MapView, mapboxMap: MapboxMap) {
    init {
        // Both managers dereference the style with !!, so the style must be loaded before this
        // layer is built.
        val fillManager = FillManager(mapView, mapboxMap, mapboxMap.style!!)
        val outlineManager = FillOutlineManager(mapView, mapboxMap, mapboxMap.style!!)

        val fills = mutableMapOf<String, Fill>()
        val outlines = mutableMapOf<String, FillOutline>()
        fillManager.properties["fill-antialias"] = FillProperty("fill-antialias", true).apply {
            fillManager.layer.c(this)
        }
    }
}
