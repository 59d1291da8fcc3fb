/*
 * Pairs a placemark model with the Google Maps marker drawn for it.
 */
package app.map

import app.map.model.MapPlacemark
import com.google.android.gms.maps.model.Marker

data class GmsPlacemark(
  val model: MapPlacemark,
  val googleMarker: Marker
)
