package app.db.tasks

import ru.renlero.flex.common.data.entities.TaskEntity

class DeliveryTaskHandler(
    private val storage: TaskStorage
) : Function1<TaskEntity?, Unit> {

    /**
     * p1 must be non-null. The flag is set before saving, so the stored task carries it.
     */
    override fun invoke(p1: TaskEntity?) {
        p1!!.localFullInfoFetched = true
        storage.saveDeliveryTask(p1)
    }
}
