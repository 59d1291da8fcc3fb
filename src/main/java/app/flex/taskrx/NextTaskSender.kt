package app.flex.taskrx

import flex.task.Task2
import io.reactivex.rxjava3.core.Completable

/** Starts the task when it is the next one on the current route; any other task is left as it is. */
class NextTaskSender(
    private val interactor: TaskListInteractor2,
    private val task: Task2,
) : (Any) -> Completable {
    override fun invoke(currentRoute: Any): Completable =
        if (interactor.checkDistanceUseCase.isNextTaskInRoute(task, currentRoute)) {
            interactor.giveOutTask(task.id)
        } else {
            Completable.complete()
        }
}

/** When the route can't be read or checked, the task is started without the check. */
class NextTaskErrorHandler(
    private val interactor: TaskListInteractor2,
    private val task: Task2,
) : (Throwable) -> Completable {
    override fun invoke(error: Throwable): Completable = interactor.giveOutTask(task.id)
}
