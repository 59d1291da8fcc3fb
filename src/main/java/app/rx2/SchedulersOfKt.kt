package app.rx2

import app.scheduling.SchedulersComponent
import io.reactivex.Completable
import io.reactivex.Maybe

/** Work on the given io scheduler, results on its main scheduler, under the names the car list presenter calls. */
fun Completable.applyCompletableSchedulers(schedulers: SchedulersComponent): Completable = applySchedulers(schedulers)

fun <T> Maybe<T>.applyObservableSchedulers(schedulers: SchedulersComponent): Maybe<T> =
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)
