package time2

import io.reactivex.Completable
import java.util.Date

/**
 * The server-synchronised clock, as TrueTimeClock gives it.
 */
interface TrueTimeInteractor {

    fun now(): Date

    fun setCacheEnabled(enabled: Boolean)

    fun isCacheReady(): Boolean

    fun getIdentity(): Completable
}
