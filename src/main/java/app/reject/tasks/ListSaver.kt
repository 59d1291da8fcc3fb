/*
 * Callable that passes a list of reject reasons to the task store's replacement method.
 */
package app.reject.tasks

import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity

class ListSaver (
        private val task: TaskTroubleRepository
) : (List<RejectReasonEntity>) -> Unit {

    override fun invoke(list: List<RejectReasonEntity>) {
        task.tasksDao.replaceRejectReasons(list)
    }

}
