/*
 * Acts as a function on a TaskEntity. It looks the task up, merges the stored copy into a return
 * task through ClientReturnTaskMerger, and hands the resulting Single to
 * invokeIfHasNoUnfinishedWorks for taskId.
 */
package app.task.data

import app.rx2.DelegatingConsumer
import app.db.tasks.ClientReturnTaskMerger
import app.db.tasks.CompletedTaskConsumer
import app.db.tasks.FunctionRouter
import ru.renlero.flex.common.data.entities.TaskEntity
import io.reactivex.Maybe
import io.reactivex.Single

class PopulateReturnTask(
    val store: JalratroTaskProcessor,
    val taskId: Long
) : (TaskEntity) -> Any? {
    // Populates the return task from the stored one, then inserts it
    override fun invoke(task: TaskEntity): Any? {
        val taskStorage = store.taskStorage
        val populator = taskStorage.getDao()
        // The lookup uses the given task's id, not taskId. When nothing is found, defaultIfEmpty
        // substitutes the given task, so toSingle does not fail for lack of an element.
        val populatedTask = populator.tasksDao.findTaskById(task.id).map(FunctionRouter(0, ClientReturnTaskMerger(populator, task, false))).defaultIfEmpty(task).toSingle()
        // CompletedTaskConsumer runs only once the Single is subscribed and succeeds.
        return store.invokeIfHasNoUnfinishedWorks(
            taskId,
            populatedTask.doOnSuccess(DelegatingConsumer(2, CompletedTaskConsumer(taskStorage))),
            false
        )
    }
}
