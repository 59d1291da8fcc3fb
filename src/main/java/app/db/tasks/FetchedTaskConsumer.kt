package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

/** Marks the task as fully fetched and saves it to the repository */
class FetchedTaskConsumer(
    val repository: TaskStorage
) : Function1<TaskEntity, Unit> {
    override fun invoke(task: TaskEntity) {
        // Set before saving so that the stored row records the task as fully fetched.
        task.localFullInfoFetched = true
        repository.saveJalratroTask(task)
    }
}
