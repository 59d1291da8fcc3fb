/*
 * Exposes the shared AppSchedulers as a SchedulersComponent. The value is read through the
 * INSTANCE held by the app.scheduling SchedulersProvider holder, and the root component refers to
 * this class as SchedulersFactoryProvider.
 */
package app.di12

import app.scheduling.AppSchedulers
import app.scheduling.SchedulersComponent
import app.scheduling.SchedulersProvider as AppSchedulersFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SchedulersProvider : Factory<SchedulersComponent> {

    val schedulersProvider: Provider<AppSchedulers> = AppSchedulersFactory.Holder.INSTANCE

    override fun get(): SchedulersComponent {
        val schedulers = schedulersProvider.get()
        // Rejects a null schedulers value before it reaches any injection site.
        Preconditions.checkNotNullFromProvides(schedulers)
        return schedulers
    }
}

/**
 * The root component's name for this factory.
 */
typealias SchedulersFactoryProvider = SchedulersProvider
