package app.map2

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider

/** The placemark side of a MapKit object collection, as the placemark manager uses it. */
interface PlacemarkCollection {

    fun addPlacemark(point: Point, imageProvider: ImageProvider, iconStyle: IconStyle): PlacemarkMapObject

    fun addPlacemark(point: Point): PlacemarkMapObject

    fun removePlacemark(mapObject: PlacemarkMapObject)
}
