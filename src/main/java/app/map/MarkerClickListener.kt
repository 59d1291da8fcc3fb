/*
 * Routes marker clicks to the tapped placemark's onTap callback, which it finds through the
 * manager's placemark map.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener(
  private val owner: PlacemarkManager
) : GoogleMap.OnMarkerClickListener {

  override fun onMarkerClick(marker: Marker): Boolean {
    val placemark = PlacemarkManager.findPlacemark(placemarks = owner.placemarks, markerToFind = marker) ?: return false
    placemark.onTap?.invoke()
    // Returning true consumes the click, so the map skips its default click behaviour; markers
    // with no placemark return false instead.
    return true
  }
}
