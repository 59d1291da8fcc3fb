/*
 * Dagger factory that builds a new ContextService interceptor from the provided Context on every
 * get call.
 */
package app.di.empty

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider
import services.ContextService

class ContextFactory(val module: ContextModule, val contextProvider: Provider<Context>) : Factory<okhttp3.Interceptor> {
    override fun get(): okhttp3.Interceptor = ContextService(contextProvider.get())
}
