/*
 * Wraps a suspending call so that any Throwable it throws, cancellation included, is rethrown as
 * GeoProxyApiException carrying the original message and cause.
 */
package nortanex

import ru.renlero.mapsdk.common.geoproxy.model.exceptions.GeoProxyApiException

internal class SafeApiCall<T>(private val block: suspend () -> T) {
    @Throws(GeoProxyApiException::class)
    suspend operator fun invoke(): T {
        return try {
            block()
        } catch (t: Throwable) {
            throw GeoProxyApiException(t.message, t)
        }
    }
}
