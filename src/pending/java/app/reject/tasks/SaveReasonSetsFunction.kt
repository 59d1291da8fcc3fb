package app.reject.tasks

import io.reactivex.functions.Consumer
import ru.renlero.flex.common.data.entities.reason.RejectReasonEntity

/** Keeps the reason sets loaded from the courier API in the task store, in place of the ones held before. */
class SaveReasonSetsFunction(private val repository: TaskTroubleRepository) : Consumer<List<RejectReasonEntity>> {
    override fun accept(reasons: List<RejectReasonEntity>) {
        repository.tasksDao.replaceRejectReasons(reasons)
    }
}
