/*
 * Starts a new initInternal run on each call, ignoring the flag value, and keeps the subscription
 * in initDisposables.
 */
package truetime

import io.reactivex.rxkotlin.addTo

class InitOnFlagChange(
    private val receiver: TrueTimeManager
) : (Boolean) -> Unit {

    override fun invoke(shouldReInitialize: Boolean) {
        receiver.initInternal()
            .subscribe()
            .addTo(receiver.initDisposables)
    }
}
