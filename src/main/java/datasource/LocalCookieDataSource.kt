package datasource

import android.webkit.CookieManager
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The session cookies that this device keeps (the WebView cookie store). */
class LocalCookieDataSource(private val cookieManager: CookieManager) {

    suspend fun clearCookies(): Boolean = suspendCancellableCoroutine { continuation ->
        cookieManager.removeAllCookies { removed -> continuation.resume(removed == true) }
    }

    fun requestFlush() {
        cookieManager.flush()
    }
}
