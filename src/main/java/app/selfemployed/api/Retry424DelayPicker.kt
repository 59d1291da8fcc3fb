package app.selfemployed.api

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

// HTTP 424 schedules another attempt; any other error ends the retries.
internal object Retry424DelayPicker : (Throwable) -> Flowable<*> {

    override operator fun invoke(e: Throwable): Flowable<*> {
        // Only status 424 qualifies; any other status or non-HTTP throwable is passed on as e.
        return if (e is HttpException && e.code() == 424) {
            Flowable.timer(1, TimeUnit.SECONDS)
        } else {
            Flowable.error<Any>(e)
        }
    }
}
