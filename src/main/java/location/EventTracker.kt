package location

import android.os.Looper

/**
 * A source of location updates (Play services, the mock source, or none); each request is kept
 * under its id until stopUpdates.
 */
interface EventTracker {
    fun startUpdates(request: LocationUpdatesRequest, callback: LocationUpdatesCallback, looper: Looper)

    fun stopUpdates(requestId: String)
}
