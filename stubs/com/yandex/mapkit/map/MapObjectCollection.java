/* Stand-in for Yandex MapKit (not served here): the collection of objects placed on the map, which it keeps. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> objects = new ArrayList<>();

    public PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point);
        objects.add(placemark);
        return placemark;
    }

    public PlacemarkMapObject addPlacemark(Point point, ImageProvider image, IconStyle style) {
        PlacemarkMapObject placemark = addPlacemark(point);
        placemark.setIcon(image);
        placemark.setIconStyle(style);
        return placemark;
    }

    public void remove(MapObject mapObject) { objects.remove(mapObject); }
}
