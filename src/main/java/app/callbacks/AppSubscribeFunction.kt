/*
 * Ignores its Boolean argument and starts a refresh on the IO scheduler, adding the subscription
 * to the observer's disposables.
 */
package app.callbacks

import app.rx2.addTo
import ru.renlero.flex.ApplicationObserver

class AppSubscribeFunction(val observer: ApplicationObserver) : Function1<Boolean?, Unit> {

    override fun invoke(b: Boolean?) {

        observer.applicationInteractor.refresh().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe().addTo(observer.disposables)
    }
}
