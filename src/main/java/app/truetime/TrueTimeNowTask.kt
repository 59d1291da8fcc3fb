/*
 * Reads true time when call runs, so under Completable.defer the value is taken at subscription.
 */
package app.truetime

import io.reactivex.Completable
import java.util.concurrent.Callable

class TrueTimeNowTask(private val owner: TrueTimeManager) : Callable<Completable> {
    override fun call() = Completable.fromCallable(
        TimeUpdateTask(
            owner,
            owner.trueTime.currentDate().time
        )
    )
}
