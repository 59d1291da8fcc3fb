/*
 * Keeps auth cookies in step across up to three stores: the WebView CookieManager, a java.net
 * CookieHandler (both optional) and galroNexCookieManager's own store. storeCookies sends response
 * headers to all of them, and getCookies reads from WebView if present, else the own store, then
 * the handler. clearCookies empties WebView and the own store, then writes back the required
 * cookies from galroNexRequiredCookieSource. Flush requests are merged through a shared flow and
 * handled on a dedicated thread. galroNexCookieManager must be assigned before storeCookies,
 * clearCookies or a getCookies call without WebView.
 */
package galronex.auth

import android.webkit.CookieManager
import app.auth.ErrorListener
import java.net.CookieHandler
import java.net.URI
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext

class AuthCookieSync(
    internal val webViewCookieManager: CookieManager?,
    internal val cookieHandler: CookieHandler?,
    private val authorizationCookiesDomain: String,
    internal val cookieParser: CookieParser,
    private val galroNexCookieListener: ErrorListener,
    internal val galroNexRequiredCookieSource: RemoteCookieSync
) {

    lateinit var galroNexCookieManager: AuthCookieManager
    internal val domainUri: URI by lazy { URI.create(authorizationCookiesDomain) }
    /**
     * With one buffer slot and DROP_OLDEST, tryEmit never fails, and many requests made during one
     * flush collapse into a single pending flush.
     */
    private val flushEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // The collector runs for the life of this object, so flush calls stay off the caller's
        // thread.
        CoroutineScope(newSingleThreadContext(FLUSH_THREAD_PREFIX)).launch {
            flushEvents.collect { webViewCookieManager?.flush() }
        }
    }

    suspend fun clearCookies() {
        // Without a WebView manager nothing is cleared, not even the own store.
        if (webViewCookieManager == null) return
        withContext(Dispatchers.Main) {
            // Suspends until removeAllCookies reports back through the callback, so the own store
            // is cleared only after WebView finishes.
            suspendCoroutine<Boolean> { continuation ->
                webViewCookieManager.removeAllCookies(ClosedTaskAdapter(continuation))
            }
            galroNexCookieManager.cookieStore.removeAll()
            // Cookies from galroNexRequiredCookieSource.headers are stored again, so they survive
            // the clear.
            storeCookies(domainUri, galroNexRequiredCookieSource.headers)
        }
    }

    fun requestFlush() {
        if (webViewCookieManager == null) return
        flushEvents.tryEmit(Unit)
    }

    fun getCookies(): List<String>? {
        // WebView returns one header such as "a=1; b=2", which is split into ["a=1", "b=2"]; null
        // if it has no cookies for the domain.
        return if (webViewCookieManager != null) {
            webViewCookieManager.getCookie(authorizationCookiesDomain)?.let { CookieParser.parseCookieHeader(it) }
        } else {
            // An empty own store falls through to the handler's "Cookie" header values; null if
            // both have nothing.
            galroNexCookieManager.cookieStore
                .get(domainUri)
                ?.takeUnless(Collection<*>::isEmpty)
                ?.map {
                    CookieParser.formatCookie(it.name, it.value)
                }
                ?: cookieHandler?.get(domainUri, emptyMap())?.get("Cookie")
        }
    }

    fun storeCookies(
        uri: URI?,
        map: Map<String, List<String>>?,
    ) {
        // Сохраняем куки в собственное хранилище, в CookieHandler и, для https, в CookieManager WebView
        val domain = uri?.host?.let { host -> "https://$host" }

        // Only https responses yield cookies for WebView: {"Set-Cookie": ["a=1", "b=2"],
        // "Content-Type": [...]} gives ["a=1", "b=2"]. That list, even when empty, also goes to
        // galroNexCookieListener; over http the listener is not called.
        val realCookies = when {
            uri?.scheme == "https" -> {
                map
                    // выбираем только нужные заголовки
                    ?.filter { it.key.equals("Set-Cookie", ignoreCase = true) }
                    // преобразуем множество декларированных кук в одно
                    ?.flatMap { it.value }
                    .orEmpty()
                    .also(galroNexCookieListener::onErrors)
            }

            else -> emptyList()
        }

        // The full header map reaches the own store and the handler whatever the scheme.
        galroNexCookieManager.putSuperCookies(uri, map)
        cookieHandler?.put(uri, map)
        webViewCookieManager?.also { cookieManager ->
            if (realCookies.isNotEmpty() && domain != null) {
                realCookies.forEach { cookie -> cookieManager.setCookie(domain, cookie) }
            }
        }
    }

    companion object {
        private const val FLUSH_THREAD_PREFIX = "webViewCookieManagerFlush"
    }
}
