/*
 * Serves as the retryWhen handler in the self-employed status check. Each error emitted by the
 * failed attempt is passed on after the delay, and each such emission makes retryWhen resubscribe;
 * no retry limit is applied here.
 */
package bind

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

// Delays every failure by five seconds before the next retry.
val DelayedTimerFactory: (Flowable<Throwable>) -> Flowable<Throwable> = { errors ->
    val unit: TimeUnit? = TimeUnit.SECONDS
    val scheduler: Scheduler? = Schedulers.computation()
    if (unit == null) {
        throw NullPointerException("unit is null")
    }
    if (scheduler == null) {
        throw NullPointerException("scheduler is null")
    }
    errors.delay(maxOf(0L, 5L), unit, scheduler)
}
