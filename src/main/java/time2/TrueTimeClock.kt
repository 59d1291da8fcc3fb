/*
 * Reports trusted time as an NTP sample plus the elapsedRealtime that has passed since the sample
 * was taken, so changes to the device wall clock have no effect. Before initialization it logs and
 * falls back to the device clock; cache and refresh calls go to the repository.
 */
package time2

import android.os.SystemClock
import io.reactivex.Completable
import java.util.Date

public class TrueTimeClock(
    private val repository: ClockRepository,
    private val initializer: TrueTimeInitializer
) : TrueTimeInteractor {
    override fun now(): Date {
        val ntpTime = repository.getNtpTimeObservable()
        val cachedDeviceElapsed = repository.getElapsedRealtimeObservable()
        val deviceElapsed = SystemClock.elapsedRealtime()
        return if (initializer.isInitialized()) {
            // Example: an NTP value of 1,000,000 ms sampled at elapsed 5,000, read now at elapsed
            // 8,000, gives a diff of 3,000 and a result of 1,003,000.
            val elapsedDiff = deviceElapsed - cachedDeviceElapsed.value
            val time = ntpTime.value + elapsedDiff
            Date(time)
        } else {
            val cause = IllegalStateException(
                "now() was called without cached values(ntpTime=${ntpTime.value}, cachedDeviceElapsed=${cachedDeviceElapsed.value}, deviceElapsed=$deviceElapsed)"
            )
            val logger = timber.log.Timber.Forest
            logger.tag("TrueTime")
            logger.e(cause)
            Date()
        }
    }

    override fun setCacheEnabled(enabled: Boolean) {
        repository.setTrueTimeReInitRequired(enabled)
    }

    override fun isCacheReady(): Boolean = repository.isTrueTimeReInitRequired()

    override fun getIdentity(): Completable = repository.updateNtpTime()
}
