/*
 * Gives each OkHttp call its own NetworkMetricsListener, keyed by the call's encoded URL path, so
 * per-call timing state is never shared between calls.
 */
package network.metrics

import android.content.Context
import okhttp3.Call
import okhttp3.EventListener

class NetworkMetricsListenerFactory(
    val context: Context
) : EventListener.Factory
{
    override fun create(call: Call): EventListener {
        val endPoint = call.request().url.encodedPath
        return NetworkMetricsListener(context, endPoint)
    }
}
