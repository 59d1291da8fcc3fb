package extensions

import io.reactivex.disposables.Disposables
import io.reactivex.disposables.SerialDisposable

/** Disposes what the serial holds now; it stays usable for the next subscription. */
fun SerialDisposable.disposeAll() {
    set(Disposables.disposed())
}
