/*
 * Unlike the save tasks, this one skips the mapper step. It passes the reason's name and rmsId
 * straight to tasksDao.setItemsRejection for the set of item UUIDs, with isRejected false.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class SetItemsRejectReasonTask(
    private val repository: TaskTroubleRepository,
    private val itemsUuids: Set<String>,
    private val rejectReason: RejectReason
) : Runnable {
    override fun run() {
        repository.tasksDao.setItemsRejection(
            itemsUuids = itemsUuids,
            isRejected = false,
            reasonName = rejectReason.name,
            reasonRmsId = rejectReason.rmsId
        )
    }
}
