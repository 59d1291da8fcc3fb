package mapobjects

import app.map.model.MapPlacemark

/** The placemarks shown on a map, by id: a placemark put again under its id replaces the one shown. */
interface MapObjectList {

    fun putPlacemark(placemark: MapPlacemark)

    fun getPlacemarks(): List<MapPlacemark>

    fun removePlacemark(id: String)
}
