/*
 * Forwards Mapbox's style-loaded event to a no-argument callback and ignores the loaded Style.
 */
package app.map.placemark

import com.mapbox.mapboxsdk.maps.Style

class StyleLoadedCallback(
    private val onMapReady: () -> Unit
) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        onMapReady()
    }
}
