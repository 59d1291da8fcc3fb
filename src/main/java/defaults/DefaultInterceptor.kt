package defaults

import okhttp3.Interceptor
import okhttp3.Response

/** The last interceptor of the sign-in client: the service answers JSON, so the request asks for it. */
object DefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Accept") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build())
    }
}
