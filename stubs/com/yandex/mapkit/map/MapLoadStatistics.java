/* Stand-in for Yandex MapKit (not served here): the statistics of a map load. A plain stand-in, no renderer: only the members the app calls. */
package com.yandex.mapkit.map;

public class MapLoadStatistics {
}
