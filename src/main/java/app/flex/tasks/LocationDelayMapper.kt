/*
 * Turns a location request result into a Completable that completes after one second. On
 * completion it logs the location, or null if the result failed, through
 * TaskUnclaimedLocationLogger.
 */
package app.flex.tasks

import android.location.Location
import java.util.concurrent.TimeUnit

object LocationDelayMapper : (Result<Location?>) -> io.reactivex.Completable {

    override fun invoke(locationResult: Result<Location?>): io.reactivex.Completable {
        return io.reactivex.Completable
            .timer(1L, TimeUnit.SECONDS)
            .doOnComplete(TaskUnclaimedLocationLogger(locationResult.getOrNull()))
    }
}
