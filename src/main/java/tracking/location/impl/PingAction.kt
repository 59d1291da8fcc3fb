/*
 * On each tick, subscribes to the tracking interactor's session settings on the io scheduler,
 * ignores the values and logs errors tagged with the service. Each subscription is added to the
 * service's disposables.
 */
package tracking.location.impl

import extensions.tagOf
import ru.renlero.flex.tracking.location.data.TrackingService
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PingAction(private val service: TrackingService) : (Long) -> Unit {

    override fun invoke(it: Long) {
        val ping = service.trackingInteractor.sessionSettings
            .subscribeOn(Schedulers.io())
        val log = Timber.Forest
        log.tag(tagOf(service))
        val disposable = ping.subscribeBy(onError = ErrorLogFunction(log))
        service.disposables += disposable

    }

}
