/*
 * Adapts SessionTimerView to SessionTimerController by forwarding each call: reset pauses,
 * remaining time comes from observeElapsed, and getSessionSettings completes once clock emits,
 * discarding its value.
 */
package app.timer2

import io.reactivex.Completable
import io.reactivex.Observable

class TrackingGateway(
    private val trackingRepository: SessionTimerView,
) : SessionTimerController {

    override fun observeActive(): Observable<Boolean> {
        return trackingRepository.observeRunning()
    }

    override fun reset() {
        trackingRepository.pause()
    }

    override fun setDuration(millis: Long) {
        trackingRepository.setTimeoutMillis(millis)
    }

    override fun observeRemaining(): Observable<Long> {
        return trackingRepository.observeElapsed()
    }

    override fun getSessionSettings(): Completable =
        trackingRepository.clock.ignoreElement()
}
