/*
 * Copies locally kept state from a stored bank-task row onto a freshly built task and returns that
 * same task instance, so the rebuilt task keeps its local flags.
 */
package app.db.tasks

import ru.renlero.flex.common.data.dbmodel.bank.BankTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

/** Merger that merges bank task with previous state */
class BankTaskMerger(
    val task: TaskEntity,
    val includeDetails: Boolean
) : Function1<BankTaskDb, TaskEntity> {
    override fun invoke(taskDb: BankTaskDb): TaskEntity {
        taskDb.let { db ->
            task.sortPriority = db.sortPriority
            task.localFullInfoFetched = db.localFullInfoFetched
            task.localIsSynced = db.localIsSynced
            task.isPrevious = db.isPrevious

            // Description and completion time come from the stored row only when details were
            // requested; otherwise the new task keeps its own values.
            if (includeDetails) {
                task.description = db.description
                task.completeTime = db.completeTime
            }
        }

        return task
    }
}
