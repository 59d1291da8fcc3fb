/*
 * Worker that deletes task data for previous tasks and cancels their pending work. getWork asks
 * tasksDao for a list of tasks, collects the ids of those marked isPrevious, deletes their data
 * and cancels work tagged with those ids through workerHelper. Both fields are filled by onInject,
 * which the constructor calls, so they are set before getWork runs.
 */
package ru.renlero.flex.tasks.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import dagger.internal.Preconditions
import io.reactivex.Single
import javax.inject.Inject
import app.db.tasks.TaskStorage
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import ru.renlero.flex.base.data.worker.BaseWorker
import ru.renlero.flex.base.data.worker.BaseWorker_MembersInjector
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.common.data.dbmodel.TaskInfoDb
import tasks.factory.DaggerTasksComponent
import tasks.factory.TasksDependencies
import app.injection.DependencyProvider

class CleanPreviousTasksWorker(context: Context, workerParams: WorkerParameters) : BaseWorker<Boolean>(context, workerParams) {

    companion object {
        const val TAG = "CleanPreviousTasksWorker"
        const val PRUNE_THRESHOLD_MS = 24 * 60 * 60_000L // 24 hours
    }

    override val tag = TAG

    @Inject
    lateinit var tasksDao: TaskStorage

    @Inject
    lateinit var workerHelper: WorkerHelper

    init {
        // lateinit fields throw if they are read before assignment, so injection runs in the
        // constructor before any call to getWork.
        onInject()
    }

    /**
     * Duplicate ids collapse in the set. For example, tasks with ids 5, 5 and 7 that are all
     * previous give {5, 7}.
     */
    override fun getWork(): Single<Boolean> =
        tasksDao.deleteAllMemos().map { tasks: List<TaskInfoDb> ->
                val removedTaskIds =
                    tasks
                    .asSequence()
                    .filter { it.isPrevious }
                    .map { it.id }
                    .toSet()
                // This call runs even when the set is empty.
                tasksDao.deleteTaskData(removedTaskIds)
                // Work is cancelled only when at least one previous task was found. Each id's
                // string form is the work tag, so id 42 cancels work tagged "42".
                removedTaskIds.takeIf { it.isNotEmpty() }
                    ?.let { ids ->
                        val workTags = ids.map { it.toString() }
                        workerHelper.cancelAllWorkByIds(workTags)
                    }
                // The Single emits true once the mapping finishes. An error thrown by the DAO call
                // or inside the map reaches the subscriber as an error instead.
                true
            }

    override fun onInject() {
        // Resolves the tasks dependencies and injects this worker's fields
        val dependencies = DependencyProvider.get(this)[TasksDependencies::class.java] as TasksDependencies
        val componentDependencies = DaggerTasksComponent(dependencies).dependencies
        val workerPreferences: WorkerPreferences = componentDependencies.workerPreferences()
        // Each dependency is checked for null before it is injected.
        Preconditions.checkNotNullFromComponent(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val taskDao: TaskStorage = componentDependencies.taskDao()
        Preconditions.checkNotNullFromComponent(taskDao)
        CleanPreviousTasksWorker_MembersInjector.injectTasksDao(this, taskDao)
        val helper: WorkerHelper = componentDependencies.workerHelper()
        Preconditions.checkNotNullFromComponent(helper)
        CleanPreviousTasksWorker_MembersInjector.injectWorkerHelper(this, helper)
    }
}
