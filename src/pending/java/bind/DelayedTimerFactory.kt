package bind

import id.f_2
import id.w_2
import java.util.concurrent.TimeUnit
import reactive.operators.e_2

// Delays every failure by five seconds before the next retry.
val DelayedTimerFactory: (f_2<Throwable>) -> e_2<Throwable> = { errors ->
    val unit: TimeUnit? = TimeUnit.SECONDS
    val scheduler: w_2? = je.a_2.b
    if (unit == null) {
        throw NullPointerException("unit is null")
    }
    if (scheduler == null) {
        // A throw here escapes from the lambda while the retry timer is being built, not as an
        // error inside the stream.
        throw NullPointerException("scheduler is null")
    }
    e_2(errors, maxOf(0L, 5L), unit, scheduler)
}
