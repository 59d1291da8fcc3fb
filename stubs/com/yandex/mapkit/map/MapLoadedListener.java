/* Stand-in for Yandex MapKit (not served here): the map-loaded listener. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

public interface MapLoadedListener {
    void onMapLoaded(MapLoadStatistics statistics);
}
