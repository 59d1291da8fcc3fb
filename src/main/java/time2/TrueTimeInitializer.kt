package time2

import io.reactivex.Completable

/**
 * Keeps the cached server (NTP) time usable: init() syncs it when needed and re-syncs on later requests,
 * reset() drops the cache and asks for a new sync.
 */
interface TrueTimeInitializer {

    fun reset()

    fun observeTrue(): Completable

    fun observeInitCompletion(): Completable

    fun init(): Completable

    fun isInitialized(): Boolean
}
