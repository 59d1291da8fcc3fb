/*
 * Dagger factory that, on each get, takes a fresh schedulers component from its provider and wraps
 * it in a new MockLocationSource.
 */
package app.di.scheduler

import app.scheduling.SchedulersComponent as SchedulersFactory
import dagger.internal.Factory
import javax.inject.Provider
import mocklocation.MockLocationSource

class SchedulersProvider(
    private val schedulersFactoryProvider: Provider<SchedulersFactory>,
) : Factory<MockLocationSource> {

    override fun get(): MockLocationSource {
        val schedulersFactory = schedulersFactoryProvider.get()
        return MockLocationSource(schedulersFactory)
    }
}
