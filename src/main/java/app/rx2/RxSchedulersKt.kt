package app.rx2

import app.scheduling.SchedulersComponent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Work on the io scheduler, results on the main thread. */
fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Work on the given io scheduler, results on its main scheduler. */
fun Completable.applySchedulers(schedulers: SchedulersComponent): Completable =
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)

fun <T> Single<T>.applySchedulers(schedulers: SchedulersComponent): Single<T> =
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)

fun <T> Observable<T>.applySchedulers(schedulers: SchedulersComponent): Observable<T> =
    subscribeOn(schedulers.ioScheduler).observeOn(schedulers.mainScheduler)

/** A value already at hand as a single answer: [toJustSingle] under the name its callers use. */
fun <T : Any> T.just(): Single<T> = toJustSingle()

/** The same, under the names the reason presenters call. */
fun Completable.applyCompletableSchedulers(): Completable = applySchedulers()

fun <T> Single<T>.applySingleSchedulers(): Single<T> = applySchedulers()
