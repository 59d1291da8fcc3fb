/*
 * Dagger factory that uses the application context provider as a plain Provider<Context> and
 * builds a new NetworkMetricsListenerFactory from its context on every get, for OkHttp event
 * listening.
 */
package app.di.empty

import android.content.Context
import app.di12.ApplicationContextProvider
import dagger.internal.Factory
import javax.inject.Provider
import network.metrics.NetworkMetricsListenerFactory

class LocalContextFactory(
    val module: ContextModule,
    applicationContextProvider: ApplicationContextProvider
) : Factory<okhttp3.EventListener.Factory> {
    val contextProvider: Provider<Context> = applicationContextProvider
    override fun get(): okhttp3.EventListener.Factory = NetworkMetricsListenerFactory(contextProvider.get())
}
