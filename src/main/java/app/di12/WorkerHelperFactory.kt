/*
 * Creates a CleanTemporaryFilesScheduler around the WorkerHelper taken from its provider, building
 * a new scheduler on each get() call. The root component refers to this factory as
 * WorkSchedulerProvider.
 */
package app.di12

import dagger.internal.Factory
import javax.inject.Provider
import ru.renlero.flex.base.data.worker.WorkerHelper
import worker.scheduling.CleanTemporaryFilesScheduler

class WorkerHelperFactory(workerHelperProvider: Provider<WorkerHelper>) : Factory<CleanTemporaryFilesScheduler> {

    val workerHelperProvider: Provider<WorkerHelper> = workerHelperProvider

    override fun get(): CleanTemporaryFilesScheduler = CleanTemporaryFilesScheduler(workerHelperProvider.get())
}

/**
 * The root component's name for this factory.
 */
typealias WorkSchedulerProvider = WorkerHelperFactory
