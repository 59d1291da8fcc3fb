package location.data

import android.location.Location
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import location.LocationCallback2

/**
 * Forwards platform location callbacks to LocationCallback2.
 */
internal class LocationCallbackAdapter(private val callback: LocationCallback2): LocationCallback() {
    override fun onLocationAvailability(availability: LocationAvailability) {
        callback.onAvailability(availability.isLocationAvailable)
    }

    override fun onLocationResult(locationResult: LocationResult) {
        // Only the newest location in a batch is forwarded. A result without one is dropped.
        locationResult.lastLocation?.let {
            callback.onLocation(it)
        }
    }
}
