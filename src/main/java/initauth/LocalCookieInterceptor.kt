/*
 * Lets a response wipe the local cookie store while a flag set by the repository is on.
 */
package initauth

import datasource.LocalCookieDataSource
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class LocalCookieInterceptor(
    private val localCookieDataSource: LocalCookieDataSource
) : Interceptor {
    /**
     * Not reset here, so it stays on for every later request until reassigned.
     */
    var clearCookies = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.isSuccessful && clearCookies) {
            // Blocks the network thread until clearing, then flushing, have finished.
            runBlocking(EmptyCoroutineContext) {
                localCookieDataSource.clearCookies()
                localCookieDataSource.requestFlush()
            }
        }

        return response
    }
}
