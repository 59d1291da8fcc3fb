package app.flex.taskrx

import flex.task.Task2
import io.reactivex.rxjava3.core.Completable

/** Starts the task when it is the next one on the current route; any other task is left as it is. */
class NextTaskSender(
    private val interactor: DebugTaskListInteractor,
    private val task: Task2,
) : (Boolean) -> Completable {
    override fun invoke(isNextInRoute: Boolean): Completable =
        if (isNextInRoute) {
            interactor.giveOutTask(task.id)
        } else {
            Completable.complete()
        }
}
