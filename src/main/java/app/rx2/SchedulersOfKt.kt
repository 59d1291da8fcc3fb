package app.rx2

import app.scheduling.SchedulersComponent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/** Work on the given io scheduler, results on its main scheduler, under the names the car list presenter calls. */
fun Completable.applyCompletableSchedulers(schedulers: SchedulersComponent): Completable = applySchedulers(schedulers)

fun <T> Maybe<T>.applyObservableSchedulers(schedulers: SchedulersComponent): Maybe<T> =
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)

fun <T> Single<T>.applySingleSchedulers(schedulers: SchedulersComponent): Single<T> = applySchedulers(schedulers)

fun <T> Observable<T>.applyObservableSchedulers(schedulers: SchedulersComponent): Observable<T> = applySchedulers(schedulers)

fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> = applySchedulers()
