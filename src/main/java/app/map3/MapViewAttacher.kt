/*
 * Callback that sets the client as the map view's current controller, then resumes the waiting
 * coroutine with Unit.
 */
package app.map3

import kotlinx.coroutines.CancellableContinuation
import ozon.maps.logo.MapScreen as MapClient
import ozon.maps.logo.MapScreen as MapClientImpl
import ru.renlero.mapsdk.OzonMapView

class MapViewAttacher(
    private val mapView: OzonMapView,
    client: MapClientImpl,
    private val continuation: CancellableContinuation<Unit>
) : () -> Unit {
    private val client: MapClient = client

    override fun invoke() {
        mapView.currentMapController = client
        // Resuming after the assignment means code after the suspension sees the new controller.
        continuation.resumeWith(Result.success(Unit))
    }
}
