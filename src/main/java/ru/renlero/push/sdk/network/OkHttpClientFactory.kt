/*
 * Builds an OkHttpClient from a NetworkClientConfiguration in two phases. First it checks the
 * app-data and auth choices. Variants that delegate to a caller interceptor need an interceptor of
 * exactly that class in the configured lists. Cookie auth needs a CookieJar. Value-based variants
 * get a built-in interceptor. Then it applies the optional timeouts, cookie jar, interceptors,
 * connection pool and dispatcher to one builder and builds the client. Any failed check throws
 * IllegalArgumentException before building.
 */
package ru.renlero.push.sdk.network

import android.content.Context
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration

internal class OkHttpClientFactory {

    @Suppress("LongMethod")
    fun createOkHttpClient(
        context: Context,
        configuration: NetworkClientConfiguration,
    ): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()

        // ByInterceptor yields null because the caller's own interceptor is added later from
        // configuration.interceptors; only its presence is checked here.
        val appDataInterceptor = when (configuration.appData) {
            is NetworkClientConfiguration.AppData.ByInterceptor<*> -> {
                configuration.interceptors.requireInterceptor(
                    interceptorClass = (configuration.appData as NetworkClientConfiguration.AppData.ByInterceptor<*>).interceptorClass,
                )
                null
            }

            is NetworkClientConfiguration.AppData.FromValues -> {
                AppDataHeadersInterceptor(
                    applicationContext = context,
                    appData = (configuration.appData as NetworkClientConfiguration.AppData.FromValues),
                )
            }
        }

        val oauthInterceptor = when (configuration.authMethod) {
            is NetworkClientConfiguration.AuthMethod.Token.ByInterceptor<*> -> {
                configuration.interceptors.requireInterceptor(
                    interceptorClass = (configuration.authMethod as NetworkClientConfiguration.AuthMethod.Token.ByInterceptor<*>).interceptorClass,
                )
                null
            }

            is NetworkClientConfiguration.AuthMethod.Token.FromValue -> {
                OAuthInterceptor(
                    authData = (configuration.authMethod as NetworkClientConfiguration.AuthMethod.Token.FromValue),
                )
            }

            // Cookie auth adds no interceptor; credentials travel through the cookie jar applied
            // further down.
            NetworkClientConfiguration.AuthMethod.Cookies -> {
                require(configuration.cookieJar != null) {
                    "The configuration must contain a CookieJar."
                }
                null
            }
        }

        // When timeouts is null, OkHttp's defaults stay. inWholeMilliseconds truncates, so a 1.9
        // ms timeout becomes 1 ms.
        configuration.timeouts?.run {
            httpClientBuilder.apply {
                connectTimeout(connectTimeout.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                readTimeout(readTimeout.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                writeTimeout(writeTimeout.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                callTimeout(callTimeout.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            }
        }

        configuration.cookieJar?.run {
            httpClientBuilder.cookieJar(this)
        }

        // Application interceptors run in the order added. OAuth runs first, then app data, then
        // the caller's interceptors, which therefore already see the Authorization header.
        oauthInterceptor?.run {
            httpClientBuilder.addInterceptor(this)
        }

        appDataInterceptor?.run {
            httpClientBuilder.addInterceptor(this)
        }

        configuration.interceptors?.interceptors?.forEach { interceptor ->
            httpClientBuilder.addInterceptor(interceptor)
        }

        // Network interceptors are added separately and sit closer to the network than every
        // interceptor added above.
        configuration.interceptors?.networkInterceptors?.forEach { networkInterceptor ->
            httpClientBuilder.addNetworkInterceptor(networkInterceptor)
        }

        configuration.connectionPool?.run {
            httpClientBuilder.connectionPool(this)
        }

        configuration.dispatcher?.run {
            httpClientBuilder.dispatcher(this)
        }

        return httpClientBuilder.build()
    }

    /**
     * The receiver is nullable so a configuration with no Interceptors block fails the requirement
     * with a message instead of a null dereference.
     */
    private fun <T : Interceptor> NetworkClientConfiguration.Interceptors?.requireInterceptor(
        interceptorClass: KClass<T>,
    ) {
        require(
            value = this?.hasInterceptor(interceptorClass) ?: false,
        ) {
            "The configuration must contain ${interceptorClass.simpleName}."
        }
    }

    private fun <T : Interceptor> NetworkClientConfiguration.Interceptors.hasInterceptor(
        interceptorClass: KClass<T>,
    ): Boolean {
        // A match in either the application list or the network list satisfies the requirement; a
        // null list counts as no match.
        return (interceptors?.hasInterceptor(interceptorClass) ?: false) ||
            (networkInterceptors?.hasInterceptor(interceptorClass) ?: false)
    }

    private fun <T : Interceptor> List<Interceptor>.hasInterceptor(
        interceptorClass: KClass<T>,
    ): Boolean {
        if (this.isNotEmpty()) {
            forEach { interceptor ->
                if (interceptor::class == interceptorClass) {
                    return true
                }
            }
        }
        return false
    }
}
