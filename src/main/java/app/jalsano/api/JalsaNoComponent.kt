/*
 * Builds and caches this component's network stack: one Moshi instance, one antibot checker, a
 * Retrofit for the configured base URL, and the ActionApi and MtsApi services. Every cached
 * property is created on first access without synchronization, so concurrent first access may
 * build it twice. Every Retrofit made by createRetrofit shares the interceptor chain from
 * buildClientBuilder, and its antibot step uses the single checker behind sessionStore. MtsApi
 * instead gets a plain client with only header logging and a fixed base URL.
 */
package app.jalsano.api

import app.logging3.Logger
import app.antibot.AntibotChallengeChecker
import com.squareup.moshi.Moshi
import defaults.DefaultInterceptor
import app.auth.di.ProvidesRxUtils as RxUtils
import antibot.AntibotInterceptor
import antibot.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.id.jalsano.data.api.ActionApi
import ru.renlero.id.jalsano.data.api.MtsApi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ru.renlero.app.android.atoms.parsing.adapter.HtmlMoshiAdapter
import text.TextValue

internal class JalsaNoComponent(
    private val galroNexDiModule: RxUtils,
) : ApiComponent, RxUtils by galroNexDiModule {

    /**
     * This one checker is also exposed as sessionStore, and building it reads moshi first.
     */
    private val jalsaNoClient by lazy(LazyThreadSafetyMode.NONE) {
        AntibotChallengeChecker(moshi, antibotListener)
    }

    /**
     * Uses the shared retrofit, so calls pass through the full header, antibot and cookie chain.
     */
    override val actionApi: ActionApi by lazy(LazyThreadSafetyMode.NONE) {
        retrofit.create(ActionApi::class.java)
    }
    /**
     * This client has no header, antibot or cookie handling and no Moshi converter, so MtsApi is
     * limited to Retrofit's built-in converters.
     */
    override val mtsApi: MtsApi by lazy(LazyThreadSafetyMode.NONE) {
        val builder = OkHttpClient.Builder()
        val logger = HttpLoggingInterceptor(Logger.Companion::i)
            .apply { level = HttpLoggingInterceptor.Level.HEADERS }
        builder.addInterceptor(logger)
        val client = builder.build()
        Retrofit.Builder()
            .baseUrl("http://mobileid")
            .client(client)
            .build()
            .create(MtsApi::class.java)
    }

    override val retrofit: Retrofit by lazy(LazyThreadSafetyMode.NONE) {
        createRetrofit()
    }
    /**
     * HtmlMoshiAdapter is added before the reflective factory, so Moshi picks it first for
     * TextValue.
     */
    override val moshi: Moshi by lazy(LazyThreadSafetyMode.NONE) {
        Moshi.Builder()
            .add(TextValue::class.java, HtmlMoshiAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    override val sessionStore: AntibotChallengeChecker get() = jalsaNoClient

    /**
     * Each call builds a new, uncached Retrofit, and modify starts from a fresh builder that
     * already has the standard chain.
     */
    override fun createRetrofit(modify: (OkHttpClient.Builder) -> OkHttpClient.Builder): Retrofit {
        val clientBuilder = buildClientBuilder().let(modify)
        return createRetrofit(client = clientBuilder.build())
    }

    private fun createRetrofit(
        client: OkHttpClient = buildClientBuilder().build(),
        moshi: Moshi? = this.moshi,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(galroNexConfig.endpoint.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
    }

    /**
     * OkHttp runs these interceptors in insertion order, so the logger sees the request after
     * headers and the antibot step have acted on it.
     */
    private fun buildClientBuilder(): OkHttpClient.Builder {
        val headerInterceptor = HeaderInterceptor(galroNexConfig, providerHolder)
        val antibotInterceptor = AntibotInterceptor(sessionStore)
        val logger = HttpLoggingInterceptor(Logger.Companion::i)
            .apply { level = HttpLoggingInterceptor.Level.HEADERS }
        return OkHttpClient.Builder().apply {
            cookieJar(httpClientComponent)
            addInterceptor(headerInterceptor)
            addInterceptor(antibotInterceptor)
            addInterceptor(logger)
            addInterceptor(DefaultInterceptor)
        }
    }
}
