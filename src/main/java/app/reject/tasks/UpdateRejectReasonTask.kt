/*
 * Passes the task id to tasksDao.updateTaskRejectReason, followed by the reason's rmsId and then
 * its name; no rejection flag is passed.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class UpdateRejectReasonTask(
    private val repository: TaskTroubleRepository,
    private val taskId: Long,
    private val rejectReason: RejectReason
) : Runnable {
    override fun run() {
        repository.tasksDao.updateTaskRejectReason(taskId, rejectReason.rmsId, rejectReason.name)
    }
}
