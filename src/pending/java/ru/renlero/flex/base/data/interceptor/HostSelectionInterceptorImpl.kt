package ru.renlero.flex.base.data.interceptor

import cf.d0_2
import cf.i0_2
import cf.v_2
import cf.w_2
import cf.x_2
import java.io.IOException
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.config.UserConfigManager
import ru.renlero.flex.base.data.model.host.Host

/**
 * Open so subclasses can change the headers added and the base URL chosen for a host.
 */
open class HostSelectionInterceptorImpl(
    private val mobileInfoProvider: MobileInfoProvider,
    private val userConfigManager: UserConfigManager,
) : HostSelectionInterceptor {

    /**
     * Cached parsed base URL, assigned together with urlString whenever the resolved host string
     * changes.
     */
    @Volatile
    private lateinit var url: w_2
    @Volatile
    private var urlString: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: x_2.a_2): i0_2 {
        val request = chain.request()
        val defaultRequestBuilder = getDefaultRequestBuilder(request)

        return chain.a(defaultRequestBuilder.b())
    }

    private fun getDefaultRequestBuilder(request: d0_2): d0_2.a_2 {
        val originalUrl = request.a

        val currentHost = userConfigManager.userConfig.host

        // Read the field once so the comparison and the rebuild decision use the same snapshot.
        val currentUrlString = urlString
        val currentHostUrlString = getResolvedUrlString(currentHost)

        // Базовый URL пересобирается только при смене хоста
        if (currentUrlString != currentHostUrlString) {
            urlString = currentHostUrlString
            url = w_2.a_2().apply { g(urlString, null) }.c()
        }

        val host = url.i

        // When this yields null, the new request keeps the original URL and only the headers
        // change.
        val updatedUrlBuilder = originalUrl.g(host)?.apply {
            b(originalUrl.b().removePrefix("/"), true)
            j(originalUrl.g?.let { segments -> StringBuilder().also { w_2.b_2.f(segments, it) }.toString() })
            h(url.e)
            k(url.a)
        }

        val newRequestBuilder = d0_2.a_2(request)

        // Headers are resolved against the original request's headers, not the rebuilt ones.
        resolveHeadersForHost(newRequestBuilder, currentHost, request.c)

        updatedUrlBuilder?.run {
            newRequestBuilder.a = this.c()
        }

        return newRequestBuilder
    }

    open fun resolveHeadersForHost(
        requestBuilder: d0_2.a_2,
        host: Host,
        headers: v_2
    ): d0_2.a_2 {

        val appInfo = mobileInfoProvider.getMobileInfo()

        // Example: version 1.2.3 with code 45 gives "1.2.3(45)".
        val appVersion = "${appInfo.appVersion}(${appInfo.appVersionCode})"
        requestBuilder.a("Connection", "close")
        requestBuilder.a("x-o3-app-name", "flexapp_android")
        requestBuilder.a("x-o3-version-code", appInfo.appVersionCode.toString())
        requestBuilder.a("x-o3-app-version", appVersion)
        requestBuilder.a("x-o3-device-id", appInfo.deviceId)

        requestBuilder.e("Force-host")

        // Device model and manufacturer are added only when the original request carries a
        // Device-info value.
        if (headers.e("Device-info") != null) {
            requestBuilder.a("x-o3-device-model", appInfo.deviceModel)
            requestBuilder.a("x-o3-device-manufacturer", appInfo.deviceManufacturer)
            requestBuilder.e("Device-info")
        }

        return requestBuilder
    }

    /**
     * The base class always uses prodUrl; subclasses may pick another URL of the host.
     */
    open fun getResolvedUrlString(currentHost: Host): String {
        return currentHost.prodUrl
    }

}
