/*
 * Called with each positive cached elapsed time. It replaces any pending timer with one that
 * raises the re-init flag when the rest of 2880 minutes since that time has passed.
 */
package truetime

import android.os.SystemClock

import java.util.concurrent.TimeUnit

import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable

/**
 * Raises the re-init flag once 2880 minutes have passed since the cached elapsed time.
 **/
class ReInitTimerAction(
    private val receiver: TrueTimeManager
) : (Long) -> Unit {

    override fun invoke(intendedElapsed: Long) {
        // Clearing first keeps at most one timer pending.
        receiver.timerDisposables.clear()
        // Example: if the cached value was taken 100 minutes ago, the delay is 2880 - 100 = 2780
        // minutes. toMinutes truncates partial minutes.
        Completable
            .timer(
                2880L - TimeUnit.MILLISECONDS.toMinutes(SystemClock.elapsedRealtime() - intendedElapsed),
                TimeUnit.MINUTES
            )
            .andThen(ReInitFlagListener(receiver))
            .subscribe()

            .addTo(receiver.timerDisposables)
    }
}
