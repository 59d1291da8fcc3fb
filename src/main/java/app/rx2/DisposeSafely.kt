package app.rx2

import io.reactivex.disposables.Disposable

/**
 * Disposes the subscription unless it is already disposed.
 */
fun Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}
