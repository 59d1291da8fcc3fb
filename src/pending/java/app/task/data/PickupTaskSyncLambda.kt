/*
 * Given the received task, merges it with the stored data for its id, or uses it as-is when
 * nothing is stored. The result is then saved through a mode chosen by whether the received task
 * has ended. The resulting Single goes to the owner's invokeIfHasNoUnfinishedWorks with the
 * constructor's task id.
 */
package app.task.data

import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.entities.TaskEntity
import taskdao.MergedTaskMapperAdapter
import app.db.tasks.ModeConsumer
import taskdao.SaveTaskMapperAdapter
import app.db.tasks.SellerPickupTaskMerger
import io.reactivex.Maybe
import io.reactivex.Single

private class PickupTaskSyncLambda(
    private val owner: TaskRepositoryImpl,
    private val taskId: Long
) : (TaskEntity) -> Any? {

    override fun invoke(
        actualTask: TaskEntity
    ): Any? {
        // The ended check uses the incoming task's state, not the merged one, and decides the save
        // mode.
        val isEnded = actualTask.state == TaskStateDb.ENDED
        val tasksDao = owner.tasksDao
        val dao = tasksDao.getDao()
        // falls back to the received task when nothing is stored for its id
        val mergedTask = dao.tasksDao.queryClientReturnItems(actualTask.id).map(MergedTaskMapperAdapter(0, SellerPickupTaskMerger(actualTask, false))).defaultIfEmpty(actualTask)
        // Saving runs in doOnSuccess, so it happens only once the merged or fallback task is
        // emitted.
        val savedTask = mergedTask.toSingle().doOnSuccess(SaveTaskMapperAdapter(0, ModeConsumer(tasksDao, isEnded)))
        // The task id from the constructor is passed here, not actualTask.id.
        return owner.invokeIfHasNoUnfinishedWorks(
            taskId,
            savedTask,
            false
        )
    }
}
