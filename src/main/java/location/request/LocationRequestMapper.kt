package location.request

import com.google.android.gms.location.LocationRequest
import location.LocationPriority2
import location.LocationRequest2

object LocationRequestMapper {
    fun toLocationRequest(request: LocationRequest2): LocationRequest {
        return LocationRequest.create().apply {
            // Both intervals are copied unchanged, with no unit conversion.
            interval = request.interval
            fastestInterval = request.fastestInterval
            // The when has no else, so a new LocationPriority2 constant will not compile until it
            // is mapped here.
            priority = when (request.priority) {
                LocationPriority2.HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
                LocationPriority2.BALANCED_POWER_ACCURACY ->
                    LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                LocationPriority2.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
                LocationPriority2.NO_POWER -> LocationRequest.PRIORITY_NO_POWER
            }
        }
    }
}
