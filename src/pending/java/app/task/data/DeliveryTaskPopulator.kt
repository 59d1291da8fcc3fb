/*
 * Loads a delivery task's items, merges them into the entity and hands the result to the delivery
 * handler. That work is then passed, with the task id, through the repository's
 * invokeIfHasNoUnfinishedWorks.
 */
package app.task.data

import app.db.tasks.DeliveryTaskHandler
import app.db.tasks.DeliveryTaskMerger
import io.reactivex.Completable
import ru.renlero.flex.common.data.entities.TaskEntity

class DeliveryTaskPopulator(
    private val repository: JalratroTaskProcessor,
    private val taskId: Long
) : (TaskEntity) -> Completable? {
    override fun invoke(entity: TaskEntity): Completable? {
        val tasksDao = repository.tasksDao
        val dao = tasksDao.getDao()
        // With no items, the entity itself is used, so toSingle never sees an empty source.
        val res = dao.taskDao.queryTaskItems(entity.id).map(DeliveryTaskMerger(
                dao,
                entity,
                false
        )).defaultIfEmpty(entity).toSingle().flatMap(DeliveryTaskHandler(tasksDao))
        return repository.invokeIfHasNoUnfinishedWorks(
                taskId,
                res,
                true
        )
    }

}
