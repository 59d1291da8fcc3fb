package app.selfemployed.api

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

// HTTP 424 schedules another attempt; any other error ends the retries.
internal object Retry424DelayChooser : (Throwable) -> Flowable<*> {

    override operator fun invoke(e: Throwable): Flowable<*> {
        // Only a 424 HttpException qualifies; every other throwable, HTTP or not, goes to the else
        // branch.
        return if (e is HttpException && e.code() == 424) {
            Flowable.timer(1, TimeUnit.SECONDS)
        } else {
            Flowable.error<Any>(e)
        }
    }
}
