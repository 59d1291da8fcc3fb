/*
 * Turns placemark content into a marker icon: a bitmap is wrapped in a descriptor, no icon yields
 * null, and a custom icon throws.
 */
package app.map

import app.map.model.PlacemarkContent
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun PlacemarkContent.toBitmapDescriptor(): BitmapDescriptor? {
  // A null descriptor makes the map draw its default marker.
  return when (this) {
    is PlacemarkContent.BitmapIcon -> BitmapDescriptorFactory.fromBitmap(bitmap)
    is PlacemarkContent.NoIcon -> null
    is PlacemarkContent.CustomIcon -> throw NullPointerException()
  }
}
