/*
 * Runnable that maps the RejectReason to its database form with rejectReasonsMapper and calls
 * tasksDao.rejectTask for the numeric task id, with isRejected false.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class SaveTaskRejectReasonTask(
    private val repository: TaskTroubleRepository,
    private val taskId: Long,
    private val rejectReason: RejectReason
) : Runnable {
    override fun run() {
        val rejectReasonDb = repository.rejectReasonsMapper.toRejectReasonDb(rejectReason)
        repository.tasksDao.rejectTask(taskId, isRejected = false, rejectReason = rejectReasonDb)
    }
}
