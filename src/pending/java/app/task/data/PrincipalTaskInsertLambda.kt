package app.task.data

import app.db.tasks.ConsumerRouter
import app.db.tasks.PrincipalTaskUpdater
import app.db.tasks.SyncedTaskConsumer
import app.db.tasks.TaskMapAdapter
import ru.renlero.flex.common.data.entities.TaskEntity
import io.reactivex.Maybe
import io.reactivex.Single

class PrincipalTaskInsertLambda(
        private val taskService: TaskRepositoryImpl,
        private val taskId: Long
) : (TaskEntity) -> Any {

    override fun invoke(entity: TaskEntity): Any {
        val tasksDao = taskService.tasksDao
        val populator = tasksDao.taskPopulator()
        // Populates the new task from the stored one, falling back to the new task when none is stored, then inserts it
        val storedTask = populator.taskDao.getPrincipalTaskById(entity.id)
        val populatedTask = storedTask.map(TaskMapAdapter(0, PrincipalTaskUpdater(entity, false))).defaultIfEmpty(entity).toSingle()
        // Stores through SyncedTaskConsumer, whereas the jalratro path uses FetchedTaskConsumer.
        val insertTask = populatedTask.doOnSuccess(ConsumerRouter(0, SyncedTaskConsumer(tasksDao)))
        // The insert is handed over, not run here; invokeIfHasNoUnfinishedWorks decides for taskId
        // and its result is returned.
        return taskService.invokeIfHasNoUnfinishedWorks(taskId, insertTask, false)
    }
}
