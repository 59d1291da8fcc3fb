package services

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor that the root component's network module builds from the application context and adds to
 * the app's HTTP client. The tree holds nothing of it but this constructor, so it hands each request on.
 */
class ContextService(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
