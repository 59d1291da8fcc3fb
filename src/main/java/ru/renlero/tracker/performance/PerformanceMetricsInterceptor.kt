/*
 * Measures the size of successful JSON or image response bodies and records it as a DECODED_SIZE
 * metric on the request's trace, then returns the same response. Failed responses, other content
 * types and disabled tracking pass through unchanged.
 */
package ru.renlero.tracker.performance

import okhttp3.Interceptor
import okhttp3.Response
import ru.renlero.tracker.OzonTracker
import java.io.IOException

/**
 * Interceptor to collect DecordedSize metrics
 */
internal class PerformanceMetricsInterceptor : Interceptor {
    companion object {
        const val CONTENT_TYPE_HEADER_KEY = "content-type"
        const val CONTENT_TYPE_HEADER_JSON_VALUE = "application/json"
        const val CONTENT_TYPE_HEADER_IMAGE_VALUE = "image"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val tracker = OzonTracker.getInstance()
        if (tracker == null || !tracker.performanceMetricsEnabled) {
            return chain.proceed(chain.request())
        }

        val request = chain.request()
        val traceKey = request.traceKey()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            return response
        }

        // Matching is by substring, so "application/json; charset=utf-8" and "image/png" both
        // qualify; a missing header becomes empty and is skipped.
        val contentType = response.header(CONTENT_TYPE_HEADER_KEY) ?: ""
        if (!contentType.contains(CONTENT_TYPE_HEADER_JSON_VALUE) &&
            !contentType.contains(CONTENT_TYPE_HEADER_IMAGE_VALUE)
        ) {
            return response
        }

        val responseBody = response.body
        responseBody?.let {
            val bufferSource = it.source()
            // Requesting Long.MAX_VALUE loads the whole body into the buffer without consuming it,
            // so buffer.size is the full length and later readers still get the body.
            bufferSource.request(Long.MAX_VALUE) // Buffer the entire body.

            tracker.beginTrace(
                key = traceKey,
            ).putMetric(
                type = MetricType.DECODED_SIZE,
                value = bufferSource.buffer.size,
            )
        }

        return response
    }
}
