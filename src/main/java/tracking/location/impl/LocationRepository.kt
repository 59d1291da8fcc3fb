/*
 * Requests one device location as a Single that never signals an error, because both a fix and a
 * failure arrive as a Result. A location Single and a timer Single race through ambArray: the
 * first to emit wins and the other is disposed. Both share callbackRef, which holds the
 * stop-updates action until one side uses or clears it, so that cleanup does not run twice. Each
 * outcome is reported to analytics with a code.
 */
package tracking.location.impl

import android.location.Location
import analytics.AnalyticsTracker
import analytics.event.AnalyticsEvent
import app.scheduling.SchedulersComponent
import location.EventTracker
import location.LocationUpdatesRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit
import app.fakelocation.FakeLocationInterceptor
import ru.renlero.flex.tracking.location.data.LocationRequester

import kotlin.jvm.internal.Ref

class LocationRepository(
    val locationProvider: EventTracker,
    val fakeLocationInterceptor: FakeLocationInterceptor,
    val schedulersFactory: SchedulersComponent
) : LocationRequester {

    /**
     * One request object serves every call, so stopping by its id stops whichever request is
     * active.
     */
    val locationRequest = LocationUpdatesRequest(
        priority = LocationUpdatesRequest.Priority.HIGH_ACCURACY,
        interval = 500,
        fastestInterval = 0,
        maxWaitTime = 5
    )

    override fun requestLocation(timeoutMs: Long): Single<Result<Location>> {
        val callbackRef = Ref.ObjectRef<(() -> Unit)?>()

        val locationTask =
            Single.create<Result<Location>> { resultEmitter ->
                locationProvider.startUpdates(
                    request = locationRequest,
                    callback = SingleLocationCallback(
                        repository = this,
                        requestId = locationRequest.id,
                        resultEmitter = resultEmitter
                    ),
                    looper = android.os.Looper.getMainLooper()
                )
                // Set after startUpdates, so the cancellable and the timeout cleanup run this
                // action and a result clears it.
                callbackRef.element = RemoveUpdatesAction(this)
                resultEmitter.setCancellable {
                    callbackRef.element?.invoke()
                    callbackRef.element = null
                }
            }.doOnSuccess(
            ClearCallbackLambda(callbackRef)
        )

        // Emits once after timeoutMs on the main scheduler and maps to a failure Result; for
        // example, 5000 ends the race after five seconds without a fix.
        val timer =
            Single.timer(timeoutMs, TimeUnit.MILLISECONDS, schedulersFactory.getMainScheduler()).map(
                TimeoutHandler(timeoutMs, this)
            ).doOnSuccess(
            FunctionConsumer(TimeoutCleanup(callbackRef, this))
        )

        // The first to finish wins: either a location fix or the timeout failure
        return Single.ambArray(*arrayOf<SingleSource<Result<Location>>>(locationTask, timer))
            .subscribeOn(schedulersFactory.getMainScheduler())

    }

    // requestResult: 0 - location received, 1 - request failed, 2 - timeout expired
    fun reportLocation(location: Location?, requestResult: Int) {
        AnalyticsTracker.track(
            AnalyticsEvent.GetLocationEvent(
                latitude = location?.latitude,
                longitude = location?.longitude,
                accuracy = requestResult
            )
        )
    }

}
