package maptheme

import app.map.model.MapTheme

/** The map's light or dark look. */
interface MapThemeListener {

    fun setTheme(value: MapTheme)
}
