/*
 * Builds and wires the cookie components for one configured host, and exposes the auth sync
 * object, the platform CookieManager and an OkHttp CookieJar. One parser store is shared by the
 * remote sync, the auth sync and the web view synchronizer. Errors from these components go
 * through one forwarder to the public listeners list. The auth sync is built during construction,
 * which forces the parser and remote sync to exist then, while the jar and the web view
 * synchronizer are built on first use.
 */
package app.cookies

import android.webkit.CookieManager
import app.auth.CookieConfig
import app.auth.ErrorListener
import app.logging3.Logger
import auth.webview.WebViewCookieSynchronizer
import okhttp3.CookieJar
import cookiejar.CookieLayer
import galronex.auth.AuthCookieManager
import galronex.auth.AuthCookieSync
import galronex.auth.CookieParser
import galronex.auth.RemoteCookieSync

class WebCookieStore(
    config: CookieConfig,
) : CookieStore {

    // CookieManager.getInstance() may throw when the WebView provider is unavailable
    private val cookieManager: CookieManager? = try {
        CookieManager.getInstance()
    } catch (error: Throwable) {
        Logger.logErrorThrowable(error)
        // A null manager is passed on as is to the auth sync and the web view synchronizer.
        null
    }

    private val primaryStore = lazy {
        CookieParser(config.host.value)
    }

    private val secondaryStore = lazy {
        AuthCookieManager(cookieSyncer)
    }

    private val wrappedStore = lazy {
        CookieLayer(secondaryStore.value)
    }

    val listeners = mutableListOf<ErrorListener>()

    /**
     * This store is handed over during construction. The forwarder reads listeners at each call,
     * so listeners added later are still notified.
     */
    private val forwarder = CookieChangeForwarder(this)

    private val syncer = lazy {
        RemoteCookieSync(
            config.endpoint.value,
            config.clientId,
            config.host.value,
            primaryStore.value
        )
    }

    /**
     * Built eagerly, so it must stay declared after forwarder and syncer, or it would read them as
     * null. secondaryStore reads it lazily, so the jar needs construction to have finished.
     */
    private val cookieSyncer = AuthCookieSync(
        cookieManager,
        config.cookieHandler,
        config.host.value,
        primaryStore.value,
        forwarder,
        syncer.value
    )

    private val sessionCookies = lazy {
        WebViewCookieSynchronizer(
            config.syncInterval,
            cookieManager,
            primaryStore.value,
            forwarder,
            config.host.value
        )
    }

    /** The web view's cookies copied into the session's store, while a sign-in web page is shown. */
    val webViewCookieSynchronizer: Lazy<WebViewCookieSynchronizer> get() = sessionCookies

    override fun cookieSync(): AuthCookieSync = cookieSyncer

    override fun cookieManager(): CookieManager? = cookieManager

    override fun cookieJar(): CookieJar = wrappedStore.value
}
