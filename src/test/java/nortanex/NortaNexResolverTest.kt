/*
 * Checks NortaNexResolver's provider choice against a geo proxy whose answer comes from an OkHttp
 * interceptor. The list names google first, with no tile URL, and maps second. With no Play
 * services, the resolver must take maps and its tile URL after exactly one request. With the proxy
 * client set to null, it must fall back to MapProviderName.YANDEX.
 */
package nortanex

import geoproxy.GeoProxyClient
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig.MapProviderName
import ru.renlero.mapsdk.common.geoproxy.model.GeoProxyConfig
import ru.renlero.mapsdk.common.geoproxy.model.GeoProxyHost

@RunWith(RobolectricTestRunner::class)
class NortaNexResolverTest {

    /**
     * Each URL the interceptor answers, so the number of proxy calls can be counted.
     */
    private val requests = mutableListOf<String>()

    // Answers the geo proxy's provider list in place of the service.
    private val geoProxy = Interceptor { chain ->
        requests += chain.request().url.toString()
        val body = """{"providers":[{"info":{"name":"google"}},{"info":{"name":"maps","tileUrl":"https://tiles/{z}/{x}/{y}"}}]}"""
        // The chain is never proceeded, so the request gets this built response and goes nowhere
        // else.
        Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }

    @Test
    fun choosesTheFirstProviderThisDeviceCanShowAndFallsBackWhenTheProxyFails() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val config = GeoProxyConfig(appName = "flex-mobile-android", requestInterceptor = geoProxy)
        // The loader's config and client are set directly; they are shared state, and the second
        // part of the test changes the client in place.
        GeoProvidersLoader.cachedProxyConfig = config
        GeoProvidersLoader.proxyClient = GeoProxyClient(GeoProxyHost.STAGE, config.appName, config.requestInterceptor)

        // No Play services here, so Google is skipped for the own tiles.
        val chosen = NortaNexResolver.resolveProvider(context, lat = 55.75, lon = 37.61, useCache = false)
        assertEquals(MapProviderName.MAPS, chosen.name)
        assertEquals("https://tiles/{z}/{x}/{y}", chosen.tileUrl)
        // One request means this resolve asked the proxy exactly once.
        assertEquals(1, requests.size)

        // With no client, the resolver can't ask the proxy and has to use its fallback.
        GeoProvidersLoader.proxyClient = null
        assertEquals(MapProviderName.YANDEX, NortaNexResolver.resolveProvider(context, useCache = false).name)
    }
}
