package app.support

import id.o_2
import java.util.concurrent.TimeUnit

/**
 * При нулевом значении сразу выдаёт startValue, иначе выдаёт последовательность значений
 * раз в минуту, сдвинутую на delaySeconds секунд
 */
class RetryDelayLambda(
    val startValue: Long,
    val delaySeconds: Long
) : (Int) -> o_2<Long> {

    override fun invoke(attempts: Int): o_2<Long> {
        return if (attempts == 0) {
            o_2.just(startValue)
        } else {
            // The range starts at startValue + 1 and gets startValue as its count, each value
            // shifted by delaySeconds.
            o_2.intervalRange(1 + startValue, startValue, 0, 1, TimeUnit.MINUTES)
                .delay(delaySeconds, TimeUnit.SECONDS)
        }
    }
}
