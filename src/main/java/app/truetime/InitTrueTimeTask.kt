/*
 * Builds the Completable that feeds time update events to the state machine interactor, combining
 * an immediate event, an optional wait for true-time initialization and an endless periodic tick.
 */
package app.truetime

import io.reactivex.Completable
import java.util.Date
import java.util.concurrent.Callable

class InitTrueTimeTask(private val owner: TrueTimeManager) : Callable<io.reactivex.Completable> {
    override fun call(): io.reactivex.Completable {
        val initialized = owner.trueTimeInitializer.isInitialized()
        // Before initialization the first event carries the device clock from Date(); a second
        // event with the true time follows once initialization completes.
        val date = if (initialized) owner.trueTime.currentDate() else Date()
        val time = date.time

        // Emit the current time, wait for initialization if needed, then tick periodically
        return Completable.fromCallable(TimeUpdateTask(owner, time))
            .andThen(
                if (initialized) Completable.complete()
                else owner.trueTimeInitializer.observeInitCompletion().andThen(Completable.defer(TrueTimeNowTask(owner)))
            )
            .andThen(Completable.defer(IntervalTickTask(owner)))
    }
}
