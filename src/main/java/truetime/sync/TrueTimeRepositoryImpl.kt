/*
 * Backs ClockRepository with the true-time preferences. The getters expose the stored NTP and
 * elapsed-realtime values. updateNtpTime fetches NTP from TrueTimeApi, maps it and saves it
 * through SaveNtpTimeCallable, and a broadcast signals that internet is needed.
 */
package truetime.sync

import android.content.Context
import android.content.Intent
import app.settings.Preference
import ru.renlero.flex.base.data.sharedpreferences.AppSystemSharedPreferences
import ru.renlero.flex.truetime.data.TrueTimeApi
import ru.renlero.flex.truetime.data.model.raw.NtpModelRaw
import io.reactivex.Completable
import time2.ClockRepository
import truetime.TrueTimePreferences


class TrueTimeRepositoryImpl constructor(
    private val context: Context,
    private val api: TrueTimeApi,
    val trueTimePreferences: TrueTimePreferences,
    val appSystemSharedPreferences: AppSystemSharedPreferences,
    private val mapperToNtpModel: NtpModelRaw.MapperToNtpModel
) : ClockRepository {

    override fun getElapsedRealtimeObservable(): Preference<Long> = trueTimePreferences.elapsedTime

    override fun getNtpTimeObservable(): Preference<Long> = trueTimePreferences.ntpTime

    /**
     * The flag is stored in trueTimePreferences.ntpUpdateRequired, which isTrueTimeReInitRequired
     * reads back.
     */
    override fun setTrueTimeReInitRequired(required: Boolean) {
        trueTimePreferences.ntpUpdateRequired.value = required
    }

    override fun isTrueTimeReInitRequired() = trueTimePreferences.ntpUpdateRequired.value

    /**
     * Completes after the mapped NTP millis are saved. A fetch or mapping error skips the save and
     * errors the Completable.
     */
    override fun updateNtpTime() = api.getNtp().map(mapperToNtpModel::invoke).flatMapCompletable {
        Completable.fromCallable(SaveNtpTimeCallable(this@TrueTimeRepositoryImpl, it.ntpInMillis))

    }

    /**
     * The intent carries only an action string, with no extras and no target package.
     */
    override fun notifyInternetRequired() {
        val intent = Intent("BROADCAST_INTERNET_REQUIRED")
        context.sendBroadcast(intent)
    }
}
