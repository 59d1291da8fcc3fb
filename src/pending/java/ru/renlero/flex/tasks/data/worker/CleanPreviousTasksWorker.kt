package ru.renlero.flex.tasks.data.worker

import android.content.Context
import androidx.work.WorkerParameters
import com.google.gson.internal.i_2
import id.x_2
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
import yd.q_2

class CleanPreviousTasksWorker(context: Context, workerParams: WorkerParameters) : BaseWorker<Boolean>(context, workerParams) {

    companion object {
        const val TAG = "CleanPreviousTasksWorker"
        /**
         * 24 * 60 * 60_000 = 86,400,000 ms.
         */
        const val PRUNE_THRESHOLD_MS = 24 * 60 * 60_000L // 24 hours
    }

    override val tag = TAG

    @Inject
    lateinit var tasksDao: TaskStorage

    @Inject
    lateinit var workerHelper: WorkerHelper

    /**
     * Fields must be injected before getWork touches the lateinit fields.
     */
    init {
        onInject()
    }

    /**
     * Only tasks whose isPrevious() holds are removed; the set drops duplicate ids.
     */
    override fun getWork(): x_2<Boolean> =
        q_2(tasksDao.deleteAllMemos()) { tasks: List<TaskInfoDb> ->
                val removedTaskIds =
                    tasks
                    .asSequence()
                    .filter { it.isPrevious() }
                    .map { it.id }
                    .toSet()
                // This runs even when the set is empty.
                tasksDao.deleteTaskData(removedTaskIds)
                // Work is cancelled only when something was removed; each tag is a task id as
                // text, so id 42 cancels work tagged "42".
                removedTaskIds.takeIf { it.isNotEmpty() }
                    ?.let { ids ->
                        val workTags = ids.map { it.toString() }
                        workerHelper.cancelAllWorkByIds(workTags)
                    }
                // The result is true however many tasks were removed, including none.
                true
            }

    override fun onInject() {
        // Resolves the tasks dependencies and injects this worker's fields
        val dependencies = DependencyProvider.get(this)[TasksDependencies::class.java] as TasksDependencies
        val componentDependencies = DaggerTasksComponent(dependencies).dependencies
        val workerPreferences: WorkerPreferences = componentDependencies.workerPreferences()
        i_2.e(workerPreferences)
        BaseWorker_MembersInjector.injectWorkerPreferences(this, workerPreferences)
        val taskDao: TaskStorage = componentDependencies.taskDao()
        i_2.e(taskDao)
        CleanPreviousTasksWorker_MembersInjector.injectTasksDao(this, taskDao)
        val helper: WorkerHelper = componentDependencies.workerHelper()
        i_2.e(helper)
        CleanPreviousTasksWorker_MembersInjector.injectWorkerHelper(this, helper)
    }
}
