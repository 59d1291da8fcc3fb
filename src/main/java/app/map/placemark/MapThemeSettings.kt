package app.map.placemark

import app.map.model.MapTheme
import maptheme.MapThemeListener

/** The MapLibre map's look: its style comes from the tile server, so the theme is only kept. */
class MapThemeSettings : MapThemeListener {
    var theme: MapTheme? = null
        private set

    override fun setTheme(value: MapTheme) {
        theme = value
    }
}
