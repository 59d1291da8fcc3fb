/*
 * Turns a platform availability change into a plain boolean, and each batch of location results
 * into a single location call.
 */
package location.data

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import location.LocationUpdatesCallback

/**
 * Forwards platform location callbacks to LocationUpdatesCallback.
 */
internal class LocationCallbackAdapter(private val callback: LocationUpdatesCallback): LocationCallback() {
    override fun onLocationAvailability(availability: LocationAvailability) {
        callback.onAvailability(availability.isLocationAvailable)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // Only the newest location of a batch is passed on. A result without a last location
        // produces no call at all.
        locationResult.lastLocation?.let {
            callback.onLocation(it)
        }
    }
}
