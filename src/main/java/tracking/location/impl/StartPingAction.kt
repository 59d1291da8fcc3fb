/*
 * Starts periodic pings: the first runs at once, then one every pingInterval milliseconds, so
 * 30000 gives pings at 0 s, 30 s and 60 s. The timer is kept in serviceDisposables, and the
 * interval is saved through setDuration.
 */
package tracking.location.impl

import app.rx2.addTo
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import ru.renlero.flex.tracking.location.data.TrackingService

class StartPingAction(private val service: TrackingService) : (Long) -> Unit {

    override fun invoke(pingInterval: Long) {
        val disposable = Observable.interval(0, pingInterval, TimeUnit.MILLISECONDS)
            .doOnNext(PingAction(service))
            .subscribe()
        disposable.addTo(service.serviceDisposables)
        service.trackingInteractor.setDuration(pingInterval)
    }

}
