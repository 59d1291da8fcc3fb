/*
 * Marks the end of request preparation on traces that already exist for the request's trace key.
 * On the first pass it records REQUEST_PREPARE_TIME_END and rewrites the time-to-first-byte and
 * time-to-last-byte start metrics. The request proceeds unchanged whether or not anything was
 * recorded.
 */
package ru.renlero.tracker.performance

import okhttp3.Interceptor
import okhttp3.Response
import ru.renlero.tracker.OzonTracker
import java.io.IOException

/**
 * Interceptor to collect request_prepare_time_end metric
 */
internal class RequestPrepareTimeInterceptor : Interceptor {

    private fun isTraceContainsRequestPrepareTimeMetric(trace: Trace): Boolean {
        return trace.metrics.any { metric ->
            metric.type == MetricType.REQUEST_PREPARE_TIME_END
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val traceKey = chain.request().traceKey()

        OzonTracker.getInstance()?.let { tracker ->
            if (tracker.hasTrace(traceKey)) {
                val trace = tracker.beginTrace(
                    key = traceKey,
                )

                // Proceed only if metric is missing
                if (!isTraceContainsRequestPrepareTimeMetric(trace)) {
                    trace.putMetric(
                        type = MetricType.REQUEST_PREPARE_TIME_END,
                    )
                    // replace = true rewrites any earlier start values so both byte timings are
                    // set at this point.
                    trace.putMetric(
                        type = MetricType.TIME_TO_FIRST_BYTE_START,
                        replace = true,
                    )
                    trace.putMetric(
                        type = MetricType.TIME_TO_LAST_BYTE_START,
                        replace = true,
                    )
                }
            }
        }

        return chain.proceed(chain.request())
    }
}
