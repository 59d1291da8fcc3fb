/*
 * Wraps the TimeRangeRemoteSource from its provider in a new TimeSlotRepositoryImpl on every get
 * call; get narrows the declared TimeRangeRepository return type to that implementation.
 */
package tasks.factory

import app.delivery3.TimeRangeRemoteSource
import app.delivery3.TimeSlotRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class RepositoryUseCaseFactory(
    private val repositoryProvider: Provider<out TimeRangeRemoteSource>
) : Factory<app.delivery3.TimeRangeRepository> {
    override fun get(): TimeSlotRepositoryImpl {
        val repository = repositoryProvider.get()
        return TimeSlotRepositoryImpl(repository)
    }

}
