package network.metrics

import analytics.AnalyticsTracker
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import ru.renlero.tracker.performance.MetricType

class DecodedSizeInterceptor : Interceptor
{
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException for any other chain type.
        val realChain = chain as RealInterceptorChain
        val request = realChain.e
        val endPoint = request.a.b()
        val response = realChain.a(request)
        if (!response.b()) return response
        val responseBody = response.body ?: return response
        val source = responseBody.source()
        // The bytes stay in the source's buffer, so the caller can still read the body. Memory use
        // grows with body size.
        source.h(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.g()
        AnalyticsTracker.putMetric(endPoint, MetricType.DECODED_SIZE, buffer.b)
        return response
    }
}
