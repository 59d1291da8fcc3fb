/*
 * Assembles a fresh OkHttpClient.Builder on each get() with cookies, timeouts, interceptors and an
 * event listener factory. It returns the builder unbuilt so that callers can add more before
 * building. All six providers are read first, then applied to the new builder.
 */
package app.di.factories

import okhttp3.OkHttpClient
import okhttp3.Interceptor
import ru.renlero.flex.base.data.interceptor.HostSelectionInterceptor
import java.util.concurrent.TimeUnit

class OkHttpBuilderFactory(
    val hostSelectionInterceptor: javax.inject.Provider<HostSelectionInterceptor>,
    val listenerFactory: javax.inject.Provider<okhttp3.EventListener.Factory>,
    val cookieJar: javax.inject.Provider<okhttp3.CookieJar>,
    val performanceInterceptor: javax.inject.Provider<Interceptor>,
    val appInterceptor: javax.inject.Provider<Interceptor>,
    networkInterceptors: dagger.internal.SetFactory<Interceptor>,
) : dagger.internal.Factory<OkHttpClient.Builder> {
    val networkInterceptors: javax.inject.Provider<Set<Interceptor>> = networkInterceptors

    override fun get(): OkHttpClient.Builder {
        val hostInterceptor = hostSelectionInterceptor.get()
        val eventListenerFactory = listenerFactory.get()
        val cookies = cookieJar.get()
        val performance = performanceInterceptor.get()
        val app = appInterceptor.get()
        val network = networkInterceptors.get()
        val builder = OkHttpClient.Builder()
        builder.cookieJar(cookies)
        val unit = TimeUnit.SECONDS
        // Connect attempts give up after 20 seconds; reads and writes on an open connection each
        // allow 60 seconds of inactivity.
        builder.connectTimeout(20L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        // Application interceptors run in the order added: host selection first, then the app
        // interceptor, then the performance interceptor, with any that callers add later running
        // after these.
        builder.addInterceptor(hostInterceptor)
        builder.addInterceptor(app)
        builder.addInterceptor(performance)
        // Network interceptors from the multibound set are appended in the set's iteration order;
        // an empty set adds none.
        builder.networkInterceptors().addAll(network)
        builder.eventListenerFactory(eventListenerFactory)
        return builder
    }
}
