/*
 * Periodically reads cookies from the WebView CookieManager and passes them to a listener as
 * cookie strings tagged with a domain. A lifecycle observer starts a loop on resume that waits
 * lifetime milliseconds and then calls syncCookies, and cancels that loop on pause; job holds the
 * running loop. syncCookies splits the cookies into those visible at the top private domain of the
 * configured address and the rest, which only the full address sees.
 */
package auth.webview

import android.webkit.CookieManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import galronex.auth.CookieParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.auth.ErrorListener
import okhttp3.HttpUrl.Companion.toHttpUrl

class WebViewCookieSynchronizer(
    val lifetime: Long,
    private val cookieManager: CookieManager?,
    private val cookieParser: CookieParser,
    private val cookieListener: ErrorListener,
    private val authorizationCookiesDomain: String
) {
    /**
     * Dispatchers.Default means that syncCookies and the listener call run off the main thread.
     */
    internal val scope = CoroutineScope(Dispatchers.Default)
    internal var job: Job? = null

    val webViewLifecycleObserver by lazy {
        object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Cancelling first keeps at most one loop running if onResume fires again without
                // an onPause in between.
                job?.cancel()
                job = scope.launch {
                    while (isActive) {
                        // The first sync happens one full period after resume, not immediately.
                        delay(lifetime)
                        syncCookies()
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                job?.cancel()
                job = null
            }
        }
    }

    fun syncCookies() {
        val domain = authorizationCookiesDomain
        // toHttpUrl throws IllegalArgumentException unless the domain is a full http or https URL.
        val cookiesUrl = domain.toHttpUrl()

        val newHost = cookiesUrl.topPrivateDomain() // не искать суффикс, если host ip адрес
        // When newHost is null, authorizationUrl and webViewCookies both stay null.
        val authorizationRawHost = newHost?.let {
            val builder = cookiesUrl.newBuilder()
            builder.host(it)
            builder.build()
        }

        val authorizationUrl = authorizationRawHost?.toString()
        val webViewCookies = cookieManager
            ?.getCookie(authorizationUrl)
            ?.let(CookieParser::parseCookieHeader)

        val authorizationCookies = cookieManager
            ?.getCookie(domain)
            ?.let(CookieParser::parseCookieHeader)
        // These are the cookies sent to the full address minus those sent to the top private
        // domain. For example, if the full address gets a, b and c and the top domain gets a, the
        // result is b and c. If nothing was read for the top domain, all cookies of the full
        // address are kept.
        val antibotCookies = webViewCookies?.toSet()
            ?.let { authorizationCookies?.minus(it) }
            ?: authorizationCookies

        val cookiesToSet = buildList<String> {
            // Top-domain cookies are tagged with that domain and the remainder with the full host,
            // so each keeps the scope it was read from.
            if (newHost != null && webViewCookies != null) {
                addAll(
                    CookieParser.addDomainToCookies(
                        domain = newHost,
                        cookies = webViewCookies
                    )
                )
            }

            if (antibotCookies != null) {
                addAll(
                    CookieParser.addDomainToCookies(
                        domain = cookiesUrl.host,
                        cookies = antibotCookies
                    )
                )
            }
        }

        // The listener receives the built list, which is empty if neither lookup returned cookies.
        cookieListener.onErrors(cookiesToSet)
    }
}
