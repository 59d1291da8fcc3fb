/*
 * Rewrites each outgoing request so that its scheme, host and port come from the user's configured
 * host, while the original path and query are kept. It also adds app and device headers. intercept
 * delegates to getDefaultRequestBuilder, which reads the host from UserConfigManager on every
 * request and reparses the base URL only when its string changes. The open methods
 * resolveHeadersForHost and getResolvedUrlString are the hooks that supply the headers and the
 * base URL string, so a subclass can change either one.
 */
package ru.renlero.flex.base.data.interceptor

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import ru.renlero.flex.base.data.MobileInfoProvider
import ru.renlero.flex.base.data.config.UserConfigManager
import ru.renlero.flex.base.data.model.host.Host

open class HostSelectionInterceptorImpl(
    private val mobileInfoProvider: MobileInfoProvider,
    private val userConfigManager: UserConfigManager,
) : HostSelectionInterceptor {

    /**
     * The parsed base URL, cached together with urlString below so that the same string is not
     * parsed again on every request.
     */
    @Volatile
    private lateinit var url: HttpUrl
    @Volatile
    private var urlString: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val defaultRequestBuilder = getDefaultRequestBuilder(request)

        return chain.proceed(defaultRequestBuilder.build())
    }

    private fun getDefaultRequestBuilder(request: Request): Request.Builder {
        val originalUrl = request.url

        val currentHost = userConfigManager.getUserConfig().host

        // The volatile field is read once, so the comparison and the branch use the same snapshot.
        val currentUrlString = urlString
        val currentHostUrlString = getResolvedUrlString(currentHost)

        // Базовый URL пересобирается только при смене хоста
        val currentUrl = if (currentUrlString != currentHostUrlString) {
            // toHttpUrl throws IllegalArgumentException when the configured string is not a valid
            // http or https URL.
            currentHostUrlString.toHttpUrl().also {
                url = it
                urlString = currentHostUrlString
            }
        } else {
            url
        }

        val host = currentUrl.host

        val updatedUrlBuilder = originalUrl.newBuilder("/")?.host(host)?.apply {
            addEncodedPathSegments(originalUrl.encodedPath.removePrefix("/"))
            encodedQuery(originalUrl.encodedQuery)
            port(currentUrl.port)
            scheme(currentUrl.scheme)
        }

        val newRequestBuilder = request.newBuilder()

        // Headers are changed on the copy, while the original headers are passed in only to check
        // for marker headers.
        resolveHeadersForHost(newRequestBuilder, currentHost, request.headers)

        updatedUrlBuilder?.run {
            newRequestBuilder.url(this.build())
        }

        return newRequestBuilder
    }

    /**
     * Adds the fixed app headers and removes Force-host. The device model and manufacturer are
     * added only when the request carries Device-info, and that marker header is then removed.
     */
    open fun resolveHeadersForHost(
        requestBuilder: Request.Builder,
        host: Host,
        headers: Headers
    ): Request.Builder {

        val appInfo = mobileInfoProvider.mobileInfo

        // For example, version 1.2.3 with code 45 gives "1.2.3(45)".
        val appVersion = "${appInfo.appVersion}(${appInfo.appVersionCode})"
        requestBuilder.addHeader("Connection", "close")
        requestBuilder.addHeader("x-o3-app-name", "flexapp_android")
        requestBuilder.addHeader("x-o3-version-code", appInfo.appVersionCode.toString())
        requestBuilder.addHeader("x-o3-app-version", appVersion)
        requestBuilder.addHeader("x-o3-device-id", appInfo.deviceId)

        requestBuilder.removeHeader("Force-host")

        if (headers["Device-info"] != null) {
            requestBuilder.addHeader("x-o3-device-model", appInfo.deviceModel)
            requestBuilder.addHeader("x-o3-device-manufacturer", appInfo.deviceManufacturer)
            requestBuilder.removeHeader("Device-info")
        }

        return requestBuilder
    }

    /**
     * Whenever the string returned here changes, getDefaultRequestBuilder parses a new base URL.
     */
    open fun getResolvedUrlString(currentHost: Host): String {
        return currentHost.prodUrl
    }

}
