package auth.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** The web view's periodic cookie sync: one sync each [WebViewCookieSynchronizer.lifetime] while the job is active. */
class CookieSyncLoop(private val synchronizer: WebViewCookieSynchronizer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(synchronizer.lifetime)
            synchronizer.syncCookies()
        }
    }
}
