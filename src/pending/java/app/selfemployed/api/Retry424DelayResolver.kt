package app.selfemployed.api

import id.f_2
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

// HTTP 424 schedules another attempt; any other error ends the retries.
internal object Retry424DelayResolver : (Throwable) -> f_2<*> {

    override operator fun invoke(e: Throwable): f_2<*> {
        // Only status 424 qualifies; any other status or non-HTTP throwable is passed on as e.
        return if (e is HttpException && e.code() == 424) {
            f_2.m(TimeUnit.SECONDS)
        } else {
            f_2.f(e)
        }
    }
}
