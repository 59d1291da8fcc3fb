package app.task.data

import app.db.tasks.ConsumerDispatcher
import app.db.tasks.FetchedTaskConsumer
import app.db.tasks.Function1MultiMapper
import app.db.tasks.JalratroTaskUpdater
import ru.renlero.flex.common.data.entities.TaskEntity
import io.reactivex.Maybe
import io.reactivex.Single

class JalratroTaskSaveLambda(
        private val taskService: TaskRepositoryImpl,
        private val taskId: Long
) : (TaskEntity) -> Any {

    override fun invoke(entity: TaskEntity): Any {
        val tasksDao = taskService.tasksDao
        val populator = tasksDao.taskPopulator()
        // Populates the new task from the stored one, falling back to the new task when none is stored, then inserts it
        val storedTask = populator.taskDao.getJalratroTaskById(entity.id)
        val populatedTask = storedTask.map(Function1MultiMapper(0, JalratroTaskUpdater(populator, entity, false))).defaultIfEmpty(entity).toSingle()
        val insertTask = populatedTask.doOnSuccess(ConsumerDispatcher(0, FetchedTaskConsumer(tasksDao)))
        // The insert is handed over, not run here; invokeIfHasNoUnfinishedWorks decides for taskId
        // and its result is returned.
        return taskService.invokeIfHasNoUnfinishedWorks(taskId, insertTask, false)
    }
}
