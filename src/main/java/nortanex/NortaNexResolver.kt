/*
 * Chooses the map provider configuration and caches it in process memory. resolveProvider returns
 * the cached config unless useCache is false. Otherwise it asks GeoProvidersLoader for providers,
 * takes the first usable one, and falls back to getDefaultConfig when none is usable; both paths
 * store their result in the cache.
 */
package nortanex

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig
import kotlin.coroutines.cancellation.CancellationException

object NortaNexResolver {
    private var cachedConfig: NortaNexConfig? = null

    suspend fun resolveProvider(
        context: Context,
        query: String? = null,
        lat: Double? = null,
        lon: Double? = null,
        useCache: Boolean = true
    ): NortaNexConfig {
        if (cachedConfig != null && useCache) return cachedConfig!!

        val fetchedProviders = mutableListOf<NortaNexConfig>()
        runCatching {
            val providers = GeoProvidersLoader.fetchProviders(query, lat, lon)
            fetchedProviders += providers
        }.onFailure { if (it is CancellationException) throw it }
        val filtered = fetchedProviders
            .firstOrNull { config ->
                if (config.name == NortaNexConfig.MapProviderName.GOOGLE) {
                    val status = GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context)
                    status == ConnectionResult.SUCCESS
                } else {
                    true
                }
            }

        return filtered?.also { config -> cachedConfig = config } ?: getDefaultConfig(context)
    }

    private fun getDefaultConfig(
        context: Context
    ): NortaNexConfig {
        val connectionResult = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)
        // The fallback repeats the Play services check, so the default is the Google config only
        // on SUCCESS.
        val default = if (connectionResult == ConnectionResult.SUCCESS) {
            NortaNexConfig.defaultGoogle
        } else {
            NortaNexConfig.defaultYandex
        }
        return default.also { cachedConfig = it }
    }
}
