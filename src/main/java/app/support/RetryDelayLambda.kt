package app.support

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * При нулевом значении сразу выдаёт startValue, иначе выдаёт последовательность значений
 * раз в минуту, сдвинутую на delaySeconds секунд
 */
class RetryDelayLambda(
    val startValue: Long,
    val delaySeconds: Long
) : (Int) -> Observable<Long> {

    override fun invoke(attempts: Int): Observable<Long> {
        return if (attempts == 0) {
            Observable.just(startValue)
        } else {
            // The range starts at startValue + 1 and gets startValue as its count, each value
            // shifted by delaySeconds.
            Observable.intervalRange(1 + startValue, startValue, 0, 1, TimeUnit.MINUTES)
                .delay(delaySeconds, TimeUnit.SECONDS)
        }
    }
}
