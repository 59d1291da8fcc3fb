/*
 * Chooses the proxies to try for an address's URL and reports when that choice starts and ends to
 * the event listener. Construction runs reset, which takes the address's own proxy, else the proxy
 * selector's answer, else a direct connection, and rewinds the proxy index. hasNext then reports
 * whether proxies remain or failed routes are queued.
 */
package net.soltezo

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URI

class RouteSelector(
    private val address: Address,
    private val routeDatabase: SelectionHolder,
    private val call: Call,
    private val eventListener: EventListener
) {

    private var proxies = emptyList<Proxy>()
    private var inetSocketAddresses = emptyList<InetSocketAddress>()
    private val failedRoutes = mutableListOf<Route>()
    private var nextProxyIndex = 0

    init {
        reset(address.url)
    }

    class Selection(val routes: List<Route>) {
        private var nextIndex = 0

        operator fun hasNext() = nextIndex < routes.size
    }

    private fun reset(url: HttpUrl) {
        eventListener.proxySelectStart(call, url)

        // An explicit proxy wins; otherwise ask the selector and fall back to a direct connection.
        proxies = address.proxy?.let { listOf(it) } ?: url.toUri().let { uri: URI ->
            if (uri.host == null) {
                // A URI without a host is never passed to the proxy selector.
                immutableListOf(Proxy.NO_PROXY)
            } else address.proxySelector.select(uri).let {
                if (it.isNullOrEmpty()) ({ immutableListOf(Proxy.NO_PROXY) })() else it.toImmutableList()
            }
        }

        // Rewinds so that iteration starts at the first proxy of the new list.
        nextProxyIndex = 0

        eventListener.proxySelectEnd(call, url, proxies)
    }

    /**
     * With two proxies and nextProxyIndex at 2, this stays true only while failedRoutes is
     * non-empty.
     */
    operator fun hasNext() = nextProxyIndex < proxies.size || failedRoutes.isNotEmpty()
}
