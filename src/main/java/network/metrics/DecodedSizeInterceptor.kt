/*
 * Measures the byte size of each successful response body as it passes through the OkHttp
 * interceptor chain, and reports it to AnalyticsTracker under the request's encoded path.
 */
package network.metrics

import analytics.AnalyticsTracker
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import ru.renlero.tracker.performance.MetricType

class DecodedSizeInterceptor : Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()
        val endPoint = request.url.encodedPath
        val response = realChain.proceed(request)
        if (!response.isSuccessful) return response
        val responseBody = response.body ?: return response
        val source = responseBody.source()
        // Buffering without consuming keeps the whole body readable for later readers, and
        // buffer.size then equals the body length.
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        AnalyticsTracker.putMetric(endPoint, MetricType.DECODED_SIZE, buffer.size)
        return response
    }
}
