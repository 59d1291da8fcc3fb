/*
 * Copies locally kept state from a stored client-return row onto a freshly built task and returns
 * that same task instance.
 */
package app.db.tasks

import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb
import ru.renlero.flex.common.data.entities.TaskEntity

/** Merger that merges return task with previous state */
class JalratroReturnTaskMerger(
    val task: TaskEntity,
    val includeDetails: Boolean
) : Function1<JalratroClientReturnTaskDb, TaskEntity> {
    override fun invoke(taskDb: JalratroClientReturnTaskDb): TaskEntity {
        taskDb.let { db ->
            task.sortPriority = db.sortPriority
            task.localFullInfoFetched = db.localFullInfoFetched
            task.localIsSynced = db.localIsSynced
            task.isPrevious = db.isPrevious

            // The howToGet text is taken from the stored row only when details were requested;
            // otherwise the new task's value stays.
            if (includeDetails) {
                task.howToGet = db.howToGet
            }
        }

        return task
    }
}
