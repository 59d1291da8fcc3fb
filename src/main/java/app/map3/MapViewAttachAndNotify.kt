/*
 * Callback that makes the client the map view's current controller, attaches it through
 * OzonMapView, then resumes the waiting coroutine.
 */
package app.map3

import kotlinx.coroutines.CancellableContinuation
import ozon.maps.logo.MapScreen as MapClient
import ozon.maps.logo.MapScreen as MapClientImpl
import ru.renlero.mapsdk.OzonMapView

internal class MapViewAttachAndNotify(
    private val mapView: OzonMapView,
    client: MapClientImpl,
    private val continuation: CancellableContinuation<Unit>
) : () -> Unit {
    private val client: MapClient = client

    override fun invoke() {
        mapView.currentMapController = client
        OzonMapView.attachController(mapView, client)
        // Resuming last lets the suspended caller continue only after both steps.
        continuation.resumeWith(Result.success(Unit))
    }
}
