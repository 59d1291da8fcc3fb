/*
 * Calls the placemark model's onTap callback and returns true, so the tap counts as handled even
 * when no callback is set.
 */
package app.map2

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener

internal class PlacemarkTapListener(
    private val item: YandexPlacemark
) : MapObjectTapListener {

    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        item.model.onTap?.invoke()
        return true
    }
}
