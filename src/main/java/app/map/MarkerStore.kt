/*
 * The constructor takes a GoogleMap and builds a local map from string keys to lists of markers.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerStore(googleMap: GoogleMap) {

  init {
    val hashMap = LinkedHashMap<String, MutableList<Marker>>()
  }
}
