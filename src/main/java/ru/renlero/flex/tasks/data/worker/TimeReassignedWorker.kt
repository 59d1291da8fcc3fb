/*
 * Reports to the tasks API that a task's time was reassigned, taking the task id from the work
 * input. The constructor runs onInject, which fills both this class's fields and those taken by
 * its BaseRequestWorker and BaseWorker parents before getWork is called. A failed API call is
 * handed to cancellationTaskHandler, whose result replaces the error. Completion yields true.
 */
package ru.renlero.flex.tasks.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import app.injection.DependencyProvider
import app.tasks2.CancellationTaskHandler
import dagger.internal.Preconditions
import io.reactivex.Single
import javax.inject.Inject
import ru.renlero.flex.base.data.worker.BaseRequestWorker
import ru.renlero.flex.base.data.worker.BaseRequestWorker_MembersInjector
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.tasks.data.TasksApi
import tasks.factory.TasksDependencies
import tasks.factory.DaggerTasksComponent

class TimeReassignedWorker(
    context: Context,
    workerParams: WorkerParameters
) : BaseRequestWorker<Boolean>(context, workerParams) {

    companion object {
        const val KEY_TASK_ID = "KEY_TASK_ID"

        /** Applies the mapper that a shared function adapter hands on. */
        @JvmStatic
        fun mapToResult2(value: Any, mapper: (Any) -> Any): Any = mapper(value)
    }

    @Inject
    lateinit var tasksApi: TasksApi
    @Inject
    lateinit var cancellationTaskHandler: CancellationTaskHandler

    override val tag: String = "TimeReassigned"

    init {
        // Must run during construction so that tasksApi and cancellationTaskHandler are set before
        // getWork uses them.
        onInject()
    }

    override fun onInject() {
        val dependencies = DependencyProvider
            .findDependencies(this)[TasksDependencies::class.java] as TasksDependencies
        val component = DaggerTasksComponent(dependencies)
        val componentDependencies = component.dependencies
        val preferences = componentDependencies.workerPreferences()
        Preconditions.checkNotNullFromComponent(preferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, preferences)
        val gson = componentDependencies.gson()
        Preconditions.checkNotNullFromComponent(gson)
        BaseRequestWorker_MembersInjector.injectGson(this, gson)
        val preferencesRepository = componentDependencies.userPreferencesRepository()
        Preconditions.checkNotNullFromComponent(preferencesRepository)
        BaseRequestWorker_MembersInjector.injectUserPreferencesRepository(this, preferencesRepository)
        // tasksApi is taken from the component itself rather than from its dependencies object.
        TimeReassignedWorker_MembersInjector.injectTasksApi(this, component.tasksApi())
        val taskHandler = componentDependencies.cancellationTaskHandler()
        Preconditions.checkNotNullFromComponent(taskHandler)
        TimeReassignedWorker_MembersInjector.injectCancellationTaskHandler(this, taskHandler)
    }

    override fun getWork(): Single<Boolean> {
        return getWorkInputData().let {
            // toLong throws NumberFormatException on a non-numeric value, and that exception
            // escapes getWork instead of becoming an error Single.
            val taskId = it[KEY_TASK_ID]?.toLong()
            if (taskId != null) {
                // On error, the Completable from cancellationTaskHandler.handleError is subscribed
                // in place of the failed call. If it completes, the Single still yields true; if
                // it fails, that failure becomes the Single's error. toSingleDefault(true) turns
                // plain completion into true.
                tasksApi.sendTimeReassigned(taskId).onErrorResumeNext { throwable: Throwable ->
                    cancellationTaskHandler.handleError(taskId, throwable)
                }.toSingleDefault(true)
            } else {
                // Reached only when the key is absent, so the message always shows taskId=null.
                Single.error(NullPointerException("Missing data: taskId=$taskId"))
            }
        }
    }
}
