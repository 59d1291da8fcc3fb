/*
 * Merges an incoming Jalratro task with its stored memos and saves it via JalratroTaskHandler, but
 * only through the owner's unfinished-work guard.
 */
package app.task.data

import ru.renlero.flex.common.data.entities.TaskEntity
import app.db.tasks.JalratroReturnTaskMerger
import app.db.tasks.JalratroTaskHandler

class JalratroTaskInsertion(private val owner: JalratroTaskProcessor, private val taskId: Long) : Function1<TaskEntity, Any?> {
    override fun invoke(taskEntity: TaskEntity): Any {
        val tasksDao = owner.tasksDao
        val dao = tasksDao.dao
        val newTaskId = taskEntity.id
        val memosForMerge = dao.taskQueries.queryTaskMemos(newTaskId)
        val mergeWithExisting = JalratroReturnTaskMerger(taskEntity, false)
        // Falls back to the new task when nothing is stored for this id yet
        val taskEntityForSave = memosForMerge.map(mergeWithExisting).defaultIfEmpty(taskEntity).toSingle()

        val taskHandler = JalratroTaskHandler(tasksDao)

        // The guard is keyed by the constructor's taskId, while the memo lookup uses the incoming
        // entity's id.
        return owner.invokeIfHasNoUnfinishedWorks(taskId, taskEntityForSave.flatMapCompletable(taskHandler), false)
    }
}
