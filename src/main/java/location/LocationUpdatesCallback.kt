package location

import android.location.Location

/**
 * Receives what an [EventTracker] reports for one request.
 */
abstract class LocationUpdatesCallback {
    abstract fun onError(exception: Throwable)

    abstract fun onLocation(location: Location)

    abstract fun onAvailability(availability: Boolean)

    open fun setProgress(inProgress: Boolean) = Unit
}
