package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

class DeliveryTaskHandler(
    private val storage: TaskStorage
) : Function1<TaskEntity?, Unit> {

    /**
     * taskEntity must be non-null. The flag is set before saving, so the stored task carries it.
     */
    override fun invoke(taskEntity: TaskEntity?) {
        taskEntity!!.localFullInfoFetched = true
        storage.saveDeliveryTask(taskEntity)
    }
}
