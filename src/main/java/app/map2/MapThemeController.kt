/*
 * Turns the map view's night mode on for the DARK theme and off for every other theme;
 * construction also registers the controller as the map's load listener.
 */
package app.map2

import app.map.model.MapTheme
import com.yandex.mapkit.map.MapLoadStatistics
import com.yandex.mapkit.map.MapLoadedListener
import com.yandex.mapkit.mapview.MapView
import maptheme.MapThemeListener

class MapThemeController(
    private val mapView: MapView,
) : MapThemeListener, MapLoadedListener {

    override fun setTheme(value: MapTheme) {
        mapView.map.isNightModeEnabled = value == MapTheme.DARK
    }

    override fun onMapLoaded(statistics: MapLoadStatistics) {
    }

    init {
        mapView.map.setMapLoadedListener(this)
    }
}
