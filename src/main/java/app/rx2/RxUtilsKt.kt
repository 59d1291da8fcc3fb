/*
 * Turns view and menu clicks into throttled or one-shot RxJava subscriptions and adds standard
 * threading to reactive chains. Click helpers map events to Unit, limit them, and pass them to
 * nullable callback adapters, returning a Disposable that stops listening. The ioMain overloads
 * subscribe on an io scheduler and deliver on the main thread, taking schedulers from an injected
 * SchedulersComponent or, in deprecated forms, from global RxJava and Android schedulers.
 */
package app.rx2

import android.view.MenuItem
import android.view.View
import app.scheduling.SchedulersComponent
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * With the fixed 500 ms window, clicks at 0, 200 and 600 ms fire the callback at 0 and 600 only,
 * because 200 falls inside the window opened at 0.
 */
infix fun View.clicks2(callback: (() -> Unit)?): io.reactivex.disposables.Disposable {
    return this.throttleClicks(500L, TimeUnit.MILLISECONDS, callback)
}

fun View.throttleClicks(debounce: Long, timeUnit: TimeUnit, callback: (() -> Unit)?): io.reactivex.disposables.Disposable {
    val clicks = com.jakewharton.rxbinding2.view.RxView.clicks(this).map { Unit }
    return clicks.throttleFirstOnMain(debounce, timeUnit).subscribeBy(onNext = { _: Unit -> callback?.invoke() })
}

fun View.firstClick(callback: (() -> Unit)?): io.reactivex.disposables.Disposable {
    val clicks = com.jakewharton.rxbinding2.view.RxView.clicks(this).map { Unit }
    // firstOrError ends the subscription after the first click, so the callback runs at most once;
    // disposing earlier cancels it.
    val firstClick = clicks
        .firstOrError()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    return firstClick.subscribeBy(onSuccess = UnitCallbackAction(callback))
}

fun MenuItem.menuItemClicks(callback: (() -> Unit)?): io.reactivex.disposables.Disposable {
    val clicks = com.jakewharton.rxbinding2.view.RxMenuItem.clicks(this).map { Unit }
    return clicks.throttleFirstOnMain(500L, TimeUnit.MILLISECONDS).subscribeBy(onNext = NullableUnitCallback(callback))
}

/**
 * Skips null or already disposed references, so teardown code can call it repeatedly without
 * checks.
 */
fun disposeIfActive(disposable: io.reactivex.disposables.Disposable?) {
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}

@Deprecated(
    message = "Use ioMain(schedulersFactory) instead. Inject schedulersFactory to constructor.",
    replaceWith = ReplaceWith("ioMain(schedulersFactory)")
)
fun <T : Any> io.reactivex.Observable<T>.ioMain(): io.reactivex.Observable<T> {
    // subscribeOn runs the upstream subscription on the global io scheduler; observeOn hands each
    // emission to the Android main thread. Neither scheduler can be replaced here.
    return this.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

/**
 * Same threading, but both schedulers come from the injected component, so callers can supply
 * their own.
 */
fun <T : Any> io.reactivex.Observable<T>.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Observable<T> {
    return this.subscribeOn(schedulersFactory.io())
        .observeOn(schedulersFactory.mainThread())
}

fun <T> io.reactivex.Flowable<T>.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Flowable<T> {
    return this.subscribeOn(schedulersFactory.io())
        .observeOn(schedulersFactory.mainThread())
}

@Deprecated(
    message = "Use ioMain(schedulersFactory) instead. Inject schedulersFactory to constructor.",
    replaceWith = ReplaceWith("ioMain(schedulersFactory)")
)
fun io.reactivex.Completable.ioMain(): io.reactivex.Completable {
    val subscribed = this.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    return subscribed.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

fun io.reactivex.Completable.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Completable {
    val subscribed = this.subscribeOn(schedulersFactory.io())
    // A null main scheduler fails here with a NullPointerException, so the returned chain never
    // observes on a missing scheduler.
    val mainScheduler = schedulersFactory.mainThread() ?: throw NullPointerException("scheduler is null")
    return subscribed.observeOn(mainScheduler)
}

@Deprecated(
    message = "Use ioMain(schedulersFactory) instead. Inject schedulersFactory to constructor.",
    replaceWith = ReplaceWith("ioMain(schedulersFactory)")
)
fun <T> io.reactivex.Single<T>.ioMain(): io.reactivex.Single<T> {
    return this.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

fun <T> io.reactivex.Single<T>.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Single<T> {
    return this.subscribeOn(schedulersFactory.io())
        .observeOn(schedulersFactory.mainThread())
}

/**
 * throttleFirst emits the first item in each window and drops the rest until the window ends.
 * observeOn then moves delivery to the scheduler from io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
 */
fun <T : Any> io.reactivex.Observable<T>.throttleFirstOnMain(debounce: Long, timeUnit: TimeUnit): io.reactivex.Observable<T> {
    // throttleFirst without a scheduler argument times its window on RxJava's computation
    // scheduler, so items leave it off the main thread until observeOn moves them back.
    return this.throttleFirst(debounce, timeUnit)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

fun <T> io.reactivex.Maybe<T>.ioMain(schedulersFactory: SchedulersComponent): io.reactivex.Maybe<T> {
    // Unlike the Observable, Flowable and Single forms, both schedulers are null-checked, so a
    // missing one fails while the chain is built.
    val ioScheduler = schedulersFactory.io() ?: throw NullPointerException("scheduler is null")
    val subscribed = this.subscribeOn(ioScheduler)
    val mainScheduler = schedulersFactory.mainThread() ?: throw NullPointerException("scheduler is null")
    return subscribed.observeOn(mainScheduler)
}

/**
 * SerialDisposable.set disposes whatever it held before, so attaching a new subscription cancels
 * the previous one and only the latest stays active.
 */
fun io.reactivex.disposables.Disposable.addTo(serialDisposable: io.reactivex.disposables.SerialDisposable) {
    serialDisposable.set(this)
}

/**
 * The Any bound keeps null out, since Single.just rejects it; each subscriber receives this same
 * value.
 */
fun <T : Any> T.toJustSingle(): io.reactivex.Single<T> {
    return io.reactivex.Single.just(this)
}
