/*
 * Rejects a single item when run, wrapping its uuid in a one-element set and storing the reason's
 * name and rmsId with notification off.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class ItemRejectRunnable(
    val repository: TaskTroubleRepository,
    val itemUuid: String,
    val rejectReason: RejectReason
) : Runnable {

    private val shouldNotify = false

    override fun run() {
        repository.tasksDao.setItemsRejection(setOf(itemUuid), shouldNotify, rejectReason.name, rejectReason.rmsId)
    }
}
