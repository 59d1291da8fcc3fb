/*
 * Stores an NTP time and the elapsed-realtime reading taken at that moment, then clears the
 * re-init flag.
 */
package truetime.sync

import android.os.SystemClock
import java.util.concurrent.Callable

class SaveNtpTimeCallable(
    private val repository: TrueTimeRepositoryImpl,
    private val ntpTimeInUtcMillis: Long
) : Callable<Unit> {

    override fun call() {
        repository.trueTimePreferences.ntpTime.value = ntpTimeInUtcMillis
        // This counts since boot, including sleep, and is read right after the NTP value is stored
        // so the pair match.
        repository.trueTimePreferences.elapsedTime.value = SystemClock.elapsedRealtime()
        repository.appSystemSharedPreferences.trueTimeReInitRequired.delete()
    }
}
