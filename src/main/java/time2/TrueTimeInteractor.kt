package time2

import io.reactivex.Completable
import java.util.Date

/**
 * The server time as the app reads it, and the switch that asks for a new sync.
 */
interface TrueTimeInteractor {

    fun now(): Date

    fun setCacheEnabled(enabled: Boolean)

    fun isCacheReady(): Boolean

    fun getIdentity(): Completable
}
