/*
 * Reads the Google and Yandex map keys from key preferences, assigns them to the shared map
 * providers, initializes every provider not yet initialized, then stores a geo-proxy config and
 * client in GeoProvidersLoader, pointing at production for release builds and stage otherwise.
 */
package app.startup3

import android.content.Context
import app.map3.NortaNexType
import app.map3.MapProviders as GeoProviders
import nortanex.GeoProvidersLoader
import geoproxy.GeoProxyClient
import metadata.ApiKeyPrefs
import ru.renlero.flex.base.data.Initializer
import ru.renlero.flex.base.data.provider.AppInfoProvider
import ru.renlero.mapsdk.NortaNexKeyNotProvidedException
import ru.renlero.mapsdk.common.geoproxy.model.GeoProxyConfig
import ru.renlero.mapsdk.common.geoproxy.model.GeoProxyHost

/**
 * Проксирование запросов в Google Maps/Yandex Maps SDK
 */
class NortaNexInitializer(
    private val context: Context,
    private val appInfoProvider: AppInfoProvider
) : Initializer {
  override fun init() {
    val geoProviders = GeoProviders.providers
    val googleApiKey = run {
      val key = ApiKeyPrefs.prefs(context).getString("com.google.android.geo.API_KEY", "GOOGLE_MAPKIT_API_KEY_MISSING")
      // Release builds use an embedded key when one is set
      if (appInfoProvider.isReleaseBuild) "".ifEmpty { key } else key
    }
    val yandexApiKey = run {
      val key = ApiKeyPrefs.prefs(context).getString("ru.yandex.android.mapkit.API_KEY", "YANDEX_MAPKIT_API_KEY_MISSING")
      if (appInfoProvider.isReleaseBuild) "".ifEmpty { key } else key
    }
    // The !! throws if the provider map has no GOOGLE or YANDEX entry.
    geoProviders[NortaNexType.GOOGLE]!!.apiKey = googleApiKey
    geoProviders[NortaNexType.YANDEX]!!.apiKey = yandexApiKey

    // Runs over every provider in the map; one without a key aborts init with its type, leaving
    // earlier providers initialized and the proxy unset.
    geoProviders.values.forEach { nortaNex ->
      if (!nortaNex.hasApiKey()) throw NortaNexKeyNotProvidedException(nortaNex.type)
      // The flag lets a repeated init skip providers already set up while still reassigning their
      // keys.
      if (!nortaNex.initialized) {
        nortaNex.initialize(context, nortaNex.apiKey!!)
        nortaNex.initialized = true
      }
    }

    val config = GeoProxyConfig(
        appName = "flex-mobile-android",
        host = if (appInfoProvider.isReleaseBuild) GeoProxyHost.PRODUCTION else GeoProxyHost.STAGE
    )
    GeoProvidersLoader.cachedProxyConfig = config
    GeoProvidersLoader.proxyClient = GeoProxyClient(config.host, config.appName, config.requestInterceptor)
  }
}
