/* Stand-in for Yandex MapKit (not served here): a map object's tap listener. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface MapObjectTapListener {
    boolean onMapObjectTap(MapObject mapObject, Point point);
}
