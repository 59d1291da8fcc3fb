package app.truetime

import id.o_2
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class IntervalTickTask(private val owner: TrueTimeManager) : Callable<id.b_2> {

    override fun call(): id.b_2 {
        // First tick after 5 seconds, then every 5; elements are dropped after the side effect.
        return o_2
            .interval(5, 5, TimeUnit.SECONDS)
            .doOnNext(ConsumerAdapter(TimeUpdateLambda(owner)))
            .ignoreElements()
    }
}
