/*
 * Builds a per-call OkHttp EventListener that feeds network timings into a tracker trace, or
 * returns EventListener.NONE when metrics are off, the interceptor claims the request, or the
 * trace already holds network metrics. For each call, create copies the request into an
 * EventRequestMeta and uses its traceKey to get a trace from the tracker. It then tags that trace
 * with the URL and current connection type and hands it, with the shared ServerTimingsParser, to
 * an OzonEventListener.
 */
package ru.renlero.tracker.performance

import android.content.Context
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Request
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.utils.Connectivity
import java.util.ArrayList
import java.util.Locale
import java.util.TreeMap

/**
 * Factory to prepare [EventListener] untuk metrics collection
 */
internal class OzonListenerFactory
    constructor(
        private val context: Context,
        private val interceptor: EventListenerInterceptor? = null,
    ) : EventListener.Factory {
        // One parser instance is shared by every listener this factory creates.
        private val serverTimingsParser = ServerTimingsParser()

        // A TIME_TO_FIRST_BYTE_START metric means the trace already has network timing, so create
        // attaches no second listener to it.
        private fun isTraceContainsNetworkMetrics(trace: Trace): Boolean =
            trace.metrics.any { metric ->
                metric.type == MetricType.TIME_TO_FIRST_BYTE_START
            }

        private fun requestMeta(request: Request): EventRequestMeta {
            // Names are lowercased and the map also compares case-insensitively; repeated headers
            // such as two Accept lines end up in one list under "accept", in request order.
            val headers = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

            for (i in 0 until request.headers.size) {
                val key = request.headers.name(i).lowercase(Locale.US)

                val value =
                    headers[key]
                        ?: ArrayList<String>(2).also { list ->
                            headers[key] = list
                        }
                value.add(request.headers.value(i))
            }

            return EventRequestMeta(
                url =
                    request.url.toString(),
                traceKey = request.traceKey(),
                headers = headers,
                method = request.method,
                contentType = request.body?.contentType()?.toString(),
                contentLength = request.body?.contentLength(),
            )
        }

        /**
         * Called when call is created to obtain an EventListener
         *
         * @param call - okhttp3.Call
         */
        override fun create(call: Call): EventListener {
            val tracker = OzonTracker.getInstance()
            // Checked before building metadata, so disabled tracking skips copying headers.
            if (tracker == null || !tracker.performanceMetricsEnabled) return EventListener.NONE

            val requestMeta = requestMeta(call.request())

            // A null interceptor never opts out; one returning true skips this request.
            return if (interceptor?.intercept(requestMeta) == true) {
                EventListener.NONE
            } else {
                val trace = tracker.beginTrace(requestMeta.traceKey)
                if (isTraceContainsNetworkMetrics(trace)) {
                    EventListener.NONE
                } else {
                    // These attributes are added only when a new listener is about to be returned.
                    trace.putAttribute(Url(requestMeta.url))
                    trace.putAttribute(
                        ConnectionType(
                            Connectivity.getConnectionType(context),
                        ),
                    )
                    OzonEventListener(trace, serverTimingsParser)
                }
            }
        }
    }
