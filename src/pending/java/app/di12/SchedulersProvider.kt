package app.di12

import app.scheduling.AppSchedulers
import app.scheduling.AppSchedulersFactory
import binding.Factory
import dagger.internal.Preconditions
import injection.Provider

class SchedulersProvider : Factory<AppSchedulers> {

    /**
     * Every SchedulersProvider reads from the same shared AppSchedulersFactory instance.
     */
    val schedulersProvider: Provider<AppSchedulers> = AppSchedulersFactory.InstanceHolder.INSTANCE

    override fun get(): AppSchedulers {
        val schedulers = schedulersProvider.get()
        Preconditions.checkNotNullFromProvides(schedulers)
        return schedulers
    }
}
