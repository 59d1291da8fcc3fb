/*
 * Times one OkHttp call phase by phase and reports it to AnalyticsTracker as a trace keyed by the
 * request path. Construction opens the trace with page, widget, URL and connection-type
 * attributes. The event callbacks then mark start and end times for the DNS, TCP, TLS, server and
 * response phases, and record the status code, content type and sizes. The trace ends when the
 * call ends, or when a call, connect, request or response step fails. The two mutable fields carry
 * state between callbacks, so one instance serves one call.
 */
package network.metrics

import analytics.AnalyticsTracker
import android.content.Context
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import ru.renlero.flex.analytics.domain.OzonTrackerIsNotInitializedException
import ru.renlero.tracker.performance.ConnectionType
import ru.renlero.tracker.performance.ContentType
import ru.renlero.tracker.performance.CurrentPage
import ru.renlero.tracker.performance.MetricType
import ru.renlero.tracker.performance.ObjectType
import ru.renlero.tracker.performance.ObjectTypes
import ru.renlero.tracker.performance.StatusCode
import ru.renlero.tracker.performance.Url
import ru.renlero.tracker.performance.WidgetName
import ru.renlero.tracker.utils.Connectivity

class NetworkMetricsListener(
    context : Context,
    val endPoint: String
) : EventListener()
{
    /**
     * Set in secureConnectStart and cleared in connectStart. While it is set, connectEnd does not
     * mark TCP end, because secureConnectStart has already done so.
     */
    var tlsStarted = false
    /**
     * Header size from responseHeadersEnd, added to the body count in responseBodyEnd; it stays 0
     * if no headers were read.
     */
    var headerBytes: Long = 0L

    /**
     * Throws OzonTrackerIsNotInitializedException when AnalyticsTracker.tracker is null, so the
     * factory's create fails until the tracker is set up.
     */
    init {
        // Read once when the listener is built, not when the connection is made.
        val type = ConnectionType(Connectivity.getConnectionType(context))
        AnalyticsTracker.tracker?.apply {
            beginTrace(endPoint).apply {
                putAttribute(CurrentPage("network"))
                putAttribute(ObjectType(ObjectTypes.WIDGET))
                putAttribute(WidgetName("Network"))
                putAttribute(Url(endPoint))
            }
        } ?: throw OzonTrackerIsNotInitializedException()
        AnalyticsTracker.putAttribute(endPoint, type)
    }

    override fun callEnd(call: Call) {
        AnalyticsTracker.endTrace(endPoint)
        return
    }

    override fun callFailed(call: Call, ioe: IOException) {
        AnalyticsTracker.endTrace(endPoint)
        return
    }

    /**
     * All three timers start at the same moment; first byte ends in responseHeadersStart and last
     * byte in responseBodyEnd.
     */
    override fun callStart(call: Call) {
        AnalyticsTracker.markTime(endPoint, MetricType.TOTAL_TIME_START)
        AnalyticsTracker.markTime(endPoint, MetricType.TIME_TO_FIRST_BYTE_START)
        AnalyticsTracker.markTime(endPoint, MetricType.TIME_TO_LAST_BYTE_START)
        return
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        if (!tlsStarted) {
            AnalyticsTracker.markTime(endPoint, MetricType.TCP_TIME_END)
        }
        return
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        AnalyticsTracker.endTrace(endPoint)
        return
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        // Cleared on each connection attempt, so a plain attempt after a TLS one still marks TCP
        // end.
        tlsStarted = false
        AnalyticsTracker.markTime(endPoint, MetricType.TCP_TIME_START)
        return
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        AnalyticsTracker.markTime(endPoint, MetricType.DNS_TIME_END)
        return
    }

    override fun dnsStart(call: Call, domainName: String) {
        AnalyticsTracker.markTime(endPoint, MetricType.DNS_TIME_START)
        return
    }

    /**
     * For a request with a body this fires after requestHeadersEnd, so SERVER_TIME_START is marked
     * again at the end of the upload.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) {
        AnalyticsTracker.markTime(endPoint, MetricType.SERVER_TIME_START)
        return
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        AnalyticsTracker.endTrace(endPoint)
        return
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        AnalyticsTracker.markTime(endPoint, MetricType.SERVER_TIME_START)
        return
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        AnalyticsTracker.markTime(endPoint, MetricType.RESPONSE_TIME_END)
        AnalyticsTracker.markTime(endPoint, MetricType.TIME_TO_LAST_BYTE_END)
        // A zero byte count records no sizes. Example: 1,000 body bytes with headerBytes of 250
        // give ENCODED_SIZE 1000 and TRANSFER_SIZE 1250.
        if (byteCount > 0) {
            AnalyticsTracker.putMetric(endPoint, MetricType.ENCODED_SIZE, byteCount)
            AnalyticsTracker.putMetric(endPoint, MetricType.TRANSFER_SIZE, byteCount + headerBytes)
        }
        return
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        AnalyticsTracker.endTrace(endPoint)
        return
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        // Header size: every name and value plus two bytes of framing each.
        val namesAndValues = response.headers.flatMap { it.toList() }
        // Example: the headers Content-Type: text/html and Server: x give four strings of 12, 9, 6
        // and 1 chars, so the size is 8 + 28 = 36. Length counts UTF-16 chars, not bytes.
        var size = (namesAndValues.size * 2).toLong()
        for (value in namesAndValues) {
            size += value.length.toLong()
        }
        headerBytes = size
        val type = response.header("content-type")
        AnalyticsTracker.putAttribute(endPoint, StatusCode(response.code))
        // A response without a content-type header gets no ContentType attribute.
        type?.let { AnalyticsTracker.putAttribute(endPoint, ContentType(it)) }
        return
    }

    override fun responseHeadersStart(call: Call) {
        AnalyticsTracker.markTime(endPoint, MetricType.TIME_TO_FIRST_BYTE_END)
        AnalyticsTracker.markTime(endPoint, MetricType.SERVER_TIME_END)
        AnalyticsTracker.markTime(endPoint, MetricType.RESPONSE_TIME_START)
        return
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        AnalyticsTracker.markTime(endPoint, MetricType.TLS_TIME_END)
        return
    }

    /**
     * Ending TCP time here keeps the handshake out of the TCP measurement.
     */
    override fun secureConnectStart(call: Call) {
        tlsStarted = true
        AnalyticsTracker.markTime(endPoint, MetricType.TCP_TIME_END)
        AnalyticsTracker.markTime(endPoint, MetricType.TLS_TIME_START)
        return
    }

}
