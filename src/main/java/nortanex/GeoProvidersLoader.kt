/*
 * Fetches map provider configurations from the geo proxy on the IO dispatcher and returns each
 * provider's info. proxyClient and cachedProxyConfig are shared state that must be set before
 * fetchProviders is called. Any failure, including either one being unset, comes back through
 * SafeApiCall as GeoProxyApiException.
 */
package nortanex

import geoproxy.GeoProxyClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig
import ru.renlero.mapsdk.common.geoproxy.model.GeoProxyConfig
import ru.renlero.mapsdk.common.geoproxy.model.exceptions.GeoProxyApiException
import kotlinx.coroutines.sync.Mutex

internal object GeoProvidersLoader {
    var proxyClient: GeoProxyClient? = null
    var cachedProxyConfig: GeoProxyConfig? = null

    init {
        Mutex()
    }

    suspend fun fetchProviders(
        query: String?,
        lat: Double? = null,
        lon: Double? = null
    ): List<NortaNexConfig> {
        val response = withContext(Dispatchers.IO) {
            SafeApiCall {
                val api = (proxyClient
                    ?: throw GeoProxyApiException("GeoProxyClient.config must be set")).api.value
                api.geoProvidersV2(cachedProxyConfig!!.appName, query, lat, lon)
            }.invoke()
        }

        return response.providers.map { it.info }
    }
}
