package requests

import android.os.Looper
import location.EventTracker
import location.LocationUpdatesCallback
import location.LocationUpdatesRequest

/**
 * An empty implementation of [EventTracker] that performs no actions when the events are triggered
 * */
class EmptyRequestListener: EventTracker {
    /**
     * Request, callback and looper are ignored and nothing is stored, so cancelling has nothing to
     * undo.
     */
    override fun startUpdates(
        request: LocationUpdatesRequest,
        callback: LocationUpdatesCallback,
        looper: Looper
    ) = Unit

    override fun stopUpdates(requestId: String) = Unit
}
