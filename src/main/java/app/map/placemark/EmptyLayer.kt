/*
 * A class with no body; its constructor takes a MapboxMap but keeps no reference to it.
 */
package app.map.placemark

import com.mapbox.mapboxsdk.maps.MapboxMap

class EmptyLayer(mapboxMap: MapboxMap)
