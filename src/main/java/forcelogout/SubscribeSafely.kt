package forcelogout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Runs [observable] off the main thread and hands each value to [onSuccess], an error to [onError], on the main thread. */
fun <T : Any> subscribeSafely(observable: Observable<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ onSuccess(it) }, { onError(it) })
