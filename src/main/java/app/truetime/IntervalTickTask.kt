/*
 * Emits a time update every five seconds for as long as it is subscribed.
 */
package app.truetime

import io.reactivex.Observable
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class IntervalTickTask(private val owner: TrueTimeManager) : Callable<io.reactivex.Completable> {

    override fun call(): io.reactivex.Completable {
        return Observable
            .interval(5, 5, TimeUnit.SECONDS)
            .doOnNext(ConsumerAdapter(TimeUpdateLambda(owner)))
            .ignoreElements()
    }
}
