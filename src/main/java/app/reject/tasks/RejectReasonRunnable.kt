/*
 * Rejects the postings of one task when run, storing the reject reason's name and rmsId through
 * the task DAO with the notify flag set to false.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class RejectReasonRunnable(
    val repository: TaskTroubleRepository,
    val taskId: Long,
    val rejectReason: RejectReason
) : Runnable {
    private val shouldNotify = false

    override fun run() {
        repository.tasksDao.rejectTaskPostings(taskId, shouldNotify, rejectReason.name, rejectReason.rmsId)
    }
}
