package http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stand-in for a piece of the VK push client's core (not served here): names the app and the
 * client's version on each request.
 */
class HeaderInterceptor(private val versionName: String, private val packageName: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", "$packageName/$versionName")
            .build()
    )
}
