package app.map3

import kotlinx.coroutines.CancellableContinuation
import mapclient.MapClient
import mapview.MapClientImpl
import ru.renlero.mapsdk.OzonMapView

class MapViewAttacher(
    private val mapView: OzonMapView,
    client: MapClientImpl,
    private val continuation: CancellableContinuation<Unit>
) : () -> Unit {
    private val client: MapClient = client

    /**
     * The controller is set before resuming, so the resumed coroutine already sees it. Call at
     * most once.
     */
    override fun invoke() {
        mapView.mapController = client
        continuation.resumeWith(Result.success(Unit))
    }
}
