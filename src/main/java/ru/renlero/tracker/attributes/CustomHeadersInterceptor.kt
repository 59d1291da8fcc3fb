/*
 * Adds a fixed list of name/value headers to every request that passes through this OkHttp
 * interceptor.
 */
package ru.renlero.tracker.attributes

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException

internal class CustomHeadersInterceptor(
    private val headers: List<Header>
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        for (header in headers) {
            // header() replaces any earlier value with the same name, so a later duplicate in the
            // list wins.
            builder.header(header.name, header.value)
        }
        return chain.proceed(builder.build())
    }
}
