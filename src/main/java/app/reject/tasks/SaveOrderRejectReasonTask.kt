/*
 * Runnable that converts the RejectReason with rejectReasonsMapper and hands it to
 * tasksDao.rejectOrder for the given order-and-task id string, with isRejected false.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class SaveOrderRejectReasonTask(
    private val repository: TaskTroubleRepository,
    private val orderIdAndTaskId: String,
    private val rejectReason: RejectReason
) : Runnable {
    override fun run() {
        val rejectReasonDb = repository.rejectReasonsMapper.toRejectReasonDb(rejectReason)
        repository.tasksDao.rejectOrder(orderIdAndTaskId, isRejected = false, rejectReason = rejectReasonDb)
    }
}
