package location.request

import com.google.android.gms.location.LocationRequest
import location.LocationPriority
import location.LocationUpdatesRequest

object LocationRequestMapper {
    fun toLocationRequest(request: LocationUpdatesRequest): LocationRequest {
        return LocationRequest.create().apply {
            // Both intervals are copied unchanged, with no unit conversion.
            interval = request.interval
            fastestInterval = request.fastestInterval
            // The when has no else, so a new LocationPriority constant will not compile until it
            // is mapped here.
            priority = when (request.priority) {
                LocationPriority.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                LocationPriority.BALANCED_POWER_ACCURACY ->
                    LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                LocationPriority.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
                LocationPriority.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
            }
        }
    }
}
