package app.auth

import android.util.AndroidRuntimeException
import android.webkit.CookieManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A device without a WebView: the sign-in module then keeps its session in its own cookie store, which also
 * holds the http stand-in's cookies (the WebView store takes https ones only).
 */
@Implements(CookieManager::class)
class NoWebViewCookieManager {
    companion object {
        @Implementation
        @JvmStatic
        fun getInstance(): CookieManager = throw AndroidRuntimeException("No WebView installed")
    }
}
