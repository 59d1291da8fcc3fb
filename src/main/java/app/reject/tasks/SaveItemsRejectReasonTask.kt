/*
 * Handles a whole set of item UUIDs: the reason is converted once with rejectReasonsMapper. It is
 * then passed together with the full set to a single tasksDao.rejectItemsByReason call, with
 * isRejected false.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class SaveItemsRejectReasonTask(
    private val repository: TaskTroubleRepository,
    private val itemsUuids: Set<String>,
    private val rejectReason: RejectReason
) : Runnable {
    override fun run() {
        val rejectReasonDb = repository.rejectReasonsMapper.toRejectReasonDb(rejectReason)
        repository.tasksDao.rejectItemsByReason(
            itemsUuids = itemsUuids,
            isRejected = false,
            rejectReason = rejectReasonDb
        )
    }
}
