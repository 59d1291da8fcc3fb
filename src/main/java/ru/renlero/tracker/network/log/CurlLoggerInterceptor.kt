/*
 * Builds a curl command from the request's method, headers and URL, hands it to TrackerLogger, and
 * then forwards the request unchanged; the body is not included.
 */
package ru.renlero.tracker.network.log

import okhttp3.Interceptor
import okhttp3.Response
import ru.renlero.tracker.network.TrackerLogger

/**
 * Logs each request as a curl command line.
 */
class CurlLoggerInterceptor(private val logger: TrackerLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers.joinToString(" ") { (name, value) -> "-H \"$name: $value\"" }
        logger.log("curl -X ${request.method} $headers \"${request.url}\"")
        return chain.proceed(request)
    }
}
