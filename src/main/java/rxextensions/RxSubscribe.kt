package rxextensions

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Subscribes with the error callback first, as the presenters pass them. */
fun Completable.subscribeCompletable(onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
    subscribe(onComplete, onError)

fun <T> Single<T>.subscribeSingle(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribe(onSuccess, onError)
