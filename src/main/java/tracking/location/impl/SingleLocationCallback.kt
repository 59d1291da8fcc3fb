/*
 * Turns location update callbacks into a single emission for LocationRepository. A fix or an error
 * each ends the Single with a Result and an analytics report. Availability changes are only
 * logged.
 */
package tracking.location.impl

import android.location.Location
import extensions.tagOf
import location.LocationUpdatesCallback
import io.reactivex.SingleEmitter
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import timber.log.Timber


class SingleLocationCallback(
    private val repository: LocationRepository,
    private val requestId: String,
    private val resultEmitter: SingleEmitter<Result<Location>>
) : LocationUpdatesCallback() {

    /**
     * Errors are logged, reported with code 1 and emitted as a failure Result rather than through
     * onError, so the Single itself never fails.
     */
    override fun onError(ex: Throwable) {
        val log = Timber.Forest
        log.tag(tagOf(this))
        log.e(GetLocationException("Request location failed.", ex))
        repository.reportLocation(null, 1)
        resultEmitter.onSuccess(Result.failure(GetLocationException("Request location failed.", ex)))
    }

    /**
     * Updates stop first so only this fix is delivered; it then passes through the fake location
     * interceptor and is reported with code 0.
     */
    override fun onLocation(location: Location) {
        repository.locationProvider.stopUpdates(requestId)
        repository.fakeLocationInterceptor.onLocation(location)
        repository.reportLocation(location, 0)
        resultEmitter.onSuccess(Result.success(location))

    }

    override fun onAvailability(availability: Boolean) {
        if (!availability) {
            val log = Timber.Forest
            log.tag(tagOf(this))
            log.i("Location isn't available")
        }
    }

}
