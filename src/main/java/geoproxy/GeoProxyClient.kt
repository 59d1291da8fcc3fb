/*
 * Builds one Retrofit API for the geo-provider lookup and hands it out through a Lazy, so the
 * OkHttp client, Gson instance and Retrofit proxy are made together on the first read of api.value
 * and reused after that. The stored appName is not added to requests by this class: callers pass
 * it to geoProvidersV2 as the header argument on each call.
 */
package geoproxy

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import ru.renlero.mapsdk.common.geoproxy.data.customconverters.MapProviderNameConverter
import ru.renlero.mapsdk.common.geoproxy.data.model.GeoProvidersResponse
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig
import ru.renlero.mapsdk.common.geoproxy.model.GeoProxyHost

/**
 * Client of the geo proxy service: the API is built on first use against the host's base URL, with the
 * optional request interceptor and provider names read by MapProviderNameConverter.
 */
class GeoProxyClient(
    private val host: GeoProxyHost,
    val appName: String,
    private val requestInterceptor: Interceptor? = null,
) {
    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first reads build the API only
     * once; if the block throws, nothing is cached and the next read tries again.
     */
    val api: Lazy<GeoProxyApi> = lazy {
        // With a null interceptor the client gets no interceptor of its own.
        val http = OkHttpClient.Builder().apply { requestInterceptor?.let(::addInterceptor) }.build()
        // The adapter is registered for exactly the MapProviderName class, so fields of that type
        // in the response are read through the converter rather than by Gson's reflection.
        val gson = GsonBuilder()
            .registerTypeAdapter(NortaNexConfig.MapProviderName::class.java, MapProviderNameConverter())
            .create()
        // Retrofit rejects a base URL whose path does not end in '/', so a bad host URL fails
        // here, at the first api.value read, not at construction.
        Retrofit.Builder()
            .baseUrl(host.baseUrl)
            .client(http)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(GeoProxyApi::class.java)
    }

    /**
     * Retrofit implements this interface at runtime; the suspend call returns the parsed body and
     * throws on a non-2xx response.
     */
    interface GeoProxyApi {
        @GET("v2/geo-providers")
        suspend fun geoProvidersV2(
            @Header("x-app-name") appName: String,
            @Query("query") query: String?,
            @Query("lat") lat: Double?,
            @Query("lon") lon: Double?,
        ): GeoProvidersResponse
    }
}
