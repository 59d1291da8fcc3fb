package tracking.location.impl

import extensions.tagOf
import ru.renlero.flex.tracking.location.data.TrackingService
import s10.a_2

class PingAction(private val service: TrackingService) : (Long) -> Unit {

    override fun invoke(it: Long) {
        // Each tick starts a new ping, tracked in service.disposables.
        val ping = service.trackingInteractor.ping()
            .o(je.a_2.c)
        val log = a_2.a
        log.n(tagOf(service))
        // Ping errors are logged under the service's tag instead of being thrown.
        val disposable = ie.d_2.h(ping, ErrorLogFunction(log), null, 2)
        ie.a_2.a(service.disposables, disposable)
    }

}
