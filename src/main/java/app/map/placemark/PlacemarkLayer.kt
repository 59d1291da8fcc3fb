/*
 * Shows placemarks as symbols through a SymbolManager bound to the map's style. It keeps three
 * maps in step: placemark id to placemark, placemark id to symbol id, and image key to registered
 * bitmap. putPlacemark removes any earlier entry with the same id, then creates the symbol, pushes
 * pending changes and flushes. After that it records both mappings. removePlacemark deletes the
 * symbol and drops bitmaps that no remaining symbol names. The click and drag listeners call back
 * into findIdBySymbol and updatePosition.
 */
package app.map.placemark

import android.graphics.Bitmap
import app.map.model.GeoPoint
import app.map.model.MapPlacemark
import app.map.model.PlacemarkContent
import mapobjects.MapObjectList
import app.map.style.SymbolProperty
import app.map.symbol.Symbol
import app.map.symbol.SymbolBase
import app.map.symbol.SymbolManager
import app.map.symbol.SymbolOptions
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap

class PlacemarkLayer(map: MapView, private val mapboxMap: MapboxMap) : MapObjectList {
    private val symbolManager: SymbolManager
    @JvmField
    val placemarks: MutableMap<String, MapPlacemark>
    private val placemarkIds: MutableMap<String, Long>
    private val iconImages: MutableMap<String, Bitmap>

    init {
        // The map style must already be loaded here; a null style throws a NullPointerException.
        symbolManager = SymbolManager(map, mapboxMap, mapboxMap.style!!)

        // Each placement property is stored in the properties map and applied to the layer.
        // Symbols and labels are then drawn even where they overlap or collide.
        symbolManager.properties["icon-allow-overlap"] = SymbolProperty("icon-allow-overlap", true).apply {
            symbolManager.layer.c(this)
        }
        symbolManager.properties["icon-ignore-placement"] = SymbolProperty("icon-ignore-placement", true).apply {
            symbolManager.layer.c(this)
        }
        symbolManager.properties["text-allow-overlap"] = SymbolProperty("text-allow-overlap", true).apply {
            symbolManager.layer.c(this)
        }
        symbolManager.properties["text-ignore-placement"] = SymbolProperty("text-ignore-placement", true).apply {
            symbolManager.layer.c(this)
        }
        symbolManager.clickListeners.add(PlacemarkClickListener(this))
        symbolManager.dragListeners.add(PlacemarkDragListener(this))
        placemarks = mutableMapOf()
        iconImages = mutableMapOf()
        placemarkIds = mutableMapOf()
    }

    fun toCoordinate(latLng: LatLng) = GeoPoint(latLng.latitude, latLng.longitude)

    /**
     * Unknown ids are ignored; a known id gets a copy of its placemark with only the coordinates
     * replaced.
     */
    fun updatePosition(id: String, coordinates: GeoPoint) {
        val mark = placemarks[id] ?: return
        placemarks[id] = mark.copy(coordinates = coordinates)
    }

    /**
     * Linear scan over the id map; returns null when no placemark owns the symbol.
     */
    fun findIdBySymbol(symbolId: Long) = placemarkIds.entries.find { it.value == symbolId }?.key

    override fun removePlacemark(id: String) {
        // Ids that were never added are a no-op, which lets putPlacemark call this
        // unconditionally.
        val placemarkId = placemarkIds[id] ?: return
        val uid = (symbolManager.annotations[placemarkId] as SymbolBase).id
        symbolManager.annotations.remove(uid)
        symbolManager.updater.run {
            update(pending, version)
        }
        symbolManager.flush()

        // The removed id is still in placemarkIds at this point, but its annotation is gone, so
        // the lookup yields null and mapNotNull drops it.
        val markers = placemarkIds.values
            .map { symbolManager.annotations[it] as Symbol? }
            .mapNotNull { it?.let { symbol -> symbol.data.get("icon-image").asString } }
        // Example: if "b" reuses the bitmap registered under "a", removing "a" keeps image "a"
        // because "b"'s symbol still names it.
        val imagesToRemove = iconImages.keys.filterNot { markers.contains(it) }

        imagesToRemove.forEach {
            iconImages.remove(it)
            mapboxMap.style?.removeImage(it)
        }

        // The id mappings are dropped last, after the image check above has finished.
        placemarkIds.remove(id)
        placemarks.remove(id)
    }

    override fun putPlacemark(placemark: MapPlacemark) {
        removePlacemark(placemark.id)
        val options = SymbolOptions().apply {
            val coordinate = LatLng(placemark.coordinates.latitude, placemark.coordinates.longitude)
            point = Point.fromLngLat(coordinate.longitude, coordinate.latitude)
            draggable = placemark.draggable
            // Hidden placemarks stay on the map with zero opacity, so they can still be found by
            // id.
            opacity = if (placemark.visible) 1f else 0f
            alpha = placemark.alpha
            rotation = placemark.azimuth

            val key = placemark.id

            when (val content = placemark.content) {
                is PlacemarkContent.BitmapIcon -> {
                    iconImage = content.bitmap.let { image ->
                        // Reuse an already registered image with the same hash
                        val code = image.hashCode()
                        // Bitmaps are matched by hashCode. Example: putting "b" with the bitmap
                        // already stored under "a" sets iconImage to "a" and adds no new style
                        // image.
                        val markers = iconImages.filter { it.value.hashCode() == code }
                        if (markers.isNotEmpty()) {
                            markers.keys.first()
                        } else {
                            iconImages[key] = image
                            mapboxMap.style?.addImage(key, image, true)
                            key
                        }
                    }
                }
                else -> {

                    content
                    TODO("not implemented")
                }
            }
        }

        // The symbol takes the current nextId, and the counter is bumped right after, so the next
        // symbol gets the next number.
        val symbol = options.toSymbol(symbolManager.nextId, symbolManager)
        symbolManager.annotations[symbol.id] = symbol
        ++symbolManager.nextId
        symbolManager.updater.run {
            update(pending, version)
        }
        symbolManager.flush()
        // Both mappings are written only after the symbol exists, so findIdBySymbol never resolves
        // a placemark with no symbol.
        placemarks[placemark.id] = placemark
        placemarkIds[placemark.id] = symbol.id
    }

    /**
     * Returns a snapshot; later changes to the layer don't alter the returned list.
     */
    override fun getPlacemarks(): List<MapPlacemark> = placemarks.values.toList()
}
