/*
 * Builds a MapKit MapView on the Robolectric application and drives PlacemarkManager over a
 * PlacemarkCollectionAdapter of the map's objects. The manager's own list is checked by id after
 * three puts and one remove.
 */
package app.map2

import app.map.model.GeoPoint
import app.map.model.MapPlacemark
import app.map.model.PlacemarkContent
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Task markers on the Yandex map: a marker put again under its id is moved, not doubled; a removed one is gone. */
@RunWith(RobolectricTestRunner::class)
class YandexPlacemarksTest {

    @Test
    fun markersAreKeptByIdOnTheMap() {
        val mapView = MapView(RuntimeEnvironment.getApplication())
        val markers = PlacemarkManager(PlacemarkCollectionAdapter(mapView.map.mapObjects))

        markers.putPlacemark(MapPlacemark(GeoPoint(55.75, 37.61), PlacemarkContent.NoIcon, id = "task-1"))
        markers.putPlacemark(MapPlacemark(GeoPoint(55.76, 37.62), PlacemarkContent.NoIcon, id = "task-2"))
        // The id task-1 is put again with a new point: the list must still hold a single task-1,
        // now at that point.
        markers.putPlacemark(MapPlacemark(GeoPoint(55.70, 37.50), PlacemarkContent.NoIcon, id = "task-1"))

        // task-1 stays first, in the position of its first put, not moved to the end by the second
        // put.
        assertEquals(listOf("task-1", "task-2"), markers.getPlacemarks().map { it.id })
        assertEquals(GeoPoint(55.70, 37.50), markers.getPlacemarks().first().coordinates)

        // Removing by id drops only that marker.
        markers.removePlacemark("task-2")
        assertEquals(listOf("task-1"), markers.getPlacemarks().map { it.id })
    }
}
