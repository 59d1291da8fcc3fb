/*
 * Builds an OkHttp client with a header interceptor, 60-second timeouts, retry on connection
 * failure and a logging interceptor that logs nothing at its current level.
 */
package com.vk.push.core.network.utils

import com.vk.push.common.Logger
import http.HeaderInterceptor
import http.HttpLogger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpClientFactory {

    const val DEFAULT_DEBUG_HEADER = "x-vkpns-request-id"

    /**
     * Creates a new [OkHttpClient] with the request header interceptor, timeouts and HTTP logging.
     */
    fun createClient(logger: Logger, versionName: String, packageName: String): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLogger(logger.createLogger("HttpLogging"))).apply {
            // NONE makes the logging interceptor pass traffic through without logging; a higher
            // level would write requests through the given logger.
            level = HttpLoggingInterceptor.Level.NONE
        }
        return OkHttpClient.Builder().apply {
            addInterceptor(HeaderInterceptor(versionName, packageName))
            // Read and write limits apply to each socket operation, not to the whole call.
            connectTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(retryOnConnectionFailure = true)
            // Added after the header interceptor, so any logging would include the headers it
            // adds.
            addInterceptor(loggingInterceptor)
        }.build()
    }
}
