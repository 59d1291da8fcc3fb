/*
 * When deferred after a sync, runs ClearReInitFlagAction only if the cache now counts as
 * initialized; otherwise it completes doing nothing.
 */
package truetime

import java.util.concurrent.Callable

import io.reactivex.Completable

class InitCallable(
    private val receiver: TrueTimeManager
) : Callable<Completable> {

    override fun call(): Completable = if (receiver.isInitialized()) {
        Completable.fromAction(ClearReInitFlagAction(receiver))
    } else {
        Completable.complete()

    }
}
