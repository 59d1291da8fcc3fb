package app.delivery3

import id.b_2
import ru.renlero.flex.common.domain.model.FullInfoTask
import ru.renlero.flex.memo.domain.model.exception.TaskStartException

class TaskStartCheck(
    private val interactor: TaskStateInteractor,
    private val task: FullInfoTask
) : (Int) -> b_2 {
    // 0 allows the start, 1..2 require confirmation, anything else is prohibited
    override operator fun invoke(status: Int) = when (status) {
        in 0 until 1 -> interactor.sendTaskState(task)
        in 1 until 3 -> {
            // Refusals come back as an error from the returned value, and the state is not sent.
            b_2.k(TaskStartException(TaskStartException.Reason.CONFIRMATION_REQUIRED))
        }
        else -> b_2.k(TaskStartException(TaskStartException.Reason.PROHIBITED))
    }
}
