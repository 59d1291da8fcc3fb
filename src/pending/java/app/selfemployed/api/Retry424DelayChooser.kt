package app.selfemployed.api

import id.f_2
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

// HTTP 424 schedules another attempt; any other error ends the retries.
internal object Retry424DelayChooser : (Throwable) -> f_2<*> {

    override operator fun invoke(e: Throwable): f_2<*> {
        // Only a 424 HttpException qualifies; every other throwable, HTTP or not, goes to the else
        // branch.
        return if (e is HttpException && e.code() == 424) {
            f_2.m(TimeUnit.SECONDS)
        } else {
            f_2.f(e)
        }
    }
}
