/*
 * Keeps placemark models in step with markers in a Google Maps marker collection, keyed by
 * placemark id. putPlacemark updates an existing marker's properties in place or adds a new
 * marker, and in both cases it stores the model together with its marker. removePlacemark removes
 * both the marker and the entry. Click and drag events from the collection are traced back to
 * placemarks by comparing markers. A drag writes the new position into the stored model before the
 * placemark's callback runs.
 */
package app.map

import app.map.model.GeoPoint
import app.map.model.MapPlacemark
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager.Collection as MarkerCollection
import mapobjects.MapObjectList

class PlacemarkManager(
  private val markerCollection: MarkerCollection
) : MapObjectList {

  // Key is stored in the marker.snippet
  internal val placemarks = linkedMapOf<String, GmsPlacemark>()

  /**
   * The listeners are set on the collection rather than on the map, so events arrive only for
   * markers that this collection owns.
   */
  init {
    markerCollection.setOnMarkerClickListener(MarkerClickListener(owner = this))
    markerCollection.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
      override fun onMarkerDragStart(marker: Marker) {
        findPlacemark(placemarks, marker)?.apply {
          onDragStart?.invoke()
        }
      }

      override fun onMarkerDrag(marker: Marker) {
        val current = findPlacemark(placemarks, marker) ?: return
        val markerLatLng = marker.position
        val newCoordinates = GeoPoint(markerLatLng.latitude, markerLatLng.longitude)

        // The model is copied with the dragged position and passed through putPlacemark, which
        // takes the update path. This keeps the stored model equal to where the marker now sits,
        // so getPlacemarks reports live coordinates during the drag.
        putPlacemark(current.copy(coordinates = newCoordinates))

        current.onDragMove?.invoke(newCoordinates)
      }

      override fun onMarkerDragEnd(marker: Marker) {
        findPlacemark(placemarks, marker)?.apply {
          onDragEnd?.invoke()
        }
      }
    })
  }

  override fun removePlacemark(id: String) {
    // An unknown id makes both lines do nothing.
    placemarks[id]?.googleMarker?.remove()
    placemarks.remove(id)
  }

  override fun getPlacemarks(): List<MapPlacemark> {
    return placemarks.values.map { it.model }
  }

  override fun putPlacemark(placemark: MapPlacemark) {
    val placemarkId = placemark.id
    val currentPlacemark = placemarks[placemarkId]

    // The id picks the path. A known id is updated in place, so putting the same id twice never
    // adds a second marker.
    if (currentPlacemark != null) {
      updatePlacemark(placemark, placemarkId, currentPlacemark)
    } else {
      createPlacemark(placemark, placemarkId)
    }
  }

  private fun updatePlacemark(
    placemark: MapPlacemark,
    placemarkId: String,
    gmsPlacemark: GmsPlacemark
  ) {
    val placemarkOnMap = gmsPlacemark.googleMarker
    placemarkOnMap.position = LatLng(placemark.coordinates.latitude, placemark.coordinates.longitude)
    placemarkOnMap.setAnchor(placemark.contentAnchor.x, placemark.contentAnchor.y)
    placemarkOnMap.isFlat = placemark.flat
    placemarkOnMap.alpha = placemark.alpha
    placemarkOnMap.isVisible = placemark.visible
    placemarkOnMap.isDraggable = placemark.draggable
    placemarkOnMap.zIndex = placemark.zIndex
    placemarkOnMap.snippet = placemarkId
    placemarkOnMap.rotation = placemark.azimuth

    // Update the icon if necessary
    if (gmsPlacemark.model.content != placemark.content) {
      placemarkOnMap.setIcon(placemark.content.toBitmapDescriptor())
    }

    // Save updated placemark in the manager
    placemarks[placemarkId] = GmsPlacemark(
      model = placemark,
      googleMarker = placemarkOnMap
    )
  }

  private fun createPlacemark(placemark: MapPlacemark, placemarkId: String) {
    val markerOptions = MarkerOptions()
      .position(LatLng(placemark.coordinates.latitude, placemark.coordinates.longitude))
      .anchor(/* u = */ placemark.contentAnchor.x, /* v = */ placemark.contentAnchor.y)
      .flat(placemark.flat)
      .alpha(placemark.alpha)
      .visible(placemark.visible)
      .draggable(placemark.draggable)
      .icon(placemark.content.toBitmapDescriptor())
      .zIndex(placemark.zIndex)
      .snippet(placemarkId) // use snippet to store the placemarkId
      .rotation(placemark.azimuth)

    // Every visual property above is copied from the model. The update path sets the same
    // properties one by one, so the two paths must be kept in step when a property is added.
    val marker = markerCollection.addMarker(markerOptions)
    // addMarker keeps the marker in the collection's markers
    // and records the collection as the marker's owner

    if (marker != null) {
      placemarks[placemarkId] = GmsPlacemark(model = placemark, googleMarker = marker)
    }
  }

  companion object Helper {
    fun findPlacemark(placemarks: LinkedHashMap<String, GmsPlacemark>, markerToFind: Marker): MapPlacemark? {
      // Scans the stored entries in insertion order and compares each marker by equality. The cost
      // is linear in the number of placemarks, and the result is null when no stored placemark
      // owns the marker.
      return placemarks.values.firstOrNull { it.googleMarker == markerToFind }?.model
    }
  }

}
