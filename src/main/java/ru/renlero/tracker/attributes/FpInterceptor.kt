/*
 * OkHttp interceptor that attaches a header whose value FpValueBuilder derives from the current
 * user's token. Requests pass through untouched when there is no user or no token.
 */
package ru.renlero.tracker.attributes

import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor
import java.io.IOException
import ru.renlero.tracker.user.TrackerUserManager

internal class FpInterceptor(
    private val fpValueBuilder: FpValueBuilder,
    private val userManager: TrackerUserManager
) : Interceptor {

    private val headerName = String(byteArrayOf(120, 45, 111, 51, 45, 102, 112), Charsets.UTF_8)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The safe call yields null when there is no user, which then takes the same untouched
        // path as a missing token.
        val token = userManager.user?.token

        val newRequest = if (token != null) {
            val builder = chain.request().newBuilder()
            builder.header(headerName, fpValueBuilder.getValue(token))
            builder.build()
        } else {
            chain.request()
        }

        return chain.proceed(newRequest)
    }
}
