/* Stand-in for Yandex MapKit (not served here): the tap listener of the map. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public interface InputListener {
    void onMapTap(Map map, Point point);

    void onMapLongTap(Map map, Point point);
}
