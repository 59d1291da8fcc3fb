package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

/** Marks the task as fully fetched and saves it, optionally with its seller cargo and reject data */
class DeliveryTaskSaver(
    val repository: TaskStorage,
    val includeDelivery: Boolean
) : Function1<TaskEntity, Unit> {
    override fun invoke(task: TaskEntity) {
        // The task row is saved first. Cargo and reject data are then written under task.id only
        // when includeDelivery is set.
        task.localFullInfoFetched = true
        repository.saveSellerTask(task)

        if (includeDelivery) {
            repository.replaceSellerCargo(task.id, task.sellerCargo)
            repository.saveSellerRejectData(
                task.id,
                task.sellerRejectReason,
                task.sellerRejectPhoto
            )
        }
    }
}
