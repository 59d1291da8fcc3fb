package app.delivery3

import app.task2.TaskDisplayState
import java.util.concurrent.Callable
import ru.renlero.flex.common.domain.model.FullInfoTask

class RevertTaskStateCallable(
    private val interactor: TaskStateInteractor,
    private val task: FullInfoTask
) : Callable<Any> {

    /**
     * Moves the task back exactly one step.
     */
    override fun call(): Any? {
        val taskId = task.id
        // ARRIVED goes back to ON_WAY, ON_WAY goes back to NOT_STARTED, and any other state
        // throws instead of returning.
        return when (val currentState = task.state) {
            TaskDisplayState.ARRIVED -> {
                interactor.repository.updatePhotoStatus(taskId, TaskDisplayState.ON_WAY)
            }
            TaskDisplayState.ON_WAY -> {
                interactor.repository.updatePhotoStatus(taskId, TaskDisplayState.NOT_STARTED)
            }
            else -> throw IllegalStateException("$currentState state cannot be reverted")
        }
    }
}
