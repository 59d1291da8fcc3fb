/*
 * Turns a numeric start status into a Completable. Status 0 sends the task's state transition
 * through TaskStateInteractor, and other statuses fail with a TaskStartException whose reason
 * depends on the range.
 */
package app.delivery3

import io.reactivex.Completable
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.memo.domain.model.exception.TaskStartException

class TaskStartCheck(
    private val interactor: TaskStateInteractor,
    private val task: FullInfoTask
) : (Int) -> Completable {
    // 0 allows the start, 1..2 require confirmation, anything else is prohibited
    override operator fun invoke(status: Int) = when (status) {
        in 0 until 1 -> interactor.sendTaskState(task)
        in 1 until 3 -> {
            // The error reaches subscribers through onError instead of being thrown. Negative
            // statuses fall through to the prohibited branch.
            Completable.error(TaskStartException(TaskStartException.Reason.CONFIRMATION_REQUIRED))
        }
        else -> Completable.error(TaskStartException(TaskStartException.Reason.PROHIBITED))
    }
}
