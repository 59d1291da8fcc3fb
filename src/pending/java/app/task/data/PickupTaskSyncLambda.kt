package app.task.data

import ru.renlero.flex.common.data.dbmodel.TaskStateDb
import ru.renlero.flex.common.data.entities.TaskEntity
import taskdao.MergedTaskMapperAdapter
import app.db.tasks.ModeConsumer
import taskdao.SaveTaskMapperAdapter
import app.db.tasks.SellerPickupTaskMerger
import vd.o_2
import vd.x_2
import io.reactivex.Single

private class PickupTaskSyncLambda(
    private val owner: TaskRepositoryImpl,
    private val taskId: Long
) : (TaskEntity) -> Any? {

    override fun invoke(
        actualTask: TaskEntity
    ): Any? {
        // Whether the task is ENDED is passed to the save step through ModeConsumer.
        val isEnded = actualTask.state == TaskStateDb.ENDED
        val tasksDao = owner.tasksDao
        val dao = tasksDao.getDao()
        // falls back to the received task when nothing is stored for its id
        val mergedTask = o_2(
            dao.tasksDao.queryClientReturnItems(actualTask.id),
            MergedTaskMapperAdapter(0, SellerPickupTaskMerger(actualTask, false))
        ).c(actualTask)
        val savedTask = x_2(mergedTask).doOnSuccess(SaveTaskMapperAdapter(0, ModeConsumer(tasksDao, isEnded)))
        // The save result goes through invokeIfHasNoUnfinishedWorks for taskId rather than being
        // returned directly. The merge and save steps are built before that check.
        return owner.invokeIfHasNoUnfinishedWorks(
            taskId,
            savedTask,
            false
        )
    }
}
