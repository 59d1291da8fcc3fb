package time2

import app.settings.Preference
import io.reactivex.Completable

/**
 * The cached server time (with the elapsed realtime at which it was saved), its re-sync flag and the sync
 * itself.
 */
interface ClockRepository {

    fun getElapsedRealtimeObservable(): Preference<Long>

    fun getNtpTimeObservable(): Preference<Long>

    fun setTrueTimeReInitRequired(required: Boolean)

    fun isTrueTimeReInitRequired(): Boolean

    fun updateNtpTime(): Completable

    fun notifyInternetRequired()
}
