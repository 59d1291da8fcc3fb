package subscribers

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Subscribes with the error callback first, the form the detail presenters call. */
fun <T : Any> Single<T>.subscribeWith(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })
