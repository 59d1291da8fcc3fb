package ru.renlero.push.sdk.network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import ru.renlero.push.sdk.configuration.NetworkClientConfiguration

/**
 * Names the app, its version and user agent on each request to the push backend.
 */
internal class AppDataHeadersInterceptor(
    private val applicationContext: Context,
    private val appData: NetworkClientConfiguration.AppData.FromValues,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("X-App-Name", appData.appName)
            .header("X-App-Version", appData.appVersion)
            .header("User-Agent", appData.userAgent)
            .build()
    )
}
