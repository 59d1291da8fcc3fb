package app.truetime

import td.j_2
import java.util.concurrent.Callable

/**
 * The true-time clock is read when called, not at construction.
 */
class TrueTimeNowTask(private val owner: TrueTimeManager) : Callable<j_2> {
    override fun call() = j_2(
        TimeUpdateTask(
            owner,
            owner.trueTime.currentDate().time
        )
    )
}
