package forcelogout

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/*
 * Subscriptions with the error handler first, as the task screen writes them. An error without a
 * handler of its own goes to RxJava's global handler, as with subscribeBy.
 */

private val onErrorMissing: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(it) }

fun io.reactivex.Completable.subscribeCompletable(onError: (Throwable) -> Unit = onErrorMissing, onComplete: () -> Unit = {}): Disposable =
    subscribeBy(onError, onComplete)

fun <T : Any> io.reactivex.Single<T>.subscribeSingle(onError: (Throwable) -> Unit = onErrorMissing, onSuccess: (T) -> Unit = {}): Disposable =
    subscribeBy(onError, onSuccess)

fun <T : Any> io.reactivex.Observable<T>.subscribeObservable(onError: (Throwable) -> Unit = onErrorMissing, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable =
    subscribeBy(onError, onComplete, onNext)

fun <T : Any> io.reactivex.Flowable<T>.subscribeFlowable(onError: (Throwable) -> Unit = onErrorMissing, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable =
    subscribeBy(onError, onComplete, onNext)

fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.subscribeFlowable(onError: (Throwable) -> Unit = onErrorMissing, onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Disposable =
    io.reactivex.Flowable.fromPublisher(this).subscribeFlowable(onError, onComplete, onNext)
