/*
 * Switches the Google map's style whenever the theme listener reports a change. The light theme
 * clears any custom style, and the dark theme loads a JSON style from a raw resource.
 */
package app.map

import android.content.Context
import app.map.model.MapTheme
import ru.renlero.flex.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import maptheme.MapThemeListener

class MapStyleApplier(
  private val context: Context,
  private val googleMap: GoogleMap
) : MapThemeListener {
  override fun setTheme(value: MapTheme) {
    when (value) {
      MapTheme.LIGHT -> applyDefaultMapStyle()
      MapTheme.DARK -> applyDarkMapStyle()
    }
  }

  private fun applyDefaultMapStyle() {
    // Passing null restores the map's default styling.
    googleMap.setMapStyle(null)
  }

  private fun applyDarkMapStyle() {
    val style = MapStyleOptions.loadRawResourceStyle(context, R.raw.gms_map_dark_mode)
    googleMap.setMapStyle(style)
  }
}
