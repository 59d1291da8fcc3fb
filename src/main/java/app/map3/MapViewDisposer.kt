/*
 * Ignores its error, clears the client and the view's controller when present, then removes all
 * child views.
 */
package app.map3

import ozon.maps.logo.MapScreen as MapClient
import ru.renlero.mapsdk.OzonMapView

internal class MapViewDisposer(private val mapView: OzonMapView, private val client: MapClient?) :
    (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        client?.clear()
        mapView.mapController?.clear()
        mapView.removeAllViews()
    }
}
