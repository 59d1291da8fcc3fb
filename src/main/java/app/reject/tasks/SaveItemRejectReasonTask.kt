/*
 * Runnable that converts one RejectReason to its database form with rejectReasonsMapper. It then
 * passes it to tasksDao.rejectItemsByReason with a one-element set holding the item UUID and
 * isRejected false.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class SaveItemRejectReasonTask(
    private val repository: TaskTroubleRepository,
    private val itemUuid: String,
    private val rejectReason: RejectReason
) : Runnable {
    override fun run() {
        val rejectReasonDb = repository.rejectReasonsMapper.toRejectReasonDb(rejectReason)
        repository.tasksDao.rejectItemsByReason(
            itemsUuids = setOf(itemUuid),
            isRejected = false,
            rejectReason = rejectReasonDb
        )
    }
}
