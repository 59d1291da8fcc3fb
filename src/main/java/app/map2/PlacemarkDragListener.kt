/*
 * Relays MapKit drag events for one placemark to the callbacks on its model. On each drag step,
 * the manager is first given a copy of the model with the new coordinates, and only then is
 * onDragMove called. Start and end just invoke their callbacks when present.
 */
package app.map2

import app.map.model.GeoPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectDragListener

internal class PlacemarkDragListener(
    private val item: YandexPlacemark,
    private val collection: PlacemarkManager
) : MapObjectDragListener {

    override fun onMapObjectDrag(
        mapObject: MapObject,
        point: Point
    ) {
        val latLng = GeoPoint(point.latitude, point.longitude)
        collection.putPlacemark(item.model.copy(coordinates = latLng))
        item.model.onDragMove?.invoke(latLng)
    }

    override fun onMapObjectDragEnd(mapObject: MapObject) {
        item.model.onDragEnd?.invoke()
    }

    override fun onMapObjectDragStart(mapObject: MapObject) {
        item.model.onDragStart?.invoke()
    }
}
