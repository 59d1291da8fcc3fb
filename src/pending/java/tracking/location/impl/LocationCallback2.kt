package tracking.location.impl

import android.location.Location
import extensions.tagOf
import geo.LocationCallback
import id.y_2
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import s10.a_2
import yd.b_2

class LocationCallback2(
    private val repository: LocationRepository,
    private val tag: String,
    private val resultEmitter: y_2<Result<Location>>
) : LocationCallback {

    override fun onFailure(ex: Throwable) {
        val log = a_2.a
        log.n(tagOf(this))
        log.f(GetLocationException("Request location failed.", ex))
        // Code 1 means failure; lat and lon are reported as null.
        repository.reportLocation(null, 1)
    }

    override fun onLocation(location: Location) {
        // Updates stop before the fix is reported, so one request yields one location.
        repository.locationProvider.removeUpdates(tag)
        repository.fakeLocationInterceptor.onLocation(location)
        // Code 0 means a location was received; see reportLocation.
        repository.reportLocation(location, 0)
        (resultEmitter as b_2.a_2<Result<Location>>).a(Result.success(location))
    }

    override fun onAvailabilityChanged(availability: Boolean) {
        // Only loss of availability is logged; regaining it is ignored.
        if (!availability) {
            val log = a_2.a
            log.n(tagOf(this))
            log.i("Location isn't available")
        }
    }

}
