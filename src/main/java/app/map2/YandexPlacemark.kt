/*
 * Pairs a placemark model with the MapKit object drawn for it, and holds the tap and drag
 * listeners attached to that object.
 */
package app.map2

import app.map.model.MapPlacemark
import com.yandex.mapkit.map.MapObjectDragListener
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject

internal data class YandexPlacemark(
    val model: MapPlacemark,
    val marker: PlacemarkMapObject,
    var tapListener: MapObjectTapListener? = null,
    var dragListener: MapObjectDragListener? = null
)
