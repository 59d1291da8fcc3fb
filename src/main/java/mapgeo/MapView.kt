/*
 * Reads a map view's controller, returning null instead of throwing while the map is not yet
 * initialized.
 */
package mapgeo

import ozon.maps.logo.MapScreen as MapClient
import ru.renlero.mapsdk.MapIsNotInitializedException
import ru.renlero.mapsdk.OzonMapView

fun OzonMapView.mapControllerOrNull(): MapClient? {
    return try {
        mapController
    } catch (exception: MapIsNotInitializedException) {
        null
    }
}
