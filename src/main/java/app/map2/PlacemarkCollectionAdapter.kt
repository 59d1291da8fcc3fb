/*
 * Adapts a MapKit MapObjectCollection to the PlacemarkCollection interface by delegating each add
 * and remove to the wrapped collection, so PlacemarkManager works against the interface rather
 * than the native collection.
 */
package app.map2

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider

class PlacemarkCollectionAdapter(
    private val collection: MapObjectCollection
) : PlacemarkCollection {

    override fun addPlacemark(
        point: Point,
        imageProvider: ImageProvider,
        iconStyle: IconStyle
    ): PlacemarkMapObject =
        collection.addPlacemark(point, imageProvider, iconStyle)

    override fun addPlacemark(point: Point): PlacemarkMapObject =
        collection.addPlacemark(point)

    override fun removePlacemark(mapObject: PlacemarkMapObject) {
        collection.remove(mapObject)
    }
}
