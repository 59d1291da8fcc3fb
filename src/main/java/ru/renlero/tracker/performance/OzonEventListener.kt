/*
 * Records OkHttp call events on a Trace as time marks: each callback puts a start or end metric at
 * the current time, and the response headers add the status code, content type and the
 * Server-Timing durations parsed by ServerTimingsParser. The start and end marks of one phase
 * share a name, so the trace can pair them.
 */
package ru.renlero.tracker.performance

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Response

/**
 * Puts one call's network phases on its [trace]: total, DNS, TCP, TLS, time to first and last byte and the
 * response's read; the answer's status, content type and the server's own `Server-Timing` entries.
 */
internal class OzonEventListener(
    private val trace: Trace,
    private val serverTimingsParser: ServerTimingsParser,
) : EventListener() {

    /**
     * putMetric keeps the first value of each type, so when a call makes several attempts, such as
     * a second connectStart after a failed route, the earliest start stays.
     */
    override fun callStart(call: Call) = trace.putMetric(MetricType.TOTAL_TIME_START)

    /**
     * On a pooled connection OkHttp skips the DNS and connect events, so those metrics are absent
     * for that call.
     */
    override fun dnsStart(call: Call, domainName: String) = trace.putMetric(MetricType.DNS_TIME_START)

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) =
        trace.putMetric(MetricType.DNS_TIME_END)

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) =
        trace.putMetric(MetricType.TCP_TIME_START)

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) =
        trace.putMetric(MetricType.TCP_TIME_END)

    override fun secureConnectStart(call: Call) = trace.putMetric(MetricType.TLS_TIME_START)

    override fun secureConnectEnd(call: Call, handshake: Handshake?) = trace.putMetric(MetricType.TLS_TIME_END)

    override fun requestHeadersStart(call: Call) {
        trace.putMetric(MetricType.TIME_TO_FIRST_BYTE_START)
        trace.putMetric(MetricType.TIME_TO_LAST_BYTE_START)
    }

    override fun responseHeadersStart(call: Call) {
        trace.putMetric(MetricType.TIME_TO_FIRST_BYTE_END)
        trace.putMetric(MetricType.RESPONSE_TIME_START)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        // replace = true: after a redirect, the final response's code and type overwrite the
        // earlier ones.
        trace.putAttribute(StatusCode(response.code), replace = true)
        response.header("Content-Type")?.let { trace.putAttribute(ContentType(it), replace = true) }
        response.header("Server-Timing")?.let { header ->
            serverTimingsParser.parse(header).forEach { (name, duration) ->
                trace.putCustomMetric(SERVER_TIMING, name, duration, replace = true)
            }
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        trace.putMetric(MetricType.TIME_TO_LAST_BYTE_END)
        trace.putMetric(MetricType.RESPONSE_TIME_END)
    }

    override fun callEnd(call: Call) = trace.putMetric(MetricType.TOTAL_TIME_END)

    /**
     * A failed call still closes total_time, so the whole-call interval is complete even on error.
     */
    override fun callFailed(call: Call, ioe: IOException) = trace.putMetric(MetricType.TOTAL_TIME_END)

    private companion object {
        const val SERVER_TIMING = "server_timing"
    }
}
