/*
 * Used after the re-init timer runs out. On subscribe it hands the observer an already-disposed
 * handle, so the run cannot be cancelled. It then sets the flag synchronously and completes.
 */
package truetime

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.disposables.Disposables

/**
 * Raises the re-init flag when subscribed.
 **/
class ReInitFlagListener(
    private val receiver: TrueTimeManager
) : CompletableSource {

    override fun subscribe(observer: CompletableObserver) {
        observer.onSubscribe(Disposables.disposed())

        with(receiver.appPreferences) {
            trueTimeReInitRequired.delete()
            trueTimeReInitRequired.value = true
        }
        observer.onComplete()
    }
}
