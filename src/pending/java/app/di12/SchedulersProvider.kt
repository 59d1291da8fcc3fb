package app.di12

import app.scheduling.AppSchedulers
import app.scheduling.AppSchedulersFactory
import binding.Factory
import com.google.gson.internal.i_2
import injection.Provider

class SchedulersProvider : Factory<AppSchedulers> {

    /**
     * Every SchedulersProvider reads from the same shared AppSchedulersFactory instance.
     */
    val schedulersProvider: Provider<AppSchedulers> = AppSchedulersFactory.InstanceHolder.INSTANCE

    override fun get(): AppSchedulers {
        val schedulers = schedulersProvider.get()
        i_2.f(schedulers)
        return schedulers
    }
}
