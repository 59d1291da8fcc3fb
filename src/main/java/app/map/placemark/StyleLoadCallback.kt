/*
 * Prepares a newly ready Mapbox map. It stores the map in the container, hides the compass, logo
 * and attribution, builds a style from the container's init parameters, applies it, resets the
 * camera and aligns the logo. A tile URL ending in ".png" gets a raster source plus a layer. Any
 * other URL, including null, gets a vector source with no layer.
 */
package app.map.placemark

import app.map.model.LogoPosition
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.style.layers.RasterLayer
import com.mapbox.mapboxsdk.style.sources.RasterSource
import com.mapbox.mapboxsdk.style.sources.VectorSource

class StyleLoadCallback(
    private val mapView: MapContainer,
    private val onMapReady: () -> Unit
) : OnMapReadyCallback {
    override fun onMapReady(mapboxMap: MapboxMap) {
        mapView.mapboxMap = mapboxMap
        with(mapboxMap.uiSettings) {
            isCompassEnabled = false
            isLogoEnabled = false
            isAttributionEnabled = false
        }
        val config = mapView.initParams
        // A null tileUrl makes the safe call yield null, and the comparison with true then picks
        // the vector branch.
        val style = if (config.tileUrl?.endsWith(".png") == true) {
            val sourceId = config.name.name
            val tileSet = com.mapbox.mapboxsdk.style.sources.TileSet("2.1.0", config.tileUrl)
            // Defaults apply when the parameters are absent: zoom runs 1 to 18 and the tile size
            // is 125. Bounds cover the whole world.
            tileSet.setMaxZoom(config.maxZoom?.toFloat() ?: 18f)
            tileSet.setMinZoom(config.minZoom?.toFloat() ?: 1f)
            tileSet.setScheme("xyz")
            tileSet.setBounds(-180f, -90f, 180f, 90f)
            val source = RasterSource(sourceId, tileSet, (config.tileSize?.toInt()) ?: 125)
            // The layer reuses the source id as its own id and draws that source.
            val layer = RasterLayer(source.id, source.id)
            Style.Builder().apply {
                withSource(source)
                withLayer(layer)
            }
        } else {
            val source = VectorSource(config.name.name, config.tileUrl)
            Style.Builder().apply {
                withSource(source)
            }
        }
        // onMapReady is called only after the style finishes loading, not when this method
        // returns.
        mapboxMap.setStyle(style, StyleLoadedCallback(onMapReady))

        val zeroZoomAtGreenwich = CameraUpdateFactory
            .newCameraPosition(CameraPosition.DEFAULT)
        // Any running transition is stopped before the camera jumps to the SDK's default position.
        mapboxMap.cancelTransitions()
        mapboxMap.moveCamera(zeroZoomAtGreenwich)

        mapView.setLogoAlignment(LogoPosition.RIGHT_BOTTOM)
    }
}
