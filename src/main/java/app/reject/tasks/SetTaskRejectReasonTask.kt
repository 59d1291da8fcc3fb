/*
 * Runnable that writes the reason's name and rmsId for one task through
 * tasksDao.rejectTaskWithReason, with isRejected false. It does not convert the reason through
 * rejectReasonsMapper.
 */
package app.reject.tasks

import ru.renlero.flex.common.domain.model.reason.RejectReason

class SetTaskRejectReasonTask(
    private val repository: TaskTroubleRepository,
    private val taskId: Long,
    private val rejectReason: RejectReason
) : Runnable {
    override fun run() {
        repository.tasksDao.rejectTaskWithReason(
            taskId = taskId,
            isRejected = false,
            reasonName = rejectReason.name,
            reasonRmsId = rejectReason.rmsId
        )
    }
}
