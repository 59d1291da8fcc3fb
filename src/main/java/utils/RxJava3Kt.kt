package utils

import app.scheduling.SchedulersComponent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

// RxJava 3 streams on the app's schedulers: work on its io scheduler, results on its main one.

private fun io.reactivex.Scheduler.toV3(): Scheduler = Schedulers.from { scheduleDirect(it) }

fun <T : Any> Observable<T>.applySchedulers(schedulers: SchedulersComponent): Observable<T> =
    subscribeOn(schedulers.ioScheduler.toV3()).observeOn(schedulers.mainScheduler.toV3())

fun <T : Any> Flowable<T>.applySchedulers(schedulers: SchedulersComponent): Flowable<T> =
    subscribeOn(schedulers.ioScheduler.toV3()).observeOn(schedulers.mainScheduler.toV3())

fun <T : Any> Single<T>.applySchedulers(schedulers: SchedulersComponent): Single<T> =
    subscribeOn(schedulers.ioScheduler.toV3()).observeOn(schedulers.mainScheduler.toV3())

fun Completable.applySchedulers(schedulers: SchedulersComponent): Completable =
    subscribeOn(schedulers.ioScheduler.toV3()).observeOn(schedulers.mainScheduler.toV3())

fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}

/** Puts the subscription in the serial container, which disposes the one held before. */
fun Disposable.setTo(serialDisposable: SerialDisposable) {
    serialDisposable.set(this)
}

/** Runs the action on the first item of each subscription only. */
fun <T : Any> Flowable<T>.doOnFirst(action: (T) -> Unit): Flowable<T> = Flowable.defer {
    var isFirst = true
    doOnNext {
        if (isFirst) {
            isFirst = false
            action(it)
        }
    }
}
