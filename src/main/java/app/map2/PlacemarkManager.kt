/*
 * Keeps map markers in step with placemark models, one marker per model id. putPlacemark either
 * creates a marker in the collection adapter or restyles the existing one. In both cases it binds
 * new tap and drag listeners to a fresh record that holds the current model. removePlacemark
 * detaches the listeners before it takes the marker off the map. Each record in the id-keyed map
 * pairs a model with its marker and listeners, and the stored model is the baseline the styling
 * helper compares against when it decides whether to swap the icon.
 */
package app.map2

import app.map.model.MapPlacemark
import app.map.model.PlacemarkContent
import mapobjects.MapObjectList
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.image.ImageProvider

class PlacemarkManager(
    private val mapObjects: PlacemarkCollectionAdapter,
) : MapObjectList {

    /**
     * Insertion-ordered, so getPlacemarks lists models in the order their ids were first added;
     * putting a new value for an existing id keeps that id's position.
     */
    private val placemarks = LinkedHashMap<String, YandexPlacemark>()

    override fun putPlacemark(placemark: MapPlacemark) {
        val placemarkId = placemark.id
        val existingPlacemark = placemarks[placemarkId]

        if (existingPlacemark != null) {
            // This runs before the record is replaced, so the helper still sees the previous
            // model's content and changes the icon only if that content changed.
            updatePlacemarkStyle(placemarkStyle = existingPlacemark, model = placemark)

            // The marker carries over; the listeners are rebuilt so they hold the new model.
            val updatedPlacemark = YandexPlacemark(
                model = placemark,
                marker = existingPlacemark.marker,
                tapListener = null,
                dragListener = null,
            )

            // The old tap listener is removed first; otherwise the marker would also keep calling
            // back with the stale record.
            existingPlacemark.tapListener?.let(existingPlacemark.marker::removeTapListener)
            val updatedTapListener = PlacemarkTapListener(
                item = updatedPlacemark,
            )
            existingPlacemark.marker.addTapListener(updatedTapListener)
            updatedPlacemark.tapListener = updatedTapListener

            val updatedDragListener = PlacemarkDragListener(
                item = updatedPlacemark,
                collection = this,
            )
            // The marker takes one drag listener through this setter, so the new listener replaces
            // the old one.
            existingPlacemark.marker.setDragListener(updatedDragListener)
            updatedPlacemark.dragListener = updatedDragListener

            // The new record goes in under the same id, so the entry keeps its place in iteration
            // order.
            placemarks[placemarkId] = updatedPlacemark
        } else {
            val coordinates = placemark.coordinates
            // The point is built with latitude first, then longitude.
            val yandexPoint = com.yandex.mapkit.geometry.Point(
                coordinates.latitude,
                coordinates.longitude,
            )

            val yandexPlacemark = when (val content = placemark.content) {
                PlacemarkContent.NoIcon -> {
                    // No image provider is supplied for NoIcon content.
                    mapObjects.addPlacemark(yandexPoint)
                }
                is PlacemarkContent.BitmapIcon -> {
                    val bitmap = content.bitmap

                    // The bitmap provider is keyed by the content's cache key, and the icon style
                    // sets the anchor and flatness when the marker is created.
                    val imageProvider = ImageProvider.fromBitmap(
                        bitmap,
                        true,
                        content.cacheKey,
                    )

                    val iconStyle = IconStyle()
                        .setAnchor(placemark.contentAnchor)
                        .setFlat(placemark.flat)

                    mapObjects.addPlacemark(
                        point = yandexPoint,
                        imageProvider = imageProvider,
                        iconStyle = iconStyle,
                    )
                }
                is PlacemarkContent.CustomIcon -> {
                    throw NullPointerException()
                }
            }

            // The record is built before the listeners because each listener takes the record; its
            // listener fields are filled in afterwards so that removal can find them.
            val yandexPlacemarkStyle = YandexPlacemark(
                model = placemark,
                marker = yandexPlacemark,
                tapListener = null,
                dragListener = null,
            )

            val tapListener = PlacemarkTapListener(
                item = yandexPlacemarkStyle,
            )

            yandexPlacemark.addTapListener(tapListener)
            yandexPlacemarkStyle.tapListener = tapListener

            val dragListener = PlacemarkDragListener(
                item = yandexPlacemarkStyle,
                collection = this,
            )

            yandexPlacemark.setDragListener(dragListener)
            yandexPlacemarkStyle.dragListener = dragListener

            // Here the record's model is this same placemark, so the old and new content are equal
            // and the helper leaves the icon that was just set alone, while it still applies
            // position, opacity, visibility, z-index and the other properties.
            updatePlacemarkStyle(
                placemarkStyle = yandexPlacemarkStyle,
                model = placemark,
            )

            placemarks[placemarkId] = yandexPlacemarkStyle
        }
    }

    override fun getPlacemarks(): List<MapPlacemark> {
        // Builds a new list of models in map order; changing that list does not touch the stored
        // records.
        return placemarks.values
            .map { style -> style.model }
    }

    override fun removePlacemark(id: String) {
        // An unknown id is ignored.
        val style = placemarks[id]
            ?: return

        // Both listeners are detached before the marker is removed from the collection.
        style.marker.setDragListener(null)
        style.tapListener?.let(style.marker::removeTapListener)

        mapObjects.removePlacemark(style.marker)
        // Records are stored under their model's id, so this removes the same entry that was
        // looked up by id.
        placemarks.remove(style.model.id)
    }

    private companion object {

        /**
         * Copies each model property onto the marker and always resets the icon style's anchor and
         * flatness. The icon itself changes only when the new content differs from the record's
         * current model and is not NoIcon. For example, BitmapIcon A to BitmapIcon B sets a new
         * image, while BitmapIcon A to NoIcon keeps A on the marker.
         */
        private fun updatePlacemarkStyle(
            placemarkStyle: YandexPlacemark,
            model: MapPlacemark,
        ) {
            val placemark = placemarkStyle.marker

            placemark.geometry = Point(
                model.coordinates.latitude,
                model.coordinates.longitude,
            )

            placemark.opacity = model.alpha
            placemark.isDraggable = model.draggable
            placemark.isVisible = model.visible
            placemark.zIndex = model.zIndex
            placemark.direction = model.azimuth
            placemark.userData = model.userData

            placemark.setIconStyle(
                IconStyle()
                    .setAnchor(model.contentAnchor)
                    .setFlat(model.flat),
            )

            val oldContent = placemarkStyle.model.content
            val newContent = model.content

            if (oldContent != newContent && newContent != PlacemarkContent.NoIcon) {
                when (newContent) {
                    is PlacemarkContent.BitmapIcon -> {
                        placemark.setIcon(
                            ImageProvider.fromBitmap(
                                newContent.bitmap,
                                true,
                                newContent.cacheKey,
                            ),
                        )
                    }
                    is PlacemarkContent.CustomIcon -> {
                        throw NullPointerException()
                    }
                    PlacemarkContent.NoIcon -> {
                    }
                }
            }
        }
    }
}
