/*
 * A java.net cookie handler that sends reads through the shared cookie sync object and sends
 * writes into it. A read tries the WebView cookie store first, then the sync object's handler,
 * then this manager's own in-memory store. A write goes to storeCookies and never touches the
 * in-memory store directly.
 */
package galronex.auth

import java.io.IOException
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI

class GalroNexCookieManager(
	private val localCookieDataSource: GalroNexCookieSync,
) : CookieManager(null, CookiePolicy.ACCEPT_ALL) {
	init {
		// Registers this instance with the sync object, so the sync object can reach the
		// superclass store through getSuperCookies and putSuperCookies.
		localCookieDataSource.galroNexCookieManager = this
	}

	@Throws(IOException::class)
	override fun get(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
		return with(localCookieDataSource) {
			val urlString = uri?.toString()

			if (webViewCookieManager != null && urlString != null) {
				webViewCookieManager.getCookie(urlString)?.let { result ->
					mapOf("Cookie" to CookieParser.parseCookieHeader(result))
				} ?: emptyMap()
			} else {
				cookieHandler?.get(uri, requestHeaders)
					?: galroNexCookieManager.getSuperCookies(uri, requestHeaders)
			}
		}
	}

	@Throws(IOException::class)
	fun getSuperCookies(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
		return super.get(uri, requestHeaders)
	}

	@Throws(IOException::class)
	fun putSuperCookies(uri: URI?, responseHeaders: Map<String, List<String>>?) {
		super.put(uri, responseHeaders)
	}

	override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
		localCookieDataSource.storeCookies(uri, responseHeaders)
	}
}
